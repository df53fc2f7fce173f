package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A big picture of the carousel with its title and description: the views of a recycled row.
 */
final class ImageViewHolder
{
    ImageView image;
    TextView title;
    TextView subtitle;

    ImageViewHolder(GalleryPageAdapter adapter)
    {
    }
}
