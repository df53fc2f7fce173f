/*
 * Turns a list of image URL strings into full-width image rows for the detail page. getView
 * inflates a row once and sizes its image to the screen width, with a height of 739/1000 of that
 * width. It keeps the ImageView in the row tag for reuse, then asks the activity's image loader to
 * fill it from a URL built for that size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopDetailPageView;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {
    private WeShopDetailPageView page;
    private List imageUrls;
    private LayoutInflater inflater;

    public ImageGridAdapter(WeShopDetailPageView page, List imageUrls) {
        this.page = page;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(page));
    }

    @Override
    public final int getCount() {
        return imageUrls.size();
    }

    @Override
    public final Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an image when the list changes.
        return position;
    }

    /**
     * Get the view of the item in the specified position.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView image;
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.goods_item, null);
            image = (ImageView) view.findViewById(R.id.GoodsItemImageView);
            image.getLayoutParams().width = WeShopDetailPageView.getActivity(page).screenWidth;
            // This is integer math: a 1080-pixel screen gives 1080 * 739 / 1000 = 798 pixels, with
            // the fraction dropped. The same expression sizes the URL request and the loader
            // below, so all three match.
            image.getLayoutParams().height = WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000;
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag holds the ImageView itself, not a holder object, so the reuse branch casts
            // it straight back.
            view.setTag(image);
        } else {
            image = (ImageView) view.getTag();
        }
        // This runs on every bind, new or recycled, so a reused row gets the image for its new
        // position. Each element must be a String, or the cast throws.
        WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView.getActivity(page),
                ApiClient.getImageUrl(WeShopDetailPageView.getActivity(page), (String) imageUrls.get(position), WeShopDetailPageView.getActivity(page).screenWidth, WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000),
                image, WeShopDetailPageView.getActivity(page).defaultImage, WeShopDetailPageView.getActivity(page).screenWidth, WeShopDetailPageView.getActivity(page).screenWidth * 739 / 1000, null, 0);
        return view;
    }
}
