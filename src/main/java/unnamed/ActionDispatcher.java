package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;

import java.util.ArrayList;

/**
 * Opens what an ActionItem names, by its type.
 */
public final class ActionDispatcher
{
    /** Type of a module page (ModuleLoadTask). */
    public static final int MODULE_PAGE = 1;
    /** Type of an action view (a module page shown as rows of actions). */
    public static final int ACTION_VIEW = 5;
    /** Type of a shop goods page (WeShopDetailPageView). */
    public static final int GOODS_DETAIL = 40;
    /** Type of a shop's home (WeShopShopHomeView). */
    public static final int SHOP_HOME = 41;
    /** Type of a shop's comment list (WeShopCommentListView). */
    public static final int SHOP_COMMENTS = 42;
    /** Type of an evaluation page (WeShopEvaluationView). */
    public static final int EVALUATION = 43;
    /** Type of the photo picker shown by BaseActivity (WeShopAlbumView), from an evaluation page. */
    public static final int PICTURE_PICKER = 200007;

    /**
     * Opens the item: embedded into the container when one is given, else as a new screen, for a
     * result when the context is an Activity.
     */
    public static void dispatch(Context context, ActionItem item, LayoutRelative container)
    {
        open(context, item, container != null ? -1 : context instanceof Activity ? 1 : 0, container);
    }

    /** Opens the item with a mode: 0 a new screen, 1 for a result, below 0 into the container. */
    public static void open(Context context, ActionItem item, int mode, LayoutRelative container)
    {
        ApiClient.logDebug("ZhuiDebug", "dispatch type " + item.type + " mode " + mode);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        switch (item.type)
        {
        case MODULE_PAGE:
        case ACTION_VIEW:
            new ModuleLoadTask(context, item, "", mode, new ActionInnerItem(), container, params).execute();
            break;
        case GOODS_DETAIL:
        case SHOP_HOME:
        case SHOP_COMMENTS:
        case EVALUATION:
            openShopPage(context, item, mode, container, params);
            break;
        default:
            break;
        }
    }

    /**
     * Opens a shop page, which loads its own data: embedded, or in a new screen (for a result in
     * mode 1, request 60234).
     */
    private static void openShopPage(Context context, ActionItem item, int mode, LayoutRelative container,
            RelativeLayout.LayoutParams params)
    {
        if (mode < 0)
        {
            container.addView(((BaseActivity) context).createShopPage(item), params);
            return;
        }
        Intent intent = new Intent(context, BaseActivity.class).putExtra("ActionItem", item);
        if (mode == 1)
            ((Activity) context).startActivityForResult(intent, 60234);
        else
            context.startActivity(intent);
    }

    /**
     * Shows a message with the result's actions to choose from; without actions an OK button
     * closes it.
     */
    public static void showAlertDialog(Activity activity, String message, LoadResult result)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon);
        if (result != null && !result.actions.isEmpty())
        {
            final ArrayList<ActionItem> actions = result.actions;
            CharSequence[] titles = new CharSequence[actions.size()];
            for (int i = 0; i < titles.length; i++)
                titles[i] = actions.get(i).title;
            builder.setTitle(message).setItems(titles, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dispatch(MyApplication.currentActivity, actions.get(which), null);
                }
            });
        }
        else
        {
            builder.setTitle(R.string.app_name).setMessage(message).setPositiveButton(R.string.confirm, null);
        }
        builder.show();
    }
}
