package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one list row of a module page.
 */
final class ListItemHolder
{
    TextView title;
    TextView subtitle;
    ImageView image;

    ListItemHolder(ModuleListAdapter adapter)
    {
    }
}
