/*
 * Robolectric tests of a shop's home list (paging, category choice and search), its comment list
 * (filter, send and reply), and the evaluation screen for an order. Screens are opened either
 * through ShopGoodsTest.openScreen or through the OrderTestBase helpers, which follow the app's
 * own dispatch. Each test polls with waitFor until server answers have reached the views. logOut
 * clears the session after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopCommentListView;

import host.PhoneMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ShopHomeTest extends OrderTestBase
{
    @After
    public void logOut()
    {
        ApiUrls.loginStr = "";
    }

    static String row(ListView list, int position)
    {
        // The cast assumes the adapter's items are ThumbnailInfo; the row's name is what the
        // assertions compare.
        return ((ThumbnailInfo) list.getAdapter().getItem(position)).name;
    }

    @Test
    public void shopHomeBrowsesCategoriesAndSearchesWithPaging()
    {
        BaseActivity activity = ShopGoodsTest.openScreen(ActionDispatcher.SHOP_HOME, "&ShopID=1", false).get();
        ListView list = activity.findViewById(R.id.sh_list);
        // The first page holds 20 goods. Selecting the last row, index 19, triggers loading the
        // next page, and the total reaches 24, so that page adds 4.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 24);
        assertEquals("Glass cup", row(list, 23));

        activity.findViewById(R.id.sh_category).performClick();
        // The category dialog lists two categories; choosing item 1 replaces the list with that
        // category's 2 goods.
        waitFor(() -> dialog().getListView() != null && dialog().getListView().getCount() == 2);
        shadowOf(dialog()).clickOnItem(1);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Plain mug", row(list, 0));

        EditText search = activity.findViewById(R.id.sh_search);
        search.performClick();
        // A click widens the search field to -1 (MATCH_PARENT) and focuses it. After a search it
        // returns to -2 (WRAP_CONTENT) with the text cleared.
        waitFor(() -> search.getLayoutParams().width == -1 && search.isFocused());
        // The shadow has to report the field as the activity's current focus for the editor action
        // to be handled as it is on a device.
        shadowOf(activity).setCurrentFocus(search);
        search.setText("jasmine");
        // Action code 3 is EditorInfo.IME_ACTION_SEARCH.
        search.onEditorAction(3);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Jasmine tea", row(list, 0));
        assertEquals(-2, search.getLayoutParams().width);
        assertEquals("", search.getText().toString());
        assertTrue(list.getAdapter() instanceof ShopListAdapter);

        search.performClick();
        waitFor(() -> search.isFocused());
        search.setText("  ");
        // A touch on the list with only blank text collapses the field and makes it unfocusable
        // without searching, so the single result stays.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(-2, search.getLayoutParams().width);
        assertFalse(search.isFocusable());
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("&GoodsID=3", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
    }

    @Test
    public void commentListFiltersSendsAndReplies() throws Exception
    {
        ApiUrls.loginStr = "tom-session";
        BaseActivity activity = ShopGoodsTest.openScreen(ActionDispatcher.SHOP_COMMENTS, "&ShopID=1&ThematicID=1", false).get();
        ListView list = activity.findViewById(R.id.cl_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        activity.findViewById(R.id.cl_filter).performClick();
        // Right after the load task is posted, the list still shows all 2 comments; only once the
        // icon switches to "mine" does the list shrink to 1.
        waitForPost(CommentLoadSuccessTask.class);
        assertEquals(2, list.getAdapter().getCount());
        android.widget.ImageView filter = activity.findViewById(R.id.cl_filter);
        waitFor(() -> shadowOf(filter.getDrawable()).getCreatedFromResId() == R.drawable.comment_filter_mine);
        assertEquals(1, list.getAdapter().getCount());
        activity.findViewById(R.id.cl_filter).performClick();
        waitFor(() -> shadowOf(filter.getDrawable()).getCreatedFromResId() == R.drawable.comment_filter_all && list.getChildCount() == 2);

        EditText input = activity.findViewById(R.id.cl_input);
        list.getChildAt(1).findViewById(R.id.WeShopInitiativeListItem1ImageView3).performClick();
        assertEquals("@Ann:", input.getText().toString());
        input.append("thank you");
        activity.findViewById(R.id.cl_send).performClick();
        waitFor(() -> list.getAdapter().getCount() == 3 && input.length() == 0);
        assertEquals("@Ann:thank you", ((ReplyItem) list.getAdapter().getItem(0)).content);

        list.getChildAt(1).findViewById(R.id.WeShopInitiativeListItem1ImageView3).performClick();
        // Overwriting the "@Ann:" prefix sends a plain comment: the server stores replyUserId 0
        // for it, against 8 for the earlier reply.
        input.setText("A plain word");
        activity.findViewById(R.id.cl_send).performClick();
        waitFor(() -> list.getAdapter().getCount() == 4);
        org.json.JSONArray sent = HttpClient.request(activity, commentsUrl(activity) + "&self=1&CurrentPage=1&PageSize=20"
                + ApiUrls.getCommonParams(activity), 0, true, false).getJSONArray("comments");
        assertEquals("A plain word", sent.getJSONObject(0).getString("content"));
        assertEquals(0, sent.getJSONObject(0).getInt("replyUserId"));
        assertEquals(8, sent.getJSONObject(1).getInt("replyUserId"));
    }

    /**
     * The same comment query serves ShopGoodsTest, which appends its own self and paging
     * parameters.
     */
    static String commentsUrl(BaseActivity activity)
    {
        return ApiUrls.getBaseUrl(activity, "") + "/weshop/shop/WsCommentList.json?&ShopID=1&ThematicID=1";
    }

    @Test
    public void emptyFilterKeepsTheListAndSendingNeedsLogin()
    {
        BaseActivity activity = ShopGoodsTest.openScreen(ActionDispatcher.SHOP_COMMENTS, "&ShopID=1&ThematicID=1", false).get();
        ListView list = activity.findViewById(R.id.cl_list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        activity.findViewById(R.id.cl_filter).performClick();
        // Logged out, filtering to "mine" finds nothing; a toast says so, and the previous 2 rows
        // are kept.
        waitFor(() -> "No comments".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getCount());
        server.route("/weshop/shop/WsCommentList", request -> ApiServer.reply(false, "Comments are closed"));
        activity.findViewById(R.id.cl_filter).performClick();
        assertEquals("Comments are closed", shadowOf(dialog()).getMessage().toString());
        // The server refusal is shown as a dialog, and the progress dialog must already be closed
        // by then.
        assertFalse(WeShopCommentListView.getProgressDialog((WeShopCommentListView) page(activity)).isShowing());
        dialog().dismiss();
        ((EditText) activity.findViewById(R.id.cl_input)).setText("Hello");
        activity.findViewById(R.id.cl_send).performClick();
        // Sending is refused before any request while no session is set.
        assertEquals("Please log in first", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void evaluationCountsPicksUploadsAndFinishesTheOrder() throws Exception
    {
        PhoneMedia.install(new String[] {"b2", "Screens"}, new String[] {"b1", "Camera"});
        // Type 63 opens the order detail for order 1003, whose Evaluate button starts the
        // evaluation screen.
        BaseActivity detail = open(home(), 63, "OrderID=1003").get();
        find(page(detail), "Evaluate").performClick();
        BaseActivity activity = next(detail).get();
        EditText input = activity.findViewById(R.id.ev_input);
        TextView counter = activity.findViewById(R.id.ev_counter);
        assertEquals("140 characters left", counter.getText().toString());
        input.setText("Very good");
        // The counter shows 140 minus the text length: "Very good" has 9 characters, giving 131.
        assertEquals("131 characters left", counter.getText().toString());
        assertTrue(texts(activity.contentLayout).contains("Evaluate"));

        activity.findViewById(R.id.ev_add_pic).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(200007, ((ActionItem) picker.getSerializableExtra("ActionItem")).type);
        assertEquals("Camera", ((AlbumGroup) picker.getSerializableExtra("CoverInfo")).name);
        ArrayList<AlbumImage> chosen = picker.getParcelableArrayListExtra("SelectedPics");
        // Inserting "2" and then "1" at index 0 leaves the new pictures in the order 1, 2 ahead of
        // any existing entries.
        for (String id : new String[] {"2", "1"})
        {
            AlbumImage pic = new AlbumImage();
            pic.imageId = id;
            pic.sourceType = 1;
            chosen.add(0, pic);
        }
        int pools = lastPool();
        // Once pictures come back from the picker, the grid replaces the add button and each
        // picture uploads until its state reaches 100.
        shadowOf(activity).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", chosen));
        GridView grid = activity.findViewById(R.id.evaluation_pics);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ev_add_pic).getVisibility());
        waitFor(() -> ((PicSelectAdapter) grid.getAdapter()).getPic(0).uploadState == 100
                && ((PicSelectAdapter) grid.getAdapter()).getPic(1).uploadState == 100);
        assertEquals(pools, lastPool());
        // Child 2 follows the two pictures and reopens the picker with the current selection;
        // dropping entry 1 leaves one picture to submit.
        grid.getChildAt(2).performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        chosen = new ArrayList<AlbumImage>(picker.<AlbumImage>getParcelableArrayListExtra("SelectedPics"));
        chosen.remove(1);
        shadowOf(activity).receiveResult(picker, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", chosen));

        activity.findViewById(R.id.ev_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(60235, shadowOf(activity).getResultCode());
        assertEquals("Submitted successfully", ShadowToast.getTextOfLatestToast());
        // The order record stores its pictures comma-separated, so one entry means only the
        // remaining picture was submitted.
        assertEquals(1, apiserver.OrderApi.find("orders", "1003").getString("pictures").split(",").length);
    }

    @Test
    public void evaluationRulesTipWithoutAlbumsRefusalAndCommentMode()
    {
        ApiUrls.loginStr = "tom-session";
        // The final true is the commentMode flag. With it, the screen finishes with result 222
        // instead of the 60235 of the order flow.
        BaseActivity activity = ShopGoodsTest.openScreen(ActionDispatcher.EVALUATION, "&ShopID=1&ThematicID=1", true).get();
        activity.findViewById(R.id.ev_add_pic).performClick();
        assertEquals("No photos on this phone", shadowOf(dialog()).getMessage().toString());
        dialog().dismiss();
        activity.findViewById(R.id.ev_submit).performClick();
        // Submitting with no text is refused with a toast.
        assertEquals("Write something, or wait until the pictures are uploaded", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ev_input)).setText("Nice");
        activity.findViewById(R.id.ev_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(222, shadowOf(activity).getResultCode());
    }
}
