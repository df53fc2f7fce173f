/*
 * Covers the app's start screen and its generic screens: the home activity with its tab bar and
 * menu bar, module pages built from server-sent cells or HTML, and action views with input rows.
 * Items are dispatched through ActionDispatcher without a container, so each opens as a started
 * screen; openScreen builds that screen from the started intent and waits until its container
 * holds one view. Replies come from the shared test server, which a test can reroute or stop to
 * reach other paths. The two recursive find helpers search the view tree depth first and return
 * the first match, or null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.main;
import cn.zhui.client3440073.view.ActionView;
import cn.zhui.client3440073.view.BaseMenuBar;
import cn.zhui.client3440073.view.ModulePageView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class CoreTest extends AppTestBase
{
    /**
     * Builds an item with only a type and a parameter string.
     */
    static ActionItem item(int type, String param)
    {
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        return item;
    }

    static main home()
    {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // The home page loads asynchronously; waiting for its welcome text means every test starts
        // from a loaded page.
        waitFor(() -> texts(activity.findViewById(R.id.container)).contains("Welcome to the app"));
        return activity;
    }

    /** Opens an item as a new screen and returns that screen once its content shows text. */
    static BaseActivity openScreen(Activity from, ActionItem item)
    {
        ActionDispatcher.dispatch(from, item, null);
        // The lambda cannot assign a local variable, so the started intent is kept in a
        // one-element array.
        Intent[] started = new Intent[1];
        // Polls until the dispatch has started a screen and takes that intent off the queue.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, started[0]).setup().get();
        // The new screen's content arrives asynchronously; one child in the container means it has
        // been added.
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.container)).getChildCount() == 1);
        return screen;
    }

    @Test
    public void startShowsHomeWithTabs()
    {
        main activity = home();
        ViewGroup container = activity.findViewById(R.id.container);
        assertTrue(container.getChildAt(0) instanceof ModulePageView);
        ViewGroup tabs = activity.findViewById(R.id.tab_bar);
        // Of the four tabs, the third opens the news page in place of the current content, leaving
        // one child.
        assertEquals(4, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        waitFor(() -> texts(container).contains("City market reopens"));
        assertEquals(1, container.getChildCount());
        assertEquals("News", activity.getTitle().toString());
    }

    @Test
    public void moduleLoadTaskOpensPageAsScreen()
    {
        BaseActivity screen = openScreen(home(), item(ActionDispatcher.MODULE_PAGE, "PageID=news"));
        waitFor(() -> texts(screen.findViewById(R.id.container)).size() > 0);
        assertTrue(texts(screen.findViewById(R.id.container)).contains("Opening hours"));
        assertEquals("News", screen.getTitle().toString());
    }

    @Test
    public void moduleLoadTaskReportsFailedStatusAndNoNetwork()
    {
        main activity = home();
        // A missing page gives an alert titled with the server's message, whose first choice is
        // Home.
        ActionDispatcher.dispatch(activity, item(ActionDispatcher.MODULE_PAGE, "PageID=missing"), null);
        AlertDialog failed = dialog();
        assertEquals("Page missing is not there", shadowOf(failed).getTitle().toString());
        assertEquals("Home", failed.getListView().getAdapter().getItem(0).toString());
        failed.dismiss();
        // With the server stopped, the same dispatch reports the network error.
        server.stop();
        ActionDispatcher.dispatch(activity, item(ActionDispatcher.MODULE_PAGE, "PageID=news"), null);
        assertEquals(activity.getString(R.string.network_error), shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void modulePageShowsNativeCells()
    {
        main activity = home();
        ModulePageView page = (ModulePageView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        ArrayList<String> shown = texts(page);
        assertTrue(shown.containsAll(java.util.List.of("Free delivery this week", "News", "About us", "Your name")));
        GalleryCellView gallery = find(page, GalleryCellView.class);
        // The gallery holds three pictures, and selecting the third moves the page indicator to
        // index 2.
        assertEquals(3, gallery.gallery.getCount());
        gallery.gallery.setSelection(2);
        waitFor(() -> gallery.pointView.getPageIndex() == 2);
        // A grid item without its own image falls back to its link target's picture.
        View aboutCell = (View) findText(page, "About us").getParent();
        // The fallback picture's URL carries a query part after the path.
        assertTrue(String.valueOf(aboutCell.findViewById(R.id.image).getTag(R.id.image_url)).contains("/img/about.png?"));
        // A page made only of native cells keeps its WebView hidden.
        assertEquals(View.GONE, ModulePageView.getWebView(page).getVisibility());
        // A tap on a grid cell opens its action.
        ((View) findText(page, "Feedback").getParent()).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ActionDispatcher.ACTION_VIEW, ((ActionItem) started[0].getSerializableExtra("ActionItem")).type);
        // A list row given back the view of a row without a subtitle shows its own subtitle.
        ((ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(2).performClick();
        waitFor(() -> find(activity.findViewById(R.id.container), ListCellView.class) != null);
        ListView list = find(activity.findViewById(R.id.container), ListCellView.class).list;
        // Row 1 is built first and then passed as the reused view for row 0.
        assertTrue(texts(list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list)).contains("9:00 to 21:00"));
    }

    @Test
    public void gridOfStyle3ShowsItsTitles()
    {
        main activity = home();
        // Set after home() so the home page loads from the normal route; only the next page
        // request gets this single grid cell.
        server.route("/module/Page", request -> ApiServer.reply(true, "").put("cells",
                new JSONArray("[{type: 'grid', style: 3, config: {columnCount: 2}, items: [{title: 'Tea'}]}]")));
        BaseActivity screen = openScreen(activity, item(ActionDispatcher.MODULE_PAGE, "PageID=tea"));
        waitFor(() -> texts(screen.findViewById(R.id.container)).contains("Tea"));
    }

    @Test
    public void modulePageShowsHtmlAndHandlesLinks()
    {
        BaseActivity aboutScreen = openScreen(home(), item(ActionDispatcher.MODULE_PAGE, "PageID=about"));
        ModulePageView page = (ModulePageView) ((ViewGroup) aboutScreen.findViewById(R.id.container)).getChildAt(0);
        // An HTML page shows the WebView and hides the native cell container.
        waitFor(() -> ModulePageView.getWebView(page).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ModulePageView.getContentContainer(page).getVisibility());
        WebView web = ModulePageView.getWebView(page);
        // A new client for the page is used directly, the same way the WebView would call it.
        ModuleWebViewClient client = new ModuleWebViewClient(page);
        // tel: links are consumed and open the phone link with ACTION_VIEW.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        Intent call = shadowOf(aboutScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        // Ordinary http links stay in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://example.com/page"));
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:0"));
        AlertDialog group = dialog();
        assertEquals("More", shadowOf(group).getTitle().toString());
        assertEquals("Feedback", group.getListView().getAdapter().getItem(1).toString());
        group.dismiss();
        // A download first asks for confirmation; only the positive answer queues the request.
        new ModuleDownloadListener(page).onDownloadStart("http://example.com/catalog.pdf", "", "", "application/pdf", 10);
        AlertDialog confirm = dialog();
        assertEquals(aboutScreen.getString(R.string.fileupdate_confirm), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DownloadManager manager = (DownloadManager) aboutScreen.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(manager).getRequestCount() == 1);
    }

    @Test
    public void menuBarOpensHomeFollowsReloadsAndServerItems()
    {
        main activity = home();
        BaseMenuBar menu = activity.findViewById(R.id.menu_bar);
        activity.findViewById(R.id.menu_button).performClick();
        waitFor(menu::isOpen);
        ListView list = menu.findViewById(R.id.menu_list);
        ArrayList<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.flex_action_title)).getText().toString());
        // The first six rows are fixed in this order, and the server adds its own items after
        // them, the last being News.
        assertEquals(java.util.List.of("Home", "Follow", "Refresh", "Search", "Feedback", "About"), titles.subList(0, 6));
        assertEquals("News", titles.get(titles.size() - 1));
        ImageView icon = list.getAdapter().getView(4, null, list).findViewById(R.id.flex_action_icon);
        // Row icons load asynchronously, so the check waits for the drawable.
        waitFor(() -> icon.getDrawable() != null);
        list.getAdapter().getView(1, null, list).performClick();
        // Following shows a confirmation, and the menu closes once that dialog is dismissed.
        assertEquals("You follow this app now", shadowOf(dialog()).getMessage().toString());
        ShadowDialog.getLatestDialog().dismiss();
        waitFor(() -> !menu.isOpen());
        list.getAdapter().getView(2, null, list).performClick();
        ModulePageView page = (ModulePageView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // Refresh reloads the current page; the wait ends only when its progress dialog is gone
        // and loading has stopped.
        waitFor(() -> !ModulePageView.getProgressDialog(page).isShowing() && !ModulePageView.isLoading(page));
        list.getAdapter().getView(0, null, list).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // Home restarts the main activity with CLEAR_TOP and SINGLE_TOP as its only flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void actionViewRowsOpenCountAndSend()
    {
        BaseActivity screen = openScreen(home(), item(ActionDispatcher.ACTION_VIEW, "PageID=feedback"));
        waitFor(() -> texts(screen.findViewById(R.id.container)).contains("Read the news first"));
        ActionView view = (ActionView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        InputLayout input = find(view, InputLayout.class);
        StringBuilder text = new StringBuilder();
        // 141 characters exceed the 140 limit: the input keeps 140 and the counter turns red.
        for (int i = 0; i < 141; i++)
            text.append('x');
        input.inputView.setText(text);
        assertEquals(140, input.inputView.getText().length());
        assertEquals(Color.RED, input.counterView.getCurrentTextColor());
        input.inputView.setText("hello");
        // The counter shows the current length over the limit, so five characters read 5/140.
        assertEquals("5/140", input.counterView.getText().toString());
        find(view, CheckBoxLayout.class).checkBox.setChecked(true);
        input.sendButton.performClick();
        // With the check box ticked, sending sets the title to the server's answer, which counts
        // the characters sent.
        waitFor(() -> screen.getTitle().toString().equals("Message received: 5 characters, we will notify you"));
        input.inputView.setText("");
        find(view, InputLayout.class).sendButton.performClick();
        // Sending an empty message is refused with a dialog and nothing is sent.
        AlertDialog refused = dialog();
        assertEquals("Please write a message first", shadowOf(refused).getTitle().toString());
        // The action row's button starts another screen.
        find(view, ActionLayout.class).actionButton.performClick();
        waitFor(() -> shadowOf(screen).getNextStartedActivity() != null);
    }

    /**
     * Returns the view itself when it matches, else the first match among its children in order,
     * searched depth first; null when none matches.
     */
    static <T> T find(View view, Class<T> type)
    {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Matches only a TextView whose whole text equals the given string, in the same depth-first
     * order; null when none matches.
     */
    static View findText(View view, String text)
    {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
