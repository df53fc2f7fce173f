/*
 * List adapter for person feed entries. Each row shows an optional head picture, name and time,
 * then an attached picture, a link card, or neither, plus a comment count. An empty string hides
 * the matching view, and every branch sets visibility explicitly so recycled rows do not keep
 * stale content. Images go through the activity's image loader using URLs sized by ApiClient. A
 * tap on the picture or the link picture opens ImageViewDialogActivity, and each row also gets a
 * touch listener and an item click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList list;

    /**
     * The page view argument is not stored; the inflater comes from the activity's layout inflater
     * service.
     */
    public PersonDetailAdapter(PersonDetailPageView personDetailPageView, BaseActivity baseActivity, ArrayList arrayList) {
		this.list = arrayList;
		this.activity = baseActivity;
		this.inflater = (LayoutInflater) baseActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

    @Override
	public final int getCount() {
		return this.list.size();
	}

    @Override
	public final Object getItem(int position) {
		return this.list.get(position);
	}

    @Override
	public final long getItemId(int position) {
		return position;
	}

    @Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PersonEntry entry = (PersonEntry) this.list.get(position);
		// A null entry gets no binding, and the convertView argument is returned as given.
		if (null != entry) {
			PersonViewHolder holder;
			// The instanceof check replaces a recycled view tagged with another holder type
			// instead of failing the cast.
			if (convertView == null
					|| convertView.getTag() == null
					|| !(convertView.getTag() instanceof PersonViewHolder)) {
				holder = new PersonViewHolder(this);
				convertView =this.inflater.inflate(R.layout.personitem, null);
				holder.headPic = (ImageView) convertView.findViewById(R.id.iv_headpic);
				holder.name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.picture = (ImageView) convertView.findViewById(R.id.iv_personpic);
				holder.linkLayout = (RelativeLayout) convertView.findViewById(R.id.rl_link);
				holder.linkDescription = (TextView) convertView.findViewById(R.id.tv_linkdescription);
				holder.linkTitle = (TextView) convertView.findViewById(R.id.tv_linktitle);
				holder.linkPicture = (ImageView) convertView.findViewById(R.id.iv_linkpic);
				holder.commentCount = (TextView) convertView.findViewById(R.id.tv_commentcount);
				holder.likeCount = (TextView) convertView.findViewById(R.id.tv_goodcount);
				holder.readCount = (TextView) convertView.findViewById(R.id.tv_readcount);
				convertView.setTag(holder);
			} else {
				holder = (PersonViewHolder) convertView.getTag();
			}
			// Strings are tested with equals on the entry, so headPic, name, time, picture and
			// commentCount must be non-null; an empty string means absent.
			if (!entry.headPic.equals("")) {
				holder.headPic.setVisibility(View.VISIBLE);
				// The avatar is requested at 32 dp converted to pixels for both sides, with the
				// activity's default image as the fallback.
				int pixel=DensityUtil.dipToPx(this.activity, 32);
				//加载头像信息
                this.activity.imageLoader.loadImage(this.activity,
                                  ApiClient.getImageUrl(this.activity, entry.headPic, pixel, pixel),
                                  holder.headPic,
                                  this.activity.defaultImage, pixel, pixel, null,0);
			} else {
				holder.headPic.setVisibility(View.GONE);
			}
			if (!entry.name.equals("")) {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(entry.name);
			} else {
				holder.name.setVisibility(View.GONE);
			}
			if (!entry.time.equals("")) {
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(entry.time);
			} else {
				holder.time.setVisibility(View.GONE);
			}
			// A picture takes priority over a link: when both are set, only the picture shows and
			// the link card stays hidden.
			if (!entry.picture.equals("")) {
				holder.picture.setVisibility(View.VISIBLE);
				holder.linkLayout.setVisibility(View.GONE);
				// The picture uses a 150 dp square, converted to pixels, both for the URL size and
				// for the loader.
				int pixel=DensityUtil.dipToPx(activity, 150);
                this.activity.imageLoader.loadImage(this.activity,
                                  ApiClient.getImageUrl(this.activity, entry.picture, pixel, pixel),
                                  holder.picture,
                                  this.activity.defaultImage,
                                  pixel,
                                  pixel, null, 0);
				holder.picture.setOnClickListener(new PersonImageClickListener(this, entry));
			} else if (entry.link == null) {
				// With no picture and no link, both areas are hidden.
				holder.linkLayout.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
			} else {
				// On this branch the link is present, so the card is shown and each of its parts
				// follows the same empty-string rule.
				holder.linkLayout.setVisibility(View.VISIBLE);
				holder.picture.setVisibility(View.GONE);
				//处理链接相关信息
				if (null != entry.link) {
					PersonInfo personInfo = entry.link;
					//功能描述
					if (!personInfo.description.equals("")) {
						holder.linkDescription.setVisibility(View.VISIBLE);
						holder.linkDescription.setText(personInfo.description);
					} else {
						holder.linkDescription.setVisibility(View.GONE);
					}
					//标题
					if (!personInfo.title.equals("")) {
						holder.linkTitle.setVisibility(View.VISIBLE);
						holder.linkTitle.setText(personInfo.title);
					} else {
						holder.linkTitle.setVisibility(View.GONE);
					}
					//图片
					if (!personInfo.picture.equals("")) {
						holder.linkPicture.setVisibility(View.VISIBLE);
						int pixel=DensityUtil.dipToPx(activity, 150);
                        this.activity.imageLoader.loadImage(this.activity,
                                          ApiClient.getImageUrl(this.activity, personInfo.picture, pixel, pixel),
                                          holder.linkPicture,
                                          this.activity.defaultImage,
                                          pixel, pixel, null, 0);
						holder.linkPicture.setOnClickListener(new PersonLinkImageClickListener(this, personInfo));
					} else {
						holder.linkPicture.setVisibility(View.GONE);
					}
					//阅读 和 点赞 数
					holder.likeCount.setText(activity.getString(R.string.detail_taglike) 
							+ personInfo.likeCount);
					// Like and read counts are written only for link cards, each appended to its
					// localized label.
					holder.readCount.setText(activity.getString(R.string.detail_tagread) 
							+ personInfo.readCount);
				}
			}
			// The comment count is shown as given, with no label.
			if (!entry.commentCount.equals("")) {
				holder.commentCount.setVisibility(View.VISIBLE);
				holder.commentCount.setText(entry.commentCount);
			} else {
				holder.commentCount.setVisibility(View.GONE);
			}
			// New listeners are attached on every bind, so the click listener holds the entry
			// bound this time even after recycling.
			convertView.setOnTouchListener(new PersonDetailTouchListener(this));
			convertView.setBackgroundColor(convertView.getResources().getColor(
					R.color.wechatbackgroundcolor));
			convertView.setClickable(true);
			convertView.setOnClickListener(new PersonItemClickListener(this, entry));
		}
		return convertView;
	}
}
