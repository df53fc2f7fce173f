/*
 * Binds the detail page's comment list. Each row shows a reply item's images, avatar, name, gender
 * icon, subtitle, content and delete action, and hides any part that has no data. Row views are
 * inflated once and reused through a ReplyViewHolder stored in the tag. Each bind attaches fresh
 * delete, reply and profile listeners that carry the adapter, so they reach the page and the
 * shared items list, which the delete path edits in place.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutImageView;
import cn.zhui.client3440073.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ReplyAdapter extends BaseAdapter {
    /**
     * This list is package-private because the reply listener reads it and the fade-out listener
     * removes from it; notifyDataSetChanged has to follow any change.
     */
    ArrayList items;
    /**
     * The row listeners read this to reach the page's activity, views and handler.
     */
    final WeShopDetailPageView page;
    private LayoutInflater inflater;
    private int avatarSize;

    public ReplyAdapter(WeShopDetailPageView page, ArrayList items) {
        this.page = page;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(page));
        this.items = items;
        // Computed once from 40.0F through dipToPx, and used as both width and height for the
        // avatar URL request and the loader's target size.
        avatarSize = DensityUtil.dipToPx(WeShopDetailPageView.getActivity(page), 40.0F);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so an id does not stay with its comment after a deletion
        // shifts the rows.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final ReplyItem replyItem = (ReplyItem) items.get(position);
        View view = convertView;
        // A null entry skips binding and returns convertView unchanged.
        if (replyItem != null) {
            ReplyViewHolder holder;
            // findViewById runs only when a row is first inflated; recycled rows get their views
            // back from the holder in the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.weshop_initiative_list_item_1, null);
                holder = new ReplyViewHolder(this);
                holder.avatar = (ImageView) view.findViewById(R.id.WeShopInitiativeListItem1ImageView);
                holder.name = (TextView) view.findViewById(R.id.WeShopInitiativeListItem1TextView1);
                holder.genderIcon = (ImageView) view.findViewById(R.id.WeShopInitiativeListItem1ImageView2);
                holder.subtitle = (TextView) view.findViewById(R.id.WeShopInitiativeListItem1TextView2);
                holder.content = (TextView) view.findViewById(R.id.WeShopInitiativeListItem1TextView3);
                holder.replyIcon = (ImageView) view.findViewById(R.id.WeShopInitiativeListItem1ImageView3);
                holder.actionText = (TextView) view.findViewById(R.id.WeShopInitiativeListItem1TextView4);
                holder.images = (LayoutImageView) view.findViewById(R.id.WeShopInitiativeListItem1LayoutImageView);
                view.setTag(holder);
            } else {
                holder = (ReplyViewHolder) view.getTag();
            }

            // images
            if (replyItem.images != null && replyItem.images.size() > 0) {
                holder.images.setVisibility(View.VISIBLE);
                holder.images.setImageResource(WeShopDetailPageView.getActivity(page), replyItem.images);
            } else {
                holder.images.setVisibility(View.GONE);
            }

            // profile image
            if (!replyItem.avatarUrl.equals("")) {
                holder.avatar.setVisibility(View.VISIBLE);
                WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView.getActivity(page),
                        ApiClient.getImageUrl(WeShopDetailPageView.getActivity(page), replyItem.avatarUrl, avatarSize, avatarSize), holder.avatar,
                        WeShopDetailPageView.getActivity(page).defaultImage, avatarSize, avatarSize, null, 0);
            } else {
                holder.avatar.setVisibility(View.GONE);
            }

            // name
            if (!replyItem.userName.equals("")) {
                holder.name.setVisibility(View.VISIBLE);
                holder.name.setText(replyItem.userName);
            } else {
                holder.name.setVisibility(View.GONE);
            }

            // gender icon
            if (replyItem.gender != 0) {
                holder.genderIcon.setVisibility(View.VISIBLE);
                if (replyItem.gender == 1) {
                    holder.genderIcon.setImageResource(R.drawable.weshop_male);
                } else {
                    holder.genderIcon.setImageResource(R.drawable.weshop_female);
                }
            } else {
                holder.genderIcon.setVisibility(View.GONE);
            }

            // subtitle
            if (!replyItem.subtitle.equals("")) {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(replyItem.subtitle);
            } else {
                holder.subtitle.setVisibility(View.GONE);
            }

            // content
            if (!replyItem.content.equals("")) {
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(replyItem.content);
            } else {
                holder.content.setVisibility(View.GONE);
            }

            // remove action
            if (replyItem.deletable) {
                holder.actionText.setVisibility(View.VISIBLE);
            } else {
                holder.actionText.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, so a recycled row acts on its current item and
            // position, not the ones it was created for.
            holder.actionText.setOnClickListener(new RemoveItemClickListener(this, replyItem, position));
            holder.replyIcon.setOnClickListener(new ReplyClickListener(this, replyItem, position));
            // The avatar listener is set even when the avatar is hidden; it acts only for a
            // positive userId.
            holder.avatar.setOnClickListener(new ProfileClickListener(this, replyItem));
        }
        return view;
    }
}
