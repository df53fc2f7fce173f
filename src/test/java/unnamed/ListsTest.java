/*
 * Drives the list screens in Robolectric against the test server and checks what they show and
 * start. `screen` builds a bare BaseActivity, and `open` dispatches an item from one and builds
 * the screen it started. `scrollToEnd` fakes a scroll to the last rows so the list asks for its
 * next page. Each test dispatches an ActionItem, either into the activity's container or as a new
 * screen. It then waits on adapter counts before asserting row texts, visibility and started
 * intents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CoreTest.item;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.main;
import cn.zhui.client3440073.view.CListFullView;
import cn.zhui.client3440073.view.CListView;
import cn.zhui.client3440073.view.MListView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The list screens: generic list, full list, picture grid and coupon list.
 */
public class ListsTest extends AppTestBase
{
    /**
     * Each call builds and runs a fresh BaseActivity through create, start and resume with no
     * intent extras, so tests never share one.
     */
    static BaseActivity screen()
    {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Opens the item from a screen as the app does and shows the screen it started. */
    static BaseActivity open(ActionItem item)
    {
        BaseActivity from = screen();
        // Passing no container makes the dispatcher start a screen instead of filling a view.
        // Peeking leaves the started intent queued, so the next line can take it and build that
        // screen from it.
        ActionDispatcher.dispatch(from, item, null);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The start menu's entry of this type, as the server sends it. */
    ActionItem menuEntry(int type) throws Exception
    {
        // The loop has no end test and stops only on a match. If no menu entry has the type,
        // getJSONObject runs past the array's end and throws JSONException, which fails the test.
        for (int i = 0;; i++)
            if (server.menu.getJSONObject(i).optInt("type") == type)
                return new ActionItem(server.menu.getJSONObject(i));
    }

    static ViewGroup container(Activity activity)
    {
        return activity.findViewById(R.id.container);
    }

    /**
     * Hands the list's own scroll listener a window whose last visible row is the last item. For
     * example, 20 rows gives onScroll(list, 16, 4, 20), showing rows 16 to 19, which is what
     * starts the next page load.
     */
    static void scrollToEnd(AbsListView list)
    {
        int count = list.getAdapter().getCount();
        shadowOf(list).getOnScrollListener().onScroll(list, count - 4, 4, count);
    }

    @Test
    public void genericListOpensRowsPagesAndGoesHome()
    {
        BaseActivity activity = screen();
        LayoutRelative container = activity.findViewById(R.id.container);
        // With the container passed, the list is embedded in this activity rather than started as
        // its own screen, so it can be found inside the container.
        ActionDispatcher.dispatch(activity, item(ListScreens.LIST, "ListID=news"), container);
        ListView list = container.findViewById(R.id.list);
        // The first page holds 20 rows, and scrolling to the end appends a second page of 20,
        // giving 40.
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals("Latest", activity.getTitle().toString());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() == 40);
        // A null convertView makes the adapter inflate a fresh row, so the texts come only from
        // position 1's data.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("[Tea news 2, Tastings all week]", texts(row).toString());
        row.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
        assertEquals("About", opened.title);
        container.findViewById(R.id.home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // The flags are compared for equality, so any flag beyond CLEAR_TOP and SINGLE_TOP fails
        // the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void reloadingListReloadsOnReturnAndShowsEmptyAfterLastRemoval() throws Exception
    {
        BaseActivity activity = open(menuEntry(ListScreens.RELOADING_LIST));
        // A screen left out of the history gets no result to reload on.
        assertEquals(0, activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
        ListView list = container(activity).findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Feeding RESULT_OK back for the row's request empties the list at once, and it then fills
        // again with the 2 rows.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(0, list.getAdapter().getCount());
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Removes both rows one at a time, long-pressing row 0 and confirming the dialog each
        // time. `count` copies `left` because the lambda needs an effectively final value, so the
        // loop waits for 1 and then 0 items.
        for (int left = 1; left >= 0; left--)
        {
            list.getAdapter().getView(0, null, list).performLongClick();
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            int count = left;
            waitFor(() -> CListView.getListAdapter((CListView) container(activity).getChildAt(0)).items.size() == count);
        }
        // Once the last row is removed, the list layout is hidden and the empty text takes its
        // place.
        assertEquals(View.GONE, container(activity).findViewById(R.id.list_layout).getVisibility());
        assertEquals("No items", ((TextView) container(activity).findViewById(R.id.empty_text)).getText().toString());
    }

    @Test
    public void fullListPagesRefreshesAndShowsAFailedStatusAsARow()
    {
        BaseActivity activity = screen();
        LayoutRelative container = activity.findViewById(R.id.container);
        ActionDispatcher.dispatch(activity, item(ListScreens.FULL_LIST, "ListID=news"), container);
        CListFullView view = (CListFullView) container.getChildAt(0);
        ListView list = CListFullView.getListView(view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        scrollToEnd(list);
        // The loading row shows while page 2 is fetched. It is hidden again only when the 40 rows
        // are in and the view is no longer busy.
        assertEquals(View.VISIBLE, CListFullView.getLoadingView(view).getVisibility());
        waitFor(() -> list.getAdapter().getCount() == 40 && !CListFullView.isBusy(view));
        assertEquals(View.GONE, CListFullView.getLoadingView(view).getVisibility());
        // onAction refreshes the list back to its first page of 20 rows.
        activity.onAction();
        waitFor(() -> list.getAdapter().getCount() == 20);

        // The old view is removed first so that getChildAt(0) returns the newly dispatched one.
        container.removeAllViews();
        ActionDispatcher.dispatch(activity, item(ListScreens.FULL_LIST, "ListID=gone"), container);
        ListView failed = CListFullView.getListView((CListFullView) container.getChildAt(0));
        // For a missing list the adapter is swapped for a TextItemAdapter whose only row carries
        // the server's message.
        waitFor(() -> failed.getAdapter() instanceof TextItemAdapter);
        assertEquals("[The list gone is not there]", texts(failed.getAdapter().getView(0, null, failed)).toString());
    }

    @Test
    public void pictureGridPagesRefreshesAndRetries()
    {
        BaseActivity activity = screen();
        LayoutRelative container = activity.findViewById(R.id.container);
        ActionDispatcher.dispatch(activity, item(ListScreens.IMAGE_TEXT_GRID, "ListID=news"), container);
        // The grid is the first child of the view the dispatch added to the container.
        GridView grid = (GridView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        waitFor(() -> grid.getAdapter().getCount() == 20);
        scrollToEnd(grid);
        waitFor(() -> grid.getAdapter().getCount() == 40);
        assertEquals("[Market news 21]", texts(grid.getAdapter().getView(20, null, grid)).toString());
        // The title is blanked first, so seeing "Latest" afterwards shows that refresh sets the
        // title again.
        activity.setTitle("");
        activity.refreshAction.refresh();
        assertEquals("Latest", activity.getTitle().toString());
        activity.onAction();
        waitFor(() -> grid.getAdapter().getCount() == 20);
    }

    @Test
    public void couponListOpensAsScreenPagesOpensRowsAndAlertsFailures()
    {
        BaseActivity activity = open(item(ListScreens.COUPONS, "ShopID=shop1"));
        MListView view = (MListView) container(activity).getChildAt(0);
        // The coupon rows are already in place once the screen is set up, so this is asserted
        // without a wait.
        assertEquals(20, view.list.getAdapter().getCount());
        View row = view.list.getAdapter().getView(0, null, view.list);
        assertEquals("[10% off coupon 1, Valid until 2027-06-30]", texts(row).toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.icon).getVisibility());
        row.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        scrollToEnd(view.list);
        // A second end position while page 2 is loading loads nothing more.
        shadowOf(view.list).getOnScrollListener().onScroll(view.list, 17, 3, 20);
        waitFor(() -> view.list.getAdapter().getCount() == 40);
        // currentPage being 2 after two end scrolls shows that only one page was added.
        assertEquals(2, view.currentPage);
        scrollToEnd(view.list);
        // The third page has only 5 coupons, taking the total from 40 to 45.
        waitFor(() -> view.list.getAdapter().getCount() == 45);
        assertEquals("[10% off coupon 45, Valid until 2027-06-30]", texts(view.list.getAdapter().getView(44, null, view.list)).toString());

        LayoutRelative container = activity.findViewById(R.id.container);
        container.removeAllViews();
        ActionDispatcher.dispatch(activity, item(ListScreens.COUPONS, "ShopID=shop1"), container);
        // Waits for the first coupon view to be in place, then dispatches a shop with no coupons,
        // whose failure is shown as an alert dialog.
        waitFor(() -> container.getChildAt(0) instanceof MListView);
        ActionDispatcher.dispatch(activity, item(ListScreens.COUPONS, "ShopID=none"), container);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("This shop has no coupons"));
    }
}
