/*
 * Shows a commodity detail page inflated from the commodity_detail layout. init keeps the
 * activity, item and share info, registers the refresh and apply actions with the activity and
 * starts a load: startLoading shows the progress dialog and runs LoadHtmlTask on a new thread. A
 * loaded body goes to setUI, which parses it as JSON into DetailData and posts
 * DetailUpdateRunnable to the main thread; a failed load goes to showResultDialog. The static
 * getters and setters let those helper classes reach the layout's views and store the actions,
 * picture URLs and recommendations a body yields.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.MyListView;

import org.json.JSONObject;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.DetailData;
import unnamed.DetailUpdateRunnable;
import unnamed.ItemDialogClickListener;
import unnamed.LoadHtmlTask;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ShareInfo;
import unnamed.ThumbnailInfo;
import unnamed.ViewApplyAction;
import unnamed.ViewRefreshAction;

import java.util.ArrayList;

/**
 * A commodity page (content subType 2): the product's picture, texts, link buttons, contact,
 * element and recommended items, read from the page's body.
 */
public class CommodityDetailPageView extends RelativeLayout
{
    private BaseActivity activity;
    private ActionItem actionItem;
    private ShareInfo pageData;
    /**
     * True while a load runs; setUI and showResultDialog clear it, and helpers set it through
     * setLoading.
     */
    private boolean loading;
    private LoadingDialog progressDialog;
    /**
     * Bound to the main looper, so posts from the loading thread run on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Made once in init; each startLoading runs this same task on a new thread.
     */
    private Runnable loadTask;
    /**
     * Actions for the product button, contact, link button and element; null until their setters
     * are called.
     */
    private ActionItem productAction, contactAction, linkAction, elementAction;
    /**
     * Null, like recommendations, until its setter is called.
     */
    private String[] pictureUrls;
    private ArrayList<ThumbnailInfo> recommendations;

    public CommodityDetailPageView(Context context)
    {
        super(context);
    }

    /** Shows the page of the item, loading its body again; the menu's Reload reloads it. */
    public void init(BaseActivity activity, ActionItem item, ShareInfo info)
    {
        this.activity = activity;
        actionItem = item;
        pageData = info;
        // The dialog must exist before startLoading, which shows it.
        progressDialog = LoadingDialog.create(activity);
        loadTask = new LoadHtmlTask(this);
        // The layout is inflated before anything else, since the view getters below look up its
        // ids.
        inflate(activity, R.layout.commodity_detail, this);
        activity.setPage(new ViewRefreshAction(this), new ViewApplyAction(this));
        // Loading begins at once: the dialog shows before the load thread starts.
        startLoading(this, activity);
    }

    /** Shows a page body; callable from any thread. */
    public void setUI(BaseActivity activity, String body) throws Exception
    {
        // Parsing runs on the caller's thread; a body that isn't valid JSON throws here, before
        // loading is cleared or anything is posted.
        DetailData data = new DetailData(new JSONObject(body));
        // loading is cleared now, while the views are only updated later when the main thread runs
        // the posted task.
        loading = false;
        uiHandler.post(new DetailUpdateRunnable(this, data, activity));
    }

    /** A load that failed: its message with its actions, Retry unless hidden, and Close. */
    public void showResultDialog(BaseActivity activity, LoadResult result)
    {
        // This builds and shows a dialog directly instead of posting through uiHandler, so it has
        // to be called on a thread with a Looper, normally the UI thread.
        progressDialog.dismiss();
        loading = false;
        // The click listener gets the same array, so it can tell which entry was tapped.
        CharSequence[] items = ActionDispatcher.choices(activity, result);
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(result.message)
                .setItems(items, new ItemDialogClickListener(this, result, activity, items)).show();
    }

