package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;

/**
 * Screen-size and resource-name helpers.
 */
public final class DensityUtil
{
    public static int dipToPx(Context context, float dip)
    {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The id of the bundled drawable of this name, 0 when there is none. */
    public static int getDrawableId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Whether the server knows the shop user (LoginCheckTask); if not, says to log in first. */
    public static boolean checkLogin(Context context)
    {
        if (!MyApplication.weShopUserId.equals(""))
            return true;
        ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.please_login), null);
        return false;
    }

    /** The id of the layout of this name, 0 when there is none. */
    public static int getLayoutId(Context context, String name)
    {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
