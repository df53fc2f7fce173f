package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Rows of plain text: each row's values go to the views named by "to".
 */
public final class TextItemAdapter extends SimpleAdapter
{
    public TextItemAdapter(Context context, List<? extends Map<String, ?>> rows, int layout, String[] from, int[] to)
    {
        super(context, rows, layout, from, to);
    }
}
