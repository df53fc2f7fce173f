/*
 * Adapts the gallery view's feed item list to a Gallery using two row layouts. Feed items whose
 * extra has type 1 show goods data in item_goods. Every other item shows a large image with title
 * and description in item_big_image. Each layout keeps its holder in the view tag, and an
 * instanceof check on that tag decides whether a recycled view can be reused or a new one
 * inflated, so the two layouts are never confused. Texts pass through Html.fromHtml and images
 * load through the activity's image loader at the gallery's item size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryPageAdapter extends BaseAdapter {
	
	private CListGalleryView view;
	/**
	 * items: package-visible so GalleryUpdateTask can point it at the current list before calling
	 * notifyDataSetChanged.
	 */
	ArrayList items;

	private BaseActivity activity;
	private LayoutInflater inflater;

	GalleryPageAdapter(CListGalleryView v, BaseActivity a) {
		view = v;
		items = CListGalleryView.getPageItems(view);
		activity = a;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		return position;
	}

	@Override
	public final View getView(int position,
			View convertView, ViewGroup parent) {
		
		FeedItem s = (FeedItem) items.get(position);
        // Stays true unless the goods layout gets bound, and then selects the big-image layout. A
        // null extra, type 0 and any type other than 1 all end there.
        boolean invalid = true;
        PageViewHolder holder = null;
        View feedView = convertView;
        if (s.extra != null) {
            if (s.extra.type != 0) {
                switch (s.extra.type) {
                    case 1:

                        // Reuse needs a PageViewHolder tag; a recycled big-image view carries an
                        // ImageViewHolder and is replaced by a newly inflated goods layout.
                        if (feedView != null && feedView.getTag() != null
                                && feedView.getTag() instanceof PageViewHolder) {
                            holder = (PageViewHolder) feedView.getTag();
                        } else {
                            holder = new PageViewHolder(this);
                            feedView = inflater.inflate(R.layout.item_goods, null);
                            holder.image = (ImageView) feedView
                                    .findViewById(R.id.iv);
                            holder.name = (TextView) feedView
                                    .findViewById(R.id.goods_name);
                            holder.price = (TextView) feedView
                                    .findViewById(R.id.goods_orgin_price);
                            holder.originalPrice = (TextView) feedView
                                    .findViewById(R.id.goods_off_price);
                            // The name column takes three fifths of the screen width, for example
                            // 1080 * 3 / 5 = 648 pixels, and is set only when the view is
                            // inflated.
                            holder.name.getLayoutParams().width = activity.screenWidth * 3 / 5;

                            feedView.setTag(holder);
                        }

                        // Each goods field must be non-null because equals is called on it. An
                        // empty value hides its view so text from a recycled row does not linger.
                        if (!s.extra.goods.imageUrl.equals("")) {
                            holder.image.setVisibility(View.VISIBLE);
                            // The image cell is square at the gallery item width, and the image
                            // URL asks for that width with a height of 0.
                            holder.image.getLayoutParams().width = CListGalleryView.getItemWidth(view);
                            holder.image.getLayoutParams().height = CListGalleryView.getItemWidth(view);
                            activity.imageLoader.loadImage(activity, ApiClient
                                    .getImageUrl(activity, s.extra.goods.imageUrl, CListGalleryView.getItemWidth(view), 0),
                                    holder.image, activity.defaultImage, CListGalleryView.getItemWidth(view), 0, null, 0);
                        } else {
                            holder.image.setVisibility(View.GONE);
                        }
                        if (!s.extra.goods.name.equals("")) {
                            holder.name.setVisibility(View.VISIBLE);
                            holder.name.setText(Html.fromHtml(s.extra.goods.name));
                        } else {
                            holder.name.setVisibility(View.GONE);
                        }

                        if (!s.extra.goods.price.equals("")) {
                            holder.price.setVisibility(View.VISIBLE);
                            // The price_format string resource chooses the display. With "0" the
                            // currency string goes before the raw price. With "2" the formatted
                            // price is followed by 円. Any other value puts the currency before the
                            // formatted price.
                            if (activity.getString(R.string.price_format).equals("0")) {
                                holder.price.setText(activity
                                        .getString(R.string.currency)
                                        + s.extra.goods.price);
                            } else if (activity.getString(R.string.price_format)
                                    .equals("2")) {
                                String price = DensityUtil.formatPrice(s.extra.goods.price);
                                holder.price.setText(price + "円");
                            } else {
                                String price = DensityUtil.formatPrice(s.extra.goods.price);
                                holder.price.setText(activity
                                        .getString(R.string.currency) + price);
                            }
                        } else {
                            holder.price.setVisibility(View.GONE);
                        }
                        // An original price of "0" or an empty one is hidden; any other value is
                        // shown with the currency and struck through.
                        if (s.extra.goods.originalPrice.equals("0") || s.extra.goods.originalPrice.equals("")) {
                            holder.originalPrice.setVisibility(View.GONE);
                        } else {
                            holder.originalPrice.setVisibility(View.VISIBLE);
                            holder.originalPrice.setText(activity
                                    .getString(R.string.currency)
                                    + s.extra.goods.originalPrice);
                            // setFlags leaves only the strike-through flag on this view's paint,
                            // and it stays set when the row is recycled.
                            holder.originalPrice.getPaint().setFlags(
                                    Paint.STRIKE_THRU_TEXT_FLAG);
                        }

                        // Marks the goods layout as bound so the big-image branch below is
                        // skipped.
                        invalid = false;

                        break;
                    default:
                        break;
                }
            }
        }
        if (invalid) {
            // Writes a debug log entry on every big-image bind.
            ApiClient.logDebug("ZhuiDebug", "大图轮播列表 view new");
            ImageViewHolder mood;

            // Reuse needs an ImageViewHolder tag, mirroring the goods case above.
            if (feedView != null && feedView.getTag() != null
                    && feedView.getTag() instanceof ImageViewHolder) {
                mood = (ImageViewHolder) feedView.getTag();
            } else {
                mood = new ImageViewHolder(this);
                feedView = inflater.inflate(R.layout.item_big_image,
                        null);
                mood.image = (ImageView) feedView.findViewById(R.id.iv);

                // The minimum size is a square at the item width, while the image itself loads at
                // the item width and height.
                mood.image.setMinimumHeight(CListGalleryView.getItemWidth(view));
                mood.image.setMinimumWidth(CListGalleryView.getItemWidth(view));

                mood.title = (TextView) feedView.findViewById(R.id.desc);
                mood.subtitle = (TextView) feedView.findViewById(R.id.time);

                feedView.setTag(mood);
            }

            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,
                    s.imageUrl, CListGalleryView.getItemWidth(view), CListGalleryView.getItemHeight(view)),
                    mood.image, activity.defaultImage, CListGalleryView.getItemWidth(view),
                    CListGalleryView.getItemHeight(view), null, 0);

            // title and description must be non-null, and an empty value hides its TextView so a
            // recycled row shows no stale text.
            if (s.title.equals("")) {
                mood.title.setVisibility(View.GONE);
            } else {
                mood.title.setVisibility(View.VISIBLE);
                mood.title.setText(Html.fromHtml(s.title));

            }
            if (s.description.equals("")) {
                mood.subtitle.setVisibility(View.GONE);
            } else {
                mood.subtitle.setVisibility(View.VISIBLE);
                mood.subtitle.setText(Html.fromHtml(s.description));

            }

        }
        // Returns the reused or newly inflated view for whichever layout was bound.
        return feedView;

	}
}