    public static void startLoading(CommodityDetailPageView view, BaseActivity activity)
    {
        // The dialog is shown on the calling thread; each call starts a fresh thread running the
        // same loadTask, so a reload repeats the same request.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static BaseActivity getActivity(CommodityDetailPageView view)
    {
        return view.activity;
    }

    public static ActionItem getActionItem(CommodityDetailPageView view)
    {
        return view.actionItem;
    }

    public static Runnable getLoadTask(CommodityDetailPageView view)
    {
        return view.loadTask;
    }

    public static ShareInfo getPageData(CommodityDetailPageView view)
    {
        return view.pageData;
    }

    /**
     * Replaces the share info given to init.
     */
    public static void setPageData(CommodityDetailPageView view, ShareInfo data)
    {
        view.pageData = data;
    }

    public static boolean isLoading(CommodityDetailPageView view)
    {
        return view.loading;
    }

    public static void setLoading(CommodityDetailPageView view, boolean loading)
    {
        view.loading = loading;
    }

    public static LoadingDialog getProgressDialog(CommodityDetailPageView view)
    {
        return view.progressDialog;
    }

    public static Handler getUiHandler(CommodityDetailPageView view)
    {
        return view.uiHandler;
    }

    /**
     * The action getters return what the matching setter stored last, or null before any set.
     */
    public static ActionItem getProductAction(CommodityDetailPageView view)
    {
        return view.productAction;
    }

    public static void setProductAction(CommodityDetailPageView view, ActionItem action)
    {
        view.productAction = action;
    }

    public static ActionItem getContactAction(CommodityDetailPageView view)
    {
        return view.contactAction;
    }

    public static void setContactAction(CommodityDetailPageView view, ActionItem action)
    {
        view.contactAction = action;
    }

    public static ActionItem getLinkAction(CommodityDetailPageView view)
    {
        return view.linkAction;
    }

    public static void setLinkAction(CommodityDetailPageView view, ActionItem action)
    {
        view.linkAction = action;
    }

    public static ActionItem getElementAction(CommodityDetailPageView view)
    {
        return view.elementAction;
    }

    public static void setElementAction(CommodityDetailPageView view, ActionItem action)
    {
        view.elementAction = action;
    }

    /**
     * Returns the array as stored by setPictureUrls; null before that.
     */
    public static String[] getPictureUrls(CommodityDetailPageView view)
    {
        return view.pictureUrls;
    }

    public static void setPictureUrls(CommodityDetailPageView view, String[] urls)
    {
        view.pictureUrls = urls;
    }

    public static ArrayList<ThumbnailInfo> getRecommendations(CommodityDetailPageView view)
    {
        return view.recommendations;
    }

    public static void setRecommendations(CommodityDetailPageView view, ArrayList<ThumbnailInfo> items)
    {
        view.recommendations = items;
    }

    /**
     * The view getters look their id up in the inflated layout on every call, with no caching;
     * findViewById gives null if the id isn't in it.
     */
    public static ImageView getPictureView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_picture);
    }

    public static ImageView getElementImageView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_element_image);
    }

    public static ImageView getElementIconView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_element_icon);
    }

    public static ImageView getShareButton(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_share);
    }

    public static TextView getTitleView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_title);
    }

    public static TextView getPriceView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_price);
    }

    public static TextView getSummaryView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_summary);
    }

    public static TextView getOriginalPriceView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_original_price);
    }

    public static TextView getPromotionView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_promotion);
    }

    public static TextView getRemarkView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_remark);
    }

    public static TextView getExtraInfoView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_extra_info);
    }

    /**
     * The product button and its label are separate views: the label is the TextView inside the
     * button's layout.
     */
    public static View getProductButton(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_product_button);
    }

    public static TextView getProductButtonLabel(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_product_label);
    }

    public static View getLinkButton(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_link_button);
    }

    public static TextView getLinkButtonLabel(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_link_label);
    }

    /**
     * The contact, element and recommend getters return the whole section layouts, separate from
     * the title, name, picture and list views inside them.
     */
    public static View getContactLayout(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_contact);
    }

    public static TextView getContactTitleView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_contact_title);
    }

    public static TextView getContactNameView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_contact_name);
    }

    public static TextView getContactDescriptionView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_contact_description);
    }

    public static View getElementLayout(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_element);
    }

    public static View getElementItemView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_element_item);
    }

    public static TextView getElementTitleView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_element_title);
    }

    public static View getRecommendLayout(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_recommend);
    }

    public static MyListView getRecommendListView(CommodityDetailPageView view)
    {
        return view.findViewById(R.id.cd_recommend_list);
    }
}
