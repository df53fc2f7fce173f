/*
 * Builds the viewer screen: a window with title-bar progress, a menu list fed two action items,
 * touch and click listeners on the bar, and a WebView whose client and chrome client handle its
 * errors and progress. Loading starts last in onCreate, through a ReloadTask given the extra's
 * source id, so every view and client is in place before the first page request. The public
 * menuBar and webView fields and the static getSourceId let the listener and task classes reach
 * this activity's state.
 */
package cn.zhui.client3440073;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import cn.zhui.client3440073.view.BaseMenuBar;

import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.CloseClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ProgressChromeClient;
import unnamed.ReloadTask;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerMenuAdapter;
import unnamed.ViewerTouchListener;

import java.util.ArrayList;

/**
 * The image viewer: the picture page of the "SourceID" extra in a WebView, its progress in the
 * title bar; its menu goes home or loads the page again.
 */
public class ImageViewerActivity extends Activity
{
    public BaseMenuBar menuBar;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which would otherwise throw; the
        // progress the chrome client reports needs this feature.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        menuBar = (BaseMenuBar) findViewById(R.id.menu_bar);
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        // Two menu entries, of types 100 and 105, each an ActionItem with nothing set but its
        // type.
        for (int type : new int[] {100, 105})
        {
            ActionItem item = new ActionItem();
            item.type = type;
            items.add(item);
        }
        ((ListView) findViewById(R.id.menu_list)).setAdapter(new ViewerMenuAdapter(this, this, items));
        findViewById(R.id.viewer_bar).setOnTouchListener(new ViewerTouchListener(this));
        findViewById(R.id.viewer_actions).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new CloseClickListener(this));
        webView = (WebView) findViewById(R.id.viewer_web);
        webView.setWebViewClient(new ErrorWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setOnTouchListener(new ViewerFocusTouchListener(this));
        new ReloadTask(this, getSourceId(this)).execute();
    }

    public static String getSourceId(ImageViewerActivity activity)
    {
        return activity.getIntent().getStringExtra("SourceID");
    }
}
