package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A category tab of the carousel: the views of a recycled row.
 */
final class TextViewHolder
{
    TextView title;
    ImageView icon;

    TextViewHolder(GalleryTextAdapter adapter)
    {
    }
}
