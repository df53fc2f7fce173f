/*
 * Maps an ActionItem's type to a list screen. open either adds the view built by create into a
 * given container, or starts a screen whose intent carries the item and a ListView flag. create
 * picks the view class by type and initialises it with the activity and the item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.CListFullView;
import cn.zhui.client3440073.view.CListGMapView;
import cn.zhui.client3440073.view.CListGalleryView;
import cn.zhui.client3440073.view.CListGridImgTxtView;
import cn.zhui.client3440073.view.CListGridView;
import cn.zhui.client3440073.view.CListMapView;
import cn.zhui.client3440073.view.CListView;
import cn.zhui.client3440073.view.CShakeView;

/**
 * Opens the list screens by their action type: embedded into a container, or as a new screen
 * that builds the list from its "ListView" extra.
 */
public final class ListScreens
{
    public static final int LIST = 20;
    public static final int FULL_LIST = 21;
    public static final int IMAGE_TEXT_GRID = 22;
    public static final int COUPONS = 23;
    public static final int GALLERY = 24;
    public static final int GRID = 25;
    public static final int MAP = 26;
    public static final int GOOGLE_MAP = 27;
    public static final int SHAKE = 28;
    /** A list that loads again when a screen it opened returns. */
    public static final int RELOADING_LIST = 261;

    /** Mode 0 a new screen, 1 for a result, below 0 into the container. */
    public static void open(Context context, ActionItem item, int mode, LayoutRelative container,
            RelativeLayout.LayoutParams params)
    {
        // Google map lists are never embedded; even with a negative mode they open as their own
        // CListGMapView screen. Mode 1 starts a screen for a result, and any other non-negative
        // mode starts a plain screen.
        if (mode < 0 && item.type != GOOGLE_MAP)
        {
            container.addView(create((BaseActivity) context, item), params);
            return;
        }
        // Every type except the Google map opens BaseActivity, which gets the item under
        // "ActionItem" and the "ListView" flag set to true.
        Intent intent = new Intent(context, item.type == GOOGLE_MAP ? CListGMapView.class : BaseActivity.class)
                .putExtra("ListView", true).putExtra("ActionItem", item);
        // Without keepHistory, the screen is left out of the back stack once the user leaves it.
        if (!item.keepHistory)
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // With mode 1 the context must be an Activity, as the cast requires, and the result comes
        // back to it under request code 60234.
        if (mode == 1)
            ((Activity) context).startActivityForResult(intent, 60234);
        else
            context.startActivity(intent);
    }

    /** The list view of the item's type, loading its first page. */
    public static View create(BaseActivity activity, ActionItem item)
    {
        // Types without a case, including LIST, COUPONS, RELOADING_LIST and GOOGLE_MAP, fall
        // through to a plain CListView.
        switch (item.type)
        {
        case FULL_LIST:
            CListFullView full = new CListFullView(activity);
            full.init(activity, item);
            return full;
        case IMAGE_TEXT_GRID:
            CListGridImgTxtView grid = new CListGridImgTxtView(activity);
            grid.init(activity, item);
            return grid;
        case GALLERY:
            CListGalleryView gallery = new CListGalleryView(activity);
            gallery.init(activity, item);
            return gallery;
        case GRID:
            CListGridView cells = new CListGridView(activity);
            cells.init(activity, item);
            return cells;
        case MAP:
            CListMapView map = new CListMapView(activity);
            map.init(activity, item);
            return map;
        case SHAKE:
            CShakeView shake = new CShakeView(activity);
            shake.init(activity, item);
            return shake;
        default:
            CListView list = new CListView(activity);
            list.init(activity, item);
            return list;
        }
    }
}
