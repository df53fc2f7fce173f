/*
 * Exercises the content screens: HTML pages shown in ContentShowView and web pages shown in
 * InnerWebView, each opened by dispatching an ActionItem either into a container or as a new
 * screen. The helpers build items, embed them and wait until the container holds the view, then
 * read the HTML last handed to the shadow WebView. Tests call the WebViewClient, WebChromeClient
 * and download listener the view registered, standing in for the web engine. Each test sets the
 * activity field from the view it opened. alert() waits past a loading dialog so the dialog
 * checked is the one the step raised, and offline() rewrites the server URL in default
 * preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.ShareActivity;
import cn.zhui.client3440073.view.ContentShowView;
import cn.zhui.client3440073.view.InnerWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContentTest extends AppTestBase
{
    /**
     * Screen under test; set by welcome() or by the test itself before any check that uses it.
     */
    private BaseActivity activity;

    /**
     * Builds an item with the given type, subtype and parameter string; the title and all other
     * fields keep their defaults.
     */
    static ActionItem item(int type, int subType, String param)
    {
        ActionItem item = new ActionItem();
        item.type = type;
        item.subType = subType;
        item.actionParam = param;
        return item;
    }

    /** Opens the item embedded in a new screen's container and returns the view it shows. */
    static View embed(ActionItem item)
    {
        // The screen is built fully set up first, so its container exists before the item is
        // dispatched into it.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.container);
        ActionDispatcher.dispatch(activity, item, activity.findViewById(R.id.container));
        // The content is added after dispatch returns, so this waits until exactly one child is
        // present.
        waitFor(() -> container.getChildCount() == 1);
        return container.getChildAt(0);
    }

    static void offline(Context context)
    {
        // Every later request goes to port 1 on localhost instead of the test server, which drives
        // the network error path.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server_url", "http://localhost:1").commit();
    }

    private ContentShowView welcome()
    {
        // Embeds the welcome page and returns only after its HTML has reached the WebView, so
        // html(view) is never read before the load.
        ContentShowView view = (ContentShowView) embed(item(10, 0, "PageID=welcome"));
        activity = view.context;
        waitFor(() -> shadowOf(view.webView).getLastLoadDataWithBaseURL() != null);
        return view;
    }

    private static String html(ContentShowView view)
    {
        // Reads the data string of the last loadDataWithBaseURL call, not a URL load.
        return shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
    }

    /** The alert shown last, once no page is loading. */
    static AlertDialog alert()
    {
        // While a page is loading, the latest dialog is the loading one; waiting until it is gone
        // avoids returning it by mistake.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        return dialog();
    }

    static void touch(View view, int action, float y)
    {
        // Down and event times are 0, x is fixed at 10 and only y varies, so a move to a larger y
        // is a vertical drag by the difference.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    @Test
    public void opensContentPageEmbeddedOrAsScreen()
    {
        // Subtype 99 with a container embeds the page in place.
        ContentShowView view = (ContentShowView) embed(item(10, 99, "PageID=rules"));
        waitFor(() -> shadowOf(view.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(html(view).contains("Goods can be returned"));
        activity = view.context;
        // With no container the same kind of item opens as its own screen, started for a result
        // with request code 60234 and NO_HISTORY as its only flag.
        ActionDispatcher.dispatch(activity, item(10, 0, "PageID=welcome"), null);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(60234, started.requestCode);
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, started.intent.getFlags());
        // The started intent alone is enough to rebuild the page and its title in a fresh screen.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
        assertTrue(((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0) instanceof ContentShowView);
        assertEquals("Welcome guide", screen.getTitle().toString());
    }

    @Test
    public void failedStatusAndNoNetworkShowTheirMessages()
    {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionDispatcher.dispatch(activity, item(10, 0, "PageID=lost"), null);
        assertEquals("Page lost is not there", shadowOf(alert()).getTitle().toString());
        // Dismissing the first alert keeps the next alert() from returning it again.
        alert().dismiss();
        offline(activity);
        ActionDispatcher.dispatch(activity, item(10, 0, "PageID=welcome"), null);
        assertEquals(activity.getString(R.string.network_error), shadowOf(alert()).getMessage().toString());
    }

    @Test
    public void readsPagesOneAfterAnother()
    {
        ContentShowView view = welcome();
        assertTrue(html(view).contains("<h2>Welcome</h2>") && html(view).contains("href=\"reload:\""));
        // The image is scaled to the view's screenwidth, and its relative path is prefixed with
        // the test server's URL.
        assertTrue(html(view).contains("<img width=\"" + view.screenwidth + "\" src=\"" + server.url() + "/img/welcome.png\""));
        assertEquals("Welcome guide", activity.getTitle().toString());

        WebViewClient client = shadowOf(view.webView).getWebViewClient();
        // The reload: link is handled by the view, and the next page is appended, so the welcome
        // heading stays in the HTML.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "reload:"));
        waitFor(() -> html(view).contains("Opening hours"));
        assertTrue(html(view).contains("<h2>Welcome</h2>"));
        // onAction reloads the WebView itself instead of fetching the page again.
        activity.onAction();
        assertEquals(1, shadowOf(view.webView).getReloadInvocations());
    }

    @Test
    public void linksOpenActionsOrWebPages()
    {
        ContentShowView view = welcome();
        WebViewClient client = shadowOf(view.webView).getWebViewClient();
        // action: and actiongroup: links are always consumed; the group opens a dialog titled with
        // the group's name.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "action:5"));
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "actiongroup:0"));
        assertEquals("All links", shadowOf(alert()).getTitle().toString());
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "action:1"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // action:1 starts a screen for the item whose title is Shop rules, passed as a
        // serializable extra.
        assertEquals("Shop rules", ((ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).title);

        // A plain http link is left to the WebView and marks the view as showing an outside page.
        assertFalse(client.shouldOverrideUrlLoading(view.webView, "http://localhost/old"));
        assertTrue(view.IsOrgURL);
        client.doUpdateVisitedHistory(view.webView, "http://localhost/old", false);
        // The Jump.aspx visit is not recorded, so three visits leave two entries in historyback.
        client.doUpdateVisitedHistory(view.webView, server.url() + "/Jump.aspx?to=1", false);
        client.doUpdateVisitedHistory(view.webView, "http://localhost/older", false);
        assertEquals(2, view.historyback.size());
        // With nothing to go forward to, the forward button shows its off image.
        client.onPageFinished(view.webView, "http://localhost/older");
        assertEquals(R.drawable.content_forward_off, shadowOf(view.forward.getDrawable()).getCreatedFromResId());
        shadowOf(view.webView).setCanGoBack(true);
        // A first back goes back in the WebView and moves one entry to historyforward.
        view.findViewById(R.id.content_back).performClick();
        assertEquals(1, shadowOf(view.webView).getGoBackInvocations());
        assertEquals(1, view.historyforward.size());
        // A second back finishes the screen.
        view.findViewById(R.id.content_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void floatingButtonsTapAndDrag()
    {
        ContentShowView view = welcome();
        // Dragging the back button down by 140 − 100 = 40 moves it and the menu button together,
        // keeping the menu on the same row to its left.
        int top = view.goback.getTop();
        touch(view.goback, MotionEvent.ACTION_DOWN, 100);
        touch(view.goback, MotionEvent.ACTION_MOVE, 140);
        touch(view.goback, MotionEvent.ACTION_UP, 140);
        assertEquals(top + 40, view.goback.getTop());
        assertEquals(view.goback.getTop(), view.menu.getTop());
        assertTrue(view.menu.getRight() <= view.goback.getLeft());
        // A drag does not count as a tap, so the screen stays open.
        assertFalse(activity.isFinishing());

        // Tapping the menu button swaps the floating buttons for the toolbar, and any touch on the
        // page swaps them back.
        touch(view.menu, MotionEvent.ACTION_DOWN, 100);
        touch(view.menu, MotionEvent.ACTION_UP, 100);
        assertEquals(View.VISIBLE, view.toolbar.getVisibility());
        assertEquals(View.GONE, view.goback.getVisibility());
        touch(view.webView, MotionEvent.ACTION_DOWN, 100);
        assertEquals(View.GONE, view.toolbar.getVisibility());
        assertEquals(View.VISIBLE, view.menu.getVisibility());
        // A tap without movement on the back button finishes the screen.
        touch(view.goback, MotionEvent.ACTION_DOWN, 100);
        touch(view.goback, MotionEvent.ACTION_UP, 100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuKeepsChoicesAndReloads()
    {
        ContentShowView view = welcome();
        RoboMenu menu = new RoboMenu(activity);
        activity.onPrepareOptionsMenu(menu);
        // Clicks go by position, so the test depends on this order of the six items.
        assertEquals(6, menu.size());
        SharedPreferences prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        ((RoboMenuItem) menu.getItem(0)).click();
        waitFor(() -> html(view).contains("img{display:none}"));
        // Each choice is stored in the htmlshow preferences and rerenders the page; the waits
        // check the new HTML before the stored value is read.
        assertEquals(0, prefs.getInt("ShowImg", 1));
        ((RoboMenuItem) menu.getItem(1)).click();
        waitFor(() -> html(view).contains("background:#222"));
        ((RoboMenuItem) menu.getItem(3)).click();
        // With optimization off, images lose the screen-width attribute.
        waitFor(() -> !html(view).contains("<img width"));
        assertEquals(1, prefs.getInt("NoOptimize", 0));
        ((RoboMenuItem) menu.getItem(2)).click();
        // Picking the third text size stores the large text appearance as its style id.
        shadowOf(alert()).clickOnItem(2);
        waitFor(() -> html(view).contains("font-size:large"));
        assertEquals(android.R.style.TextAppearance_Large, prefs.getInt("txtSize", 0));
        ((RoboMenuItem) menu.getItem(4)).click();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser opens the page's JSON address on the test server.
        assertEquals(server.url() + "/web/Content.json?PageID=welcome", browser.getDataString());
    }

    @Test
    public void sharesTitleAndLink()
    {
        ContentShowView view = welcome();
        // Sharing passes the page title to ShareActivity, which starts a chooser whose text is the
        // title, a line break and the page link, then finishes.
        view.findViewById(R.id.content_share).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Welcome guide", intent.getStringExtra("Title"));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Welcome guide\n" + server.url() + "/web/Content.json?PageID=welcome", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.isFinishing());
    }

    @Test
    public void downloadsAskFirst()
    {
        ContentShowView view = welcome();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        String file = server.url() + "/files/a.pdf";
        shadowOf(view.webView).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 10);
        AlertDialog ask = alert();
        // A negative answer starts no download; waiting until the dialog closes makes sure the
        // count is read after the answer is handled.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ask.isShowing());
        assertEquals(0, shadowOf(manager).getRequestCount());
        shadowOf(view.webView).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 10);
        // A positive answer queues exactly one request with the download manager.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(manager).getRequestCount() == 1);
    }

    @Test
    public void webFormsUploadAlertAndLocate()
    {
        ContentShowView view = welcome();
        WebChromeClient chrome = shadowOf(view.webView).getWebChromeClient();
        Uri[][] picked = new Uri[1][];
        // The chooser is started for request code 1, and the result delivered for that request
        // reaches the callback as a one-element array.
        chrome.onShowFileChooser(view.webView, uris -> picked[0] = uris, null);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        Uri file = Uri.parse("content://files/photo.png");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0][0]);

        // Returning true means the page's alert is shown as a native dialog with the same message.
        assertTrue(chrome.onJsAlert(view.webView, "", "Saved", new JsResult(result -> { })));
        assertEquals("Saved", shadowOf(alert()).getMessage().toString());

        InnerWebView browser = (InnerWebView) embed(item(12, 0, server.url() + "/web/Content.json?PageID=welcome"));
        boolean[] allowed = new boolean[2];
        // The callback marks slot 0 when access is allowed and slot 1 when it is denied, so both
        // answers are checked.
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> allowed[allow ? 0 : 1] = true;
        // The prompt is answered no first, then yes.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE})
        {
            shadowOf(browser).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", answer);
            alert().getButton(button).performClick();
        }
        waitFor(() -> allowed[0] && allowed[1]);
    }

    @Test
    public void embeddedBrowserKeepsHistoryTitleAndHandsOnAds()
    {
        String url = server.url() + "/web/Content.json?PageID=welcome";
        InnerWebView browser = (InnerWebView) embed(item(12, 0, url));
        activity = browser.context;
        assertEquals(url, shadowOf(browser).getLastLoadedUrl());
        WebViewClient client = shadowOf(browser).getWebViewClient();
        // As in the content view, the Jump.aspx visit is skipped, leaving one history entry.
        client.doUpdateVisitedHistory(browser, url, false);
        client.doUpdateVisitedHistory(browser, server.url() + "/Jump.aspx?to=2", false);
        assertEquals(1, browser.historyback.size());
        client.onPageFinished(browser, url);
        // When a page finishes, its URL becomes the screen title, set asynchronously.
        waitFor(() -> activity.getTitle().toString().equals(url));
        // Links with schemes the view does not load in place, such as ftp, are consumed.
        assertTrue(client.shouldOverrideUrlLoading(browser, "ftp://localhost/file"));

        String ad = "http://redirect.simba.taobao.com/ad?id=1";
        ResolveInfo taobao = new ResolveInfo();
        taobao.activityInfo = new ActivityInfo();
        taobao.activityInfo.packageName = "com.taobao.taobao";
        // An app registered for the ad link takes it: the view starts that app's package and still
        // returns false.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(ad)), taobao);
        assertFalse(client.shouldOverrideUrlLoading(browser, ad));
        assertEquals("com.taobao.taobao", shadowOf(activity).getNextStartedActivity().getPackage());

        // Load errors are reported as a toast carrying the error description.
        client.onReceivedError(browser, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", url);
        waitFor(() -> "Load error: host lookup".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(browser).getDownloadListener().onDownloadStart(url, "", "", "", 0);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount() == 1);
    }
}
