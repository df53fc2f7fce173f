/*
 * Checks the embedded detail views for weibo posts, people and friend dynamics, along with the
 * picture preview and the image viewer screens. embed places a view inside a host activity and
 * keeps that host in the activity field, where failure dialogs, started activities and reloads are
 * checked. Failure paths point the shared item at the missing page "gone" and call onAction to
 * reload. The failure dialog offers Home, Retry and Close; after ContentTest.offline, choosing
 * Close must finish the host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.ImageViewDialogActivity;
import cn.zhui.client3440073.ImageViewerActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.main;
import cn.zhui.client3440073.view.ActionView;
import cn.zhui.client3440073.view.PersonDetailPageView;
import cn.zhui.client3440073.view.WeShopFriendDynamicView;
import cn.zhui.client3440073.view.WeiboDetailPageView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class DetailTest extends AppTestBase
{
    /**
     * Set by embed from the embedded view's context; each test reads it only after its first
     * embed.
     */
    private BaseActivity activity;

    /** Opens the item embedded and waits until it shows count texts. */
    private View embed(ActionItem item, int count)
    {
        View view = ContentTest.embed(item);
        activity = (BaseActivity) view.getContext();
        // The first load has been drawn once at least count texts are visible; detail views wait
        // for 5.
        waitFor(() -> texts(view).size() >= count);
        return view;
    }

    @Test
    public void weiboDetailPagesItsTwoLists()
    {
        ActionItem item = ContentTest.item(10, 3, "PageID=market");
        WeiboDetailPageView view = (WeiboDetailPageView) embed(item, 5);
        // The post body goes into weibo_web through loadDataWithBaseURL, so only the loaded data
        // is searched.
        assertTrue(shadowOf((WebView) view.findViewById(R.id.weibo_web)).getLastLoadDataWithBaseURL().data.contains("city market"));
        assertEquals("[Comments, Reposts, Wang Fang, See you there!, Zhao Min, Is the fish stall back?, Load more]", texts(view).toString());
        ListView list = view.findViewById(R.id.weibo_list);
        // Position 2 is the Load more row below the two comments. The page it fetches is the last
        // one, so the row must disappear.
        list.performItemClick(null, 2, 2);
        waitFor(() -> texts(view).contains("Yes, from 8:00."));
        assertFalse(texts(view).contains("Load more"));
        // weibo_second switches the list to reposts, which the server gives a single entry.
        view.findViewById(R.id.weibo_second).performClick();
        waitFor(() -> texts(view).contains("Market day on Saturday"));
        assertEquals(1, list.getAdapter().getCount());

        // Changing the shared item's param and calling onAction reloads the view with that param,
        // and the server answers with a missing-page error.
        item.actionParam = "PageID=gone";
        activity.onAction();
        AlertDialog failed = ContentTest.alert();
        assertEquals("Page gone is not there", shadowOf(failed).getTitle().toString());
        assertEquals("[Home, Retry, Close]", Arrays.toString(shadowOf(failed).getItems()));
        // Going offline before Retry makes the retry fail again and raise a new dialog, whose
        // negative button closes the screen.
        ContentTest.offline(activity);
        shadowOf(failed).clickOnItem(1);
        waitFor(() -> ContentTest.alert() != failed);
        ContentTest.alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> activity.isFinishing());
    }

    @Test
    public void personDetailShowsEntriesPageByPage()
    {
        ActionItem item = ContentTest.item(10, 301, "PageID=li");
        PersonDetailPageView view = (PersonDetailPageView) embed(item, 5);
        assertEquals("Li Wei", activity.getTitle().toString());
        assertEquals("[Li Wei, Cook and market fan, Li Wei, 09:10, 2 comments, Load more]", texts(view).toString());
        ListView list = view.findViewById(R.id.person_list);
        assertEquals("[Li Wei, Yesterday, Spring recipes, Five dishes with fresh greens, Likes 12, Reads 80]",
                texts(list.getAdapter().getView(1, null, list)).toString());
        // Load more adds exactly one entry and then hides its button, so the second page is the
        // last.
        assertEquals(3, list.getAdapter().getCount());
        view.findViewById(R.id.person_more).performClick();
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertFalse(texts(view).contains("Load more"));
        // Retry runs the load that failed again: page 1 after a reload, page 2 after "Load more".
        item.actionParam = "PageID=gone";
        activity.onAction();
        AlertDialog failed = ContentTest.alert();
        // The param is restored before Retry so that the retry succeeds. A count back at 3 shows
        // the reload started again from the first page.
        item.actionParam = "PageID=li";
        shadowOf(failed).clickOnItem(1);
        waitFor(() -> list.getAdapter().getCount() == 3);
        item.actionParam = "PageID=gone";
        view.findViewById(R.id.person_more).performClick();
        AlertDialog failedMore = ContentTest.alert();
        // Here the count reaching 4 shows that Retry repeated the Load more request and appended
        // page 2.
        item.actionParam = "PageID=li";
        shadowOf(failedMore).clickOnItem(1);
        waitFor(() -> list.getAdapter().getCount() == 4);

        // Tapping the first list child must start the entry's action for a result.
        list.getChildAt(0).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals("Market day", ((ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem")).title);
        ContentTest.offline(activity);
        activity.onAction();
        ContentTest.alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> activity.isFinishing());
    }

    @Test
    public void friendDynamicsListFirstPage()
    {
        WeShopFriendDynamicView view = (WeShopFriendDynamicView) embed(ContentTest.item(11, 0, ""), 10);
        // The first child of the view is expected to hold six children.
        assertEquals(6, ((ViewGroup) view.getChildAt(0)).getChildCount());
        assertTrue(texts(view).containsAll(Arrays.asList("Wang Fang", "New green tea", "5 comments")));
        // A null container makes open start a new screen. Building a BaseActivity from that intent
        // must place the same view type in its container.
        ActionDispatcher.open(activity, ContentTest.item(11, 0, ""), 0, null);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0) instanceof WeShopFriendDynamicView);
    }

    @Test
    public void picturesOpenThePreviewAndTheViewer() throws Exception
    {
        PersonDetailPageView person = (PersonDetailPageView) embed(ContentTest.item(10, 301, "PageID=li"), 5);
        // Tapping the person picture starts the preview, passing the picture path as "SourceID".
        person.findViewById(R.id.iv_personpic).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("/img/soup.png", preview.getStringExtra("SourceID"));

        ActionView actions = new ActionView(activity);
        // The ModulePage is built from literal JSON with one group holding one item; tapping its
        // thumbnail must pass that item's sourceId on.
        actions.init(activity, ContentTest.item(5, 0, ""), new ModulePage(new JSONObject("{\"StatusInfo\":{\"success\":true},\"groups\":"
                + "[{\"items\":[{\"title\":\"Photo\",\"imageUrl\":\"/img/p.png\",\"sourceId\":\"/img/p.png\"}]}]}")));
        actions.findViewById(R.id.action_thumbnail).performClick();
        assertEquals("/img/p.png", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));

        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, preview).setup().get();
        // The preview's open button hands the same SourceID to the full viewer and finishes the
        // preview.
        dialog.findViewById(R.id.image_dialog_open).performClick();
        Intent viewer = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("/img/soup.png", viewer.getStringExtra("SourceID"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void imageViewerLoadsMenusAndCloses()
    {
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent().putExtra("SourceID", "/img/soup.png")).setup().get();
        waitFor(() -> shadowOf(viewer.webView).getLastLoadDataWithBaseURL() != null);
        // The viewer wraps the image in HTML using the absolute server URL, and titles the screen
        // with the file name.
        assertTrue(shadowOf(viewer.webView).getLastLoadDataWithBaseURL().data.contains("src=\"" + server.url() + "/img/soup.png\""));
        assertEquals("soup.png", viewer.getTitle().toString());
        // This is the window's built-in horizontal progress bar, which runs from 0 to 10000. A
        // page progress of 30 percent therefore shows as 30 × 100 = 3000, and 100 percent shows as
        // 10000.
        ProgressBar progress = viewer.getWindow().getDecorView().findViewById(Resources.getSystem().getIdentifier("progress_horizontal", "id", "android"));
        shadowOf(viewer.webView).getWebChromeClient().onProgressChanged(viewer.webView, 30);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(3000, progress.getProgress());
        shadowOf(viewer.webView).getWebChromeClient().onProgressChanged(viewer.webView, 100);
        assertEquals(10000, progress.getProgress());
        viewer.findViewById(R.id.viewer_actions).performClick();
        waitFor(() -> viewer.menuBar.isOpen());
        ListView menu = viewer.findViewById(R.id.menu_list);
        waitFor(() -> menu.getChildCount() == 2);
        assertEquals("[Home, Refresh]", texts(menu).toString());
        assertEquals(R.drawable.icon_action_reload, shadowOf(menu.getChildAt(1).findViewById(R.id.viewer_menu_icon).getBackground()).getCreatedFromResId());
        menu.getChildAt(0).performClick();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP with SINGLE_TOP goes back to an existing launcher instead of stacking a new
        // one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

        ContentTest.offline(viewer);
        menu.getChildAt(1).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A refresh while offline reports the network error text after the "Load error: " prefix.
        // A WebView error uses its own description after the same prefix.
        assertEquals("Load error: " + viewer.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        shadowOf(viewer.webView).getWebViewClient().onReceivedError(viewer.webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", "");
        assertEquals("Load error: host lookup", ShadowToast.getTextOfLatestToast());
        viewer.findViewById(R.id.viewer_close).performClick();
        assertTrue(viewer.isFinishing());
    }
}
