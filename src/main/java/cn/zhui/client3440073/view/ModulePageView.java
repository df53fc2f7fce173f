/*
 * Shows one module page, holding a WebView for HTML and a scroll view that wraps a
 * ModulePageLayout for native cells. init builds both views, registers the refresh and reload
 * listeners with the activity, and posts a ModuleContentUpdater to fill them on the main thread. A
 * reload shows the progress dialog and runs loadRunnable on a new thread; a failed reply ends in
 * showLoadResult's choice dialog. Other classes reach the page data, loading flag, views and
 * handler through the static accessors.
 */
package cn.zhui.client3440073.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.ModulePageLayout;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ModuleDownloadListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModuleChoiceListener;
import unnamed.ModuleContentUpdater;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePage;
import unnamed.ModuleRefreshListener;
import unnamed.ModuleReloadListener;
import unnamed.ModuleWebViewClient;

/**
 * A module page: its HTML in a WebView, or its native cells rendered by a ModulePageLayout.
 */
public class ModulePageView extends RelativeLayout
{
    private BaseActivity activity;
    private ModulePage page;
    /**
     * The item's actionParam and baseUrl, kept so a reload can ask for the same page again.
     */
    private String pageId;
    private String pageExtra;
    /**
     * Written through setLoading and cleared by showLoadResult so that a later load can start.
     */
    private boolean loading;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private Runnable loadRunnable;
    private WebView webView;
    private ScrollView contentContainer;
    private ModulePageLayout pageLayout;

    public ModulePageView(Context context)
    {
        super(context);
    }

    /** Shows the page opened by the item; a reload asks again with the item's query and server. */
    public void init(BaseActivity activity, ActionItem item, ModulePage page)
    {
        this.activity = activity;
        this.page = page;
        pageId = item.actionParam;
        pageExtra = item.baseUrl;
        progressDialog = LoadingDialog.create(activity);
        loadRunnable = new ModulePageLoadRunnable(this);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // The WebView does not fetch images over the network.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new ModuleWebViewClient(this));
        webView.setDownloadListener(new ModuleDownloadListener(this));
        pageLayout = new ModulePageLayout(activity);
        contentContainer = new ScrollView(activity);
        contentContainer.addView(pageLayout);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both views fill the layout; the scroll view, added second, lies above the WebView in
        // drawing order.
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setPage(new ModuleRefreshListener(this), new ModuleReloadListener(this));
        // Posted rather than run now, so the first content is shown on the main thread after init
        // returns.
        showContent(this);
    }

    /** A reply that failed: its message with its actions, Retry unless hidden, and Close. */
    public void showLoadResult(Context context, LoadResult result)
    {
        // The progress dialog goes away and loading is cleared before the choices appear, so Retry
        // can start a new load.
        progressDialog.dismiss();
        loading = false;
        CharSequence[] items = ActionDispatcher.choices(context, result);
        // The dialog is built and shown right away, so this method must be called on the main
        // thread.
        new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(result.message)
                .setItems(items, new ModuleChoiceListener(this, result, context, items)).show();
    }

    public static Activity getContext(ModulePageView view)
    {
        return view.activity;
    }

    public static LoadingDialog getProgressDialog(ModulePageView view)
    {
        return view.progressDialog;
    }

    public static Runnable getLoadRunnable(ModulePageView view)
    {
        return view.loadRunnable;
    }

    public static ModulePage getPageData(ModulePageView view)
    {
        return view.page;
    }

    public static void setPageData(ModulePageView view, ModulePage page)
    {
        view.page = page;
    }

    public static boolean isLoading(ModulePageView view)
    {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading)
    {
        view.loading = loading;
    }

    public static String getPageId(ModulePageView view)
    {
        return view.pageId;
    }

    public static String getPageExtra(ModulePageView view)
    {
        return view.pageExtra;
    }

    public static Handler getHandler(ModulePageView view)
    {
        return view.handler;
    }

    /**
     * Returns the same main-thread handler as getHandler.
     */
    public static Handler getErrorHandler(ModulePageView view)
    {
        return view.handler;
    }

    /** Shows the page's content; callable from any thread. */
    public static void showContent(ModulePageView view)
    {
        view.handler.post(new ModuleContentUpdater(view));
    }

    public static ViewGroup getContentContainer(ModulePageView view)
    {
        return view.contentContainer;
    }

    public static WebView getWebView(ModulePageView view)
    {
        return view.webView;
    }

    public static ModulePageLayout getPageRenderer(ModulePageView view)
    {
        return view.pageLayout;
    }

    /** Shows the page's title and actions in the screen. */
    public static void refreshContent(ModulePageView view)
    {
        view.activity.applyPageData(view.page);
    }

    public static void reloadPage(ModulePageView view)
    {
        // Each call shows the dialog and starts a new thread; loading is not checked here.
        view.progressDialog.show();
        new Thread(view.loadRunnable).start();
    }
}
