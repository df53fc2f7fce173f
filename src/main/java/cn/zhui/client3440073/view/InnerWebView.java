package cn.zhui.client3440073.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.component.LayoutRelative;

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.DownloadPrompter;
import unnamed.HistoryEntry;
import unnamed.InnerChromeClient;
import unnamed.InnerWebViewClient;

import java.util.Stack;

/**
 * The embedded browser: opens the web address an action names (its actionParam), keeps the pages
 * visited, shows each page's title as the screen's, asks before downloads and lets pages upload
 * files.
 */
public class InnerWebView extends WebView implements ActivityResultListener
{
    public BaseActivity context;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public String OrgTitle = "";
    public ValueCallback<Uri> mUploadMessage;

    public InnerWebView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        context = activity;
        CookieSyncManager.createInstance(activity);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new InnerWebViewClient(this));
        setWebChromeClient(new InnerChromeClient(this, new WebChromeClient()));
        setDownloadListener(new DownloadPrompter(this));
        activity.resultListeners.add(this);
        loadUrl(item.actionParam);
    }

    /** Shows the item's web page in the container. */
    public static void embed(Context context, ActionItem item, LayoutRelative container)
    {
        InnerWebView view = new InnerWebView(context);
        view.init((BaseActivity) context, item);
        container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** The file the page asked for (request 1) goes back to it; none when the chooser was left. */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode != 1 || mUploadMessage == null)
            return;
        mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        mUploadMessage = null;
    }
}
