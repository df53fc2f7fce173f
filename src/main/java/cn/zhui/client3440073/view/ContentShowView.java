package cn.zhui.client3440073.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ContentChoiceListener;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentInfoDisplayer;
import unnamed.ContentLoadTask;
import unnamed.ContentMenuHolder;
import unnamed.ContentReloadAction;
import unnamed.ContentMenuTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowRunnable;
import unnamed.ContentDownloadListener;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.HtmlLoader;
import unnamed.ImageToggleListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.RefreshClickListener;
import unnamed.ContentShareClickListener;
import unnamed.ShareInfo;
import unnamed.TextSizeMenuListener;
import unnamed.ContentBackTouchListener;
import unnamed.UploadChromeClient;
import unnamed.WebViewTouchListener;

import java.util.Stack;

/**
 * A content page: the server's HTML in a WebView, page after page, with a toolbar (back, forward,
 * refresh, share) or, unless the item's displayType is 1, two floating buttons (back, tools) that
 * can be dragged; its options menu sets how pages show ("htmlshow" preferences).
 */
public class ContentShowView extends RelativeLayout implements ActivityResultListener
{
    public BaseActivity context;
    public ActionItem item;
    public ShareInfo contentshowInfo;
    public Runnable loadContent;
    public boolean loading;
    public int screenwidth;
    public int screenHeight;
    /** The page the next load asks for; 1 starts the content again. */
    public int CurrentPage = 1;
    public StringBuilder webcontent = new StringBuilder();
    public SharedPreferences prefs;
    public boolean NightMode;
    public String url = "";
    public String NavID = "";
    public String Refresh = "";
    public String OrgURL = "";
    public String webUrl;
    public boolean IsOrgURL;
    public Dialog progressDialog;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Menu mMenu;
    public WebView webView;
    public ImageView forward;
    public View goback;
    public View menu;
    public View toolbar;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public float x1;
    public float x2;
    public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
    public AlertDialog dialog;
    public ValueCallback<Uri> mUploadMessage;

    public ContentShowView(Context context)
    {
        super(context);
    }

    /** Shows the page the item opened, already loaded as info. */
    public void init(BaseActivity activity, ActionItem item, ShareInfo info)
    {
        context = activity;
        this.item = item;
        url = item.sourceId;
        prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        NightMode = prefs.getBoolean("NightMode", false);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenwidth = metrics.widthPixels - 40;
        screenHeight = metrics.heightPixels;
        progressDialog = LoadingDialog.create(activity);
        loadContent = new ContentLoadTask(this);
        LayoutInflater.from(activity).inflate(R.layout.content_show, this);
        webView = findViewById(R.id.content_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ContentWebViewClient(this, info));
        webView.setWebChromeClient(new UploadChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new ContentDownloadListener(this));
        webView.setOnTouchListener(new WebViewTouchListener(this, item));
        forward = findViewById(R.id.content_forward);
        forward.setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
        findViewById(R.id.content_share).setOnClickListener(new ContentShareClickListener(this, item, info));
        toolbar = findViewById(R.id.content_toolbar);
        goback = findViewById(R.id.content_goback);
        goback.setOnTouchListener(new ContentBackTouchListener(this));
        menu = findViewById(R.id.content_menu);
        menu.setOnTouchListener(new ContentMenuTouchListener(this, item));
        if (item.displayType == 1)
        {
            goback.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
        activity.setPage(new ContentInfoDisplayer(this), new ContentReloadAction(this));
        activity.menuHolder = new ContentMenuHolder(this);
        activity.resultListeners.add(this);
        show(info);
    }

    /** Adds a loaded page to what is shown; the next load asks for the page after it. */
    public void show(ShareInfo info)
    {
        contentshowInfo = info;
        OrgURL = info.orgUrl;
        webUrl = OrgURL;
        webcontent.append(info.html);
        CurrentPage++;
        mHandler.post(new HtmlLoader(this));
        context.applyPageData(info);
    }

    /**
     * The page to show: the content loaded so far in the chosen text size, dark in night mode,
     * without pictures when they are off, and a link to the next page while there is one.
     */
    public String getHtml()
    {
        int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
        String font = size == android.R.style.TextAppearance_Small ? "small"
                : size == android.R.style.TextAppearance_Medium ? "medium" : "large";
        StringBuilder html = new StringBuilder("<html><head><style>body{font-size:" + font + ";"
                + (NightMode ? "background:#222;color:#ccc;" : "") + "}"
                + (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>");
        html.append(webcontent);
        if (CurrentPage <= contentshowInfo.pageCount)
            html.append("<p><a href=\"reload:\">").append(context.getString(R.string.loading_more)).append("</a></p>");
        return html.append("</body></html>").toString();
    }

    /** Back to the previous web page; the WebView's history update adds it again. */
    public void back()
    {
        historyforward.push(historyback.pop());
        historyback.pop();
        webView.goBack();
    }

    public void forward()
    {
        webView.goForward();
    }

    /** A web page loads again; the content loads again from its first page. */
    public void refresh()
    {
        if (IsOrgURL)
        {
            webView.reload();
            return;
        }
        CurrentPage = 1;
        Refresh = "1";
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** Fills the options menu; the layout choice and the browser only for a page with an original. */
    public void reloadMenu(boolean original)
    {
        mMenu.clear();
        mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.showimg : R.string.withoutimg)
                .setOnMenuItemClickListener(new ImageToggleListener(this));
        mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.nightmodeopen : R.string.nightmodeclose)
                .setOnMenuItemClickListener(new NightModeToggleListener(this));
        mMenu.add(R.string.txtsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        if (original)
        {
            mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.OptimizeOpen : R.string.OptimizeClose)
                    .setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
            mMenu.add(R.string.open_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
        }
        mMenu.add(R.string.alert_finish_btn).setOnMenuItemClickListener(new CloseMenuListener(this));
    }

    /** A failed load, from any thread: its message with its actions, Retry unless hidden, and Close. */
    public void GetActionDialog(Context context, LoadResult result)
    {
        loading = false;
        CharSequence[] items = ActionDispatcher.choices(context, result);
        mHandler.post(new DialogShowRunnable(this, new AlertDialog.Builder(context).setIcon(R.drawable.icon)
                .setTitle(result.message).setItems(items, new ContentChoiceListener(this, result, context, items))));
    }

    /** The file a page asked for (request 1) goes back to it; none when the chooser was left. */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode != 1 || mUploadMessage == null)
            return;
        mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        mUploadMessage = null;
    }
}
