package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A category tab of the grid: the views of a recycled row.
 */
final class ListItemViewHolder
{
    TextView titleView;
    ImageView iconView;

    ListItemViewHolder(GridTabAdapter adapter)
    {
    }
}
