package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one recommended item's row.
 */
final class ThumbnailViewHolder
{
    ImageView thumbnail;
    TextView name;

    ThumbnailViewHolder(ThumbnailAdapter adapter)
    {
    }
}
