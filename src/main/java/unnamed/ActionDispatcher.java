package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.LoginActivity;
import cn.zhui.client3440073.ManageAccountActivity;
import cn.zhui.client3440073.MediaPlayerActivity;
import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.MyCouponActivity;
import cn.zhui.client3440073.OptionListActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.InnerWebView;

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
    /** Type of a content page (ContentOpenTask; its subType picks the view). */
    public static final int CONTENT_PAGE = 10;
    /** Type of the friend dynamics (DynamicListLoader). */
    public static final int FRIEND_DYNAMICS = 11;
    /** Type of a web page in the embedded browser (InnerWebView; the address is the actionParam). */
    public static final int WEB_PAGE = 12;
    /** Type of my coupons (MyCouponActivity). */
    public static final int MY_COUPONS = 80;
    /** Type of the list of nearby shops (ShopSearchTask). */
    public static final int NEARBY_SHOPS = 81;
    /** Type of a nearby shop's detail (AroundShopDetailTask); sourceId is the shop's id. */
    public static final int SHOP_DETAIL = 281;
    /** Types of the account screens: login, options, account management, media player. */
    public static final int LOGIN = 90;
    public static final int OPTIONS = 91;
    public static final int MANAGE_ACCOUNT = 92;
    public static final int MEDIA_PLAYER = 93;
    /** Type of the shop's login by phone. */
    public static final int SHOP_LOGIN = 60;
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
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        switch (item.type)
        {
        case MODULE_PAGE:
        case ACTION_VIEW:
            new ModuleLoadTask(context, item, "", mode, new ActionInnerItem(), container, params).execute();
            break;
        case CONTENT_PAGE:
            new ContentOpenTask(context, item, "", mode, new ActionInnerItem(), container, params).execute();
            break;
        case FRIEND_DYNAMICS:
            new DynamicListLoader(context, item, mode, new ActionInnerItem(), container, params).execute();
            break;
        case WEB_PAGE:
            if (mode < 0)
                InnerWebView.embed(context, item, container);
            else
                startScreen(context, BaseActivity.class, item, mode);
            break;
        case MY_COUPONS:
            startScreen(context, MyCouponActivity.class, item, mode);
            break;
        case NEARBY_SHOPS:
            new ShopSearchTask(context, item, mode, item.districts, 1, new ActionInnerItem(), container, params).execute();
            break;
        case SHOP_DETAIL:
            new AroundShopDetailTask(context, item, mode, Integer.parseInt(item.sourceId), new ActionInnerItem(), container, params).execute();
            break;
        case LOGIN:
            startScreen(context, LoginActivity.class, item, mode);
            break;
        case OPTIONS:
            startScreen(context, OptionListActivity.class, item, mode);
            break;
        case MANAGE_ACCOUNT:
            startScreen(context, ManageAccountActivity.class, item, mode);
            break;
        case MEDIA_PLAYER:
            startScreen(context, MediaPlayerActivity.class, item, mode);
            break;
        case ListScreens.COUPONS:
            new CouponListTask(context, item, mode, new ActionInnerItem(), container, params).execute();
            break;
        case ListScreens.LIST:
        case ListScreens.RELOADING_LIST:
        case ListScreens.FULL_LIST:
        case ListScreens.IMAGE_TEXT_GRID:
        case ListScreens.GALLERY:
        case ListScreens.GRID:
        case ListScreens.MAP:
        case ListScreens.GOOGLE_MAP:
        case ListScreens.SHAKE:
            ListScreens.open(context, item, mode, container, params);
            break;
        case 61: // the shop user's personal center
        case 200009: // a buyer's home page, "&hpUid=N"
            new LoadHomePageTask(context, item, mode, new ActionInnerItem(), container, params).execute();
            break;
        case 62: // the shop user's page
            new UserInfoTask(context, item, item.actionParam, mode, new ActionInnerItem(), container, params).execute();
            break;
        case 232: // my orders, "FilterType=N" those of status N
            new MyOrderTask(context, item, mode, new ActionInnerItem(), container, params).execute();
            break;
        case 63: // an order's detail, "&Operate=" what is done with the order first
        case 245: // the same, as a secondary action such as a refund
            new OrderDetailTask(context, item, mode, new ActionInnerItem(), container, params).execute();
            break;
        case 244: // an order's logistics
            new LogisticTask(context, item, mode, new ActionInnerItem(), container, params).execute();
            break;
        case 241: // the shopping cart
            new ShopCartTask(context, item, mode, new ActionInnerItem(), container, params).execute();
            break;
        case 230: // an order to confirm, such as "buy now" ("SkuID=&BuyCount=")
            new OrderSubmitTask(context, item, mode, new ActionInnerItem(), container, params).execute();
            break;
        case 213: // the form of a new receiver address
            startScreen(context, BaseActivity.class, item, mode);
            break;
        case 65: // the payment of an order, "TID=N"
            new PayTask(context, item).execute();
            break;
        case SHOP_LOGIN:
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

    /** Starts one of the app's own screens with the item; mode 1 for a result. */
    private static void startScreen(Context context, Class<?> screen, ActionItem item, int mode)
    {
        Intent intent = new Intent(context, screen).putExtra("ActionItem", item);
        if (mode == 1)
            ((Activity) context).startActivityForResult(intent, 60234);
        else
            context.startActivity(intent);
    }

    /** Opens a shop page, which loads its own data: embedded, or in a new screen. */
    private static void openShopPage(Context context, ActionItem item, int mode, LayoutRelative container,
            RelativeLayout.LayoutParams params)
    {
        if (mode < 0)
            container.addView(((BaseActivity) context).createShopPage(item), params);
        else
            startScreen(context, BaseActivity.class, item, mode);
    }

    /** The choices offered for a failed result: its actions, Retry unless hidden, and Close. */
    public static CharSequence[] choices(Context context, LoadResult result)
    {
        int count = result.actions.size() + (result.hideRetry ? 1 : 2);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < result.actions.size(); i++)
            items[i] = result.actions.get(i).title;
        if (!result.hideRetry)
            items[result.actions.size()] = context.getString(R.string.alert_retry_btn);
        items[count - 1] = context.getString(R.string.alert_finish_btn);
        return items;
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
