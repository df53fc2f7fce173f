package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A goods card of the carousel: the views of a recycled row.
 */
final class PageViewHolder
{
    ImageView image;
    TextView name;
    TextView price;
    TextView originalPrice;

    PageViewHolder(GalleryPageAdapter adapter)
    {
    }
}
