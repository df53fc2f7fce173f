package unnamed;

import android.widget.ImageView;

/**
 * The views of one tile of an album's picture grid: the picture and its selection mask.
 */
final class PicViewHolder
{
    ImageView image;
    ImageView mask;

    PicViewHolder(AlbumPicAdapter adapter)
    {
    }
}
