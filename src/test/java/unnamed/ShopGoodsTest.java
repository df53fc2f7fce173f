/*
 * Robolectric tests of the commodity detail page embedded in a BaseActivity's contentLayout and of
 * the goods detail screen started as its own activity. They cover prices, buying behind a login
 * check, comments with replies and deletion, the picture viewer and sharing. The helpers dispatch
 * ActionItems the way the app does and then poll with waitFor until the server answers have been
 * applied. Login is held in static fields, so logOut clears them after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import cn.zhui.client3440073.AlbumActivity;
import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.LoginActivity;
import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.ShareActivity;
import cn.zhui.client3440073.view.CommodityDetailPageView;
import cn.zhui.client3440073.view.WeShopDetailPageView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

public class ShopGoodsTest extends AppTestBase
{
    @After
    public void logOut()
    {
        // Static fields outlive a test in the same JVM, so without this reset a session from one
        // test would leak into the next.
        ApiUrls.loginStr = "";
        MyApplication.weShopUserId = "";
    }

    /** Opens a commodity page (content subType 2) embedded, through ActionDispatcher. */
    static CommodityDetailPageView openCommodity(BaseActivity activity, String page)
    {
        ActionItem item = new ActionItem();
        item.type = ActionDispatcher.CONTENT_PAGE;
        item.subType = 2;
        // The page ID travels inside actionParam as a query-style pair, e.g. "PageID=tea-box".
        item.actionParam = "PageID=" + page;
        ActionDispatcher.dispatch(activity, item, activity.contentLayout);
        // More than one text in the first child is taken as the sign that the page has filled from
        // the server; a child alone would only mean the view was added.
        waitFor(() -> activity.contentLayout.getChildCount() > 0 && texts(activity.contentLayout.getChildAt(0)).size() > 1);
        return (CommodityDetailPageView) activity.contentLayout.getChildAt(0);
    }

    /** Opens a shop screen from an item of this type and query through ActionDispatcher. */
    static ActivityController<BaseActivity> openScreen(int type, String param, boolean commentMode)
    {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        item.commentMode = commentMode;
        item.title = "Green tea gift box";
        ActionDispatcher.dispatch(home, item, null);
        // No polling here, unlike OrderTestBase.next: this relies on dispatch having started the
        // activity before it returns.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    static ActivityController<BaseActivity> openGoods(String id)
    {
        ActivityController<BaseActivity> screen = openScreen(ActionDispatcher.GOODS_DETAIL, "&GoodsID=" + id, false);
        // Waits until the detail record is set on the page, i.e. the goods request has been
        // answered.
        waitFor(() -> WeShopDetailPageView.getDetailInfo(page(screen.get())) != null);
        return screen;
    }

    static WeShopDetailPageView page(BaseActivity activity)
    {
        // The cast assumes the first child of contentLayout is the goods page; anything else
        // throws ClassCastException.
        return (WeShopDetailPageView) activity.contentLayout.getChildAt(0);
    }

    @Test
    public void commodityPageShowsTheProductAndOpensItsActions()
    {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommodityDetailPageView view = openCommodity(activity, "tea-box");
        assertTrue(texts(view).containsAll(java.util.List.of("Green tea gift box", "$12.00", "Spring sale", "Ships in 2 days",
                "Order now", "Sold out", "Tea House", "More from Tea House", "Black tea")));
        assertEquals("Green tea gift box", activity.getTitle().toString());
        TextView original = view.findViewById(R.id.cd_original_price);
        assertEquals("$16.00", original.getText().toString());
        // Strike-through is a bit in the paint flags, so it is masked out rather than compared
        // with equality.
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, view.findViewById(R.id.cd_remark).getVisibility());
        assertFalse(view.findViewById(R.id.cd_link_button).hasOnClickListeners());

        view.findViewById(R.id.cd_product_button).performClick();
        // peekNextStartedActivity waits without consuming the intent, so the
        // getNextStartedActivity after it still returns the About screen's launch.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("About", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
        View recommended = ((ListView) view.findViewById(R.id.cd_recommend_list)).getChildAt(0);
        recommended.performClick();
        // That earlier get consumed the About intent, so this one reads the launch from the
        // recommended row, which carries goods ID 2.
        assertEquals("&GoodsID=2", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
    }

    @Test
    public void commodityLoadFailureOffersRetryAndAnErrorOffersCancel()
    {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommodityDetailPageView view = openCommodity(activity, "mug");
        assertEquals(View.GONE, view.findViewById(R.id.cd_original_price).getVisibility());
        // Changing the page's own ActionItem and calling onAction reloads the page with the new
        // ID, so the reload asks for a page the server reports as missing.
        CommodityDetailPageView.getActionItem(view).actionParam = "PageID=gone";
        activity.onAction();
        waitFor(() -> "Page gone is not there".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        android.app.AlertDialog failed = dialog();
        // The failure dialog offers three choices. Clicking item 1 retries, which fails again and
        // opens a fresh dialog with the same title; hence the check dialog() != failed.
        assertEquals(3, failed.getListView().getCount());
        shadowOf(failed).clickOnItem(1);
        waitFor(() -> dialog() != failed && "Page gone is not there".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        dialog().dismiss();

        // With the server stopped the request cannot connect, and this error dialog's negative
        // button finishes the activity.
        server.stop();
        activity.onAction();
        waitFor(() -> dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE) != null);
        dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void productPictureOpensTheViewerCountingPictures()
    {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommodityDetailPageView view = openCommodity(activity, "tea-box");
        view.findViewById(R.id.cd_picture).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        TextView counter = album.findViewById(R.id.tv_page);
        // The counter reads position plus one over the picture count: three pictures open at
        // "1/3", and selecting index 2 gives "3/3".
        assertEquals("1/3", counter.getText().toString());
        ((Gallery) album.findViewById(R.id.gallery)).setSelection(2);
        waitFor(() -> counter.getText().toString().equals("3/3"));

        // The route replaces the page answer with a product listing two pictureUrls entries, and
        // the viewer then counts "1/2".
        server.route("/content/Page", request -> ApiServer.reply(true, "").put("pageCount", 1)
                .put("html", "{\"product\": {\"title\": \"Cup\", \"price\": \"$1\", \"pictureUrls\": [\"/img/cup.png\", \"\"]}}"));
        BaseActivity cup = Robolectric.buildActivity(BaseActivity.class).setup().get();
        openCommodity(cup, "cup").findViewById(R.id.cd_picture).performClick();
        album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(cup).getNextStartedActivity()).setup().get();
        assertEquals("1/2", ((TextView) album.findViewById(R.id.tv_page)).getText().toString());
    }

    @Test
    public void goodsPageChecksLoginBeforeBuying()
    {
        // The slider thread count is taken before opening so that, after destroy, the screen's own
        // sliders can be shown to have ended.
        long sliders = sliders();
        ActivityController<BaseActivity> screen = openGoods("1");
        WeShopDetailPageView view = page(screen.get());
        assertTrue(texts(view).contains("Green tea gift box"));
        assertEquals(View.GONE, view.findViewById(R.id.wd_cart).getVisibility());

        // The first buy click only expands the panel, so the test waits for the collapse animation
        // to finish. The second click, still logged out, shows the please_login message instead of
        // ordering.
        view.findViewById(R.id.wd_buy).performClick();
        waitFor(() -> !WeShopDetailPageView.isCollapsed(view) && !WeShopDetailPageView.isAnimating(view));
        assertEquals(View.VISIBLE, view.findViewById(R.id.wd_panel).getVisibility());
        view.findViewById(R.id.wd_buy).performClick();
        assertEquals(screen.get().getString(R.string.please_login), shadowOf(dialog()).getMessage().toString());
        dialog().dismiss();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.loginname)).setText("Tom");
        ((TextView) login.findViewById(R.id.passwd)).setText("green-tea");
        login.findViewById(R.id.button).performClick();
        waitFor(login::isFinishing);
        // lastPool() must read the same before and after the resume, so refreshing the login state
        // on resume does not change that count.
        int pools = lastPool();
        screen.pause().resume();
        // Resuming picks up the login done in LoginActivity: the user ID becomes "7" and the cart
        // badge appears with the count "4".
        waitFor(() -> MyApplication.weShopUserId.equals("7") && view.findViewById(R.id.wd_cart).getVisibility() == View.VISIBLE);
        assertEquals("4", ((TextView) view.findViewById(R.id.wd_cart)).getText().toString());
        assertEquals(pools, lastPool());
        view.findViewById(R.id.wd_buy).performClick();
        Intent[] confirm = new Intent[1];
        // Polls because the order confirmation is started only after the buy request is answered;
        // its WsOrderResult carries the goods title.
        waitFor(() -> (confirm[0] = shadowOf(screen.get()).getNextStartedActivity()) != null);
        assertEquals("Green tea gift box", ((WsOrderResult) confirm[0].getSerializableExtra("WsOrderInfo")).title);
        screen.pause().stop().destroy();
        // Destroying the screen must stop its auto-slide threads, bringing the count back to the
        // value taken before.
        waitFor(() -> sliders() == sliders);
    }

    /** The live threads sliding a goods page's pictures. */
    private static long sliders()
    {
        // Counts live threads with any AutoSlideRunnable frame on their stack. getAllStackTraces
        // is a snapshot, which is why callers poll it.
        return Thread.getAllStackTraces().values().stream()
                .filter(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals(AutoSlideRunnable.class.getName()))).count();
    }

    @Test
    public void goodsCommentsReplyAndDelete() throws Exception
    {
        // A session string is set so the comment actions below are made as a logged-in user.
        ApiUrls.loginStr = "tom-session";
        BaseActivity activity = openGoods("1").get();
        WeShopDetailPageView view = page(activity);
        view.findViewById(R.id.wd_tab1).performClick();
        ListView list = view.findViewById(R.id.wd_comment_list);
        waitFor(() -> list.getChildCount() == 2);
        View ann = list.getChildAt(1);
        // Ann's row, at index 1, has TextView4 hidden, while row 0's TextView4 is clicked further
        // on to delete a comment.
        assertEquals(View.GONE, ann.findViewById(R.id.WeShopInitiativeListItem1TextView4).getVisibility());
        ann.findViewById(R.id.WeShopInitiativeListItem1ImageView3).performClick();
        EditText edit = view.findViewById(R.id.wd_comment_edit);
        assertEquals("@Ann:", edit.getText().toString());
        // Replying prefills "@Ann:" and places the cursor at 5, the end of that five-character
        // prefix.
        assertEquals(5, edit.getSelectionStart());

        // Pending main-thread work runs first so the delete click is handled against a settled
        // list.
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).findViewById(R.id.WeShopInitiativeListItem1TextView4).performClick();
        waitForPost(CommentFadeOutRunnable.class);
        // Scrolled on, so the deleted row is no child of the list when the answer is handled.
        list.setSelection(1);
        // Laying out with 1×1 bounds makes the new selection take effect now, leaving only one row
        // as a child.
        list.layout(0, 0, 1, 1);
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms so the fade-out and the delayed server
            // answer both get to run.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return list.getAdapter().getCount() == 1;
        });
        assertTrue(texts(list).contains("Lovely tea"));
        edit.append("thank you");
        view.findViewById(R.id.wd_send).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2 && edit.length() == 0);
        // New comments enter at index 0, and sending clears the input.
        assertEquals("@Ann:thank you", ((ReplyItem) list.getAdapter().getItem(0)).content);
        edit.setText("A plain word");
        view.findViewById(R.id.wd_send).performClick();
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Reads the stored comments back from the server, newest first: the plain comment has
        // replyUserId 0, and the reply to Ann has 8.
        org.json.JSONArray sent = HttpClient.request(activity, ShopHomeTest.commentsUrl(activity) + "&self=1"
                + ApiUrls.getCommonParams(activity), 0, true, false).getJSONArray("comments");
        assertEquals(0, sent.getJSONObject(0).getInt("replyUserId"));
        assertEquals(8, sent.getJSONObject(1).getInt("replyUserId"));

        view.findViewById(R.id.wd_tab2).performClick();
        GridView pictures = view.findViewById(R.id.wd_pictures);
        waitFor(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        Intent[] buyer = new Intent[1];
        // getNextStartedActivity pops every queued intent, so polling skips launches without a
        // HomePage extra until the buyer's page is started.
        waitFor(() -> (buyer[0] = shadowOf(activity).getNextStartedActivity()) != null && buyer[0].hasExtra("HomePage"));
        assertEquals("Ann", ((HomePageData) buyer[0].getSerializableExtra("HomePage")).userName);
    }

    @Test
    public void deletingTheLastCommentShowsNoComments()
    {
        ApiUrls.loginStr = "tom-session";
        WeShopDetailPageView view = page(openGoods("2").get());
        view.findViewById(R.id.wd_tab1).performClick();
        ListView list = view.findViewById(R.id.wd_comment_list);
        // Goods 2 has a single comment, so deleting it empties the list.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.WeShopInitiativeListItem1TextView4).performClick();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return view.findViewById(R.id.wd_empty_layout).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, view.findViewById(R.id.wd_comment_layout).getVisibility());
        assertTrue(texts(view).contains("No comments yet"));
        // With the list empty, the send button stays visible so a first comment can still be
        // posted, and posting brings the list back.
        assertTrue(view.findViewById(R.id.wd_send).isShown());
        ((EditText) view.findViewById(R.id.wd_comment_edit)).setText("First again");
        view.findViewById(R.id.wd_send).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(list.isShown());
        assertEquals(View.GONE, view.findViewById(R.id.wd_empty_layout).getVisibility());
    }

    @Test
    public void shareSendsTitleAndFirstPicture()
    {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommodityDetailPageView view = openCommodity(activity, "tea-box");
        view.findViewById(R.id.cd_share).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Green tea gift box", intent.getStringExtra("Title"));
        // The shared image is the first entry of the product's pictures.
        assertEquals("/img/tea1.png", intent.getStringExtra("ImageURL"));
        assertEquals("PageID=tea-box", ((ActionItem) intent.getSerializableExtra("ActionItem")).actionParam);
    }
}
