package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one grid cell of a module page.
 */
final class ImageItemHolder
{
    ImageView image;
    TextView label;

    ImageItemHolder(ModuleGridAdapter adapter)
    {
    }
}
