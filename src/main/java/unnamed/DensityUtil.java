package unnamed;

import android.content.Context;

/**
 * Screen-size and resource-name helpers.
 */
public final class DensityUtil
{
    public static int dipToPx(Context context, float dip)
    {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The id of the layout of this name, 0 when there is none. */
    public static int getLayoutId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
