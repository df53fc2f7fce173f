package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one news row of a module page.
 */
final class NewsItemHolder
{
    TextView title;
    TextView subtitle;
    TextView detail;
    ImageView image;
    View divider;

    NewsItemHolder(ModuleNewsAdapter adapter)
    {
    }
}
