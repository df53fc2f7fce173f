/*
 * Drives the my-coupons screen through Robolectric and checks what a user sees on it. Every test
 * opens the screen through openCoupons, the way the dispatcher does for a coupon menu item. Tests
 * then use waitFor to wait out the asynchronous loads before reading rows, the empty view, dialogs
 * and toasts. The bracketed strings being compared are the list form of the texts a view shows.
 * Because ApiUrls.loginStr is static, signOut resets it after each test so that one test's login
 * cannot change what the next test loads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.MyCouponActivity;
import cn.zhui.client3440073.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CouponTest extends AppTestBase
{
    /**
     * Runs after every test, including ones that fail, so the static login never carries over into
     * the next test.
     */
    @After
    public void signOut()
    {
        ApiUrls.loginStr = "";
    }

    /** Opens my coupons the way a menu item of type 80 does. */
    private static MyCouponActivity openCoupons()
    {
        // The host activity only serves as the context that the dispatch starts from; it is never
        // checked.
        Activity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = ActionDispatcher.MY_COUPONS;
        item.title = "My coupons";
        // A null container asks the dispatcher to start a screen rather than place a view, so the
        // result shows up as a started intent on the host.
        ActionDispatcher.dispatch(host, item, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Also drains the host's for-result record, so whichever way the screen was started,
        // nothing stays queued on the host.
        shadowOf(host).getNextStartedActivityForResult();
        // The captured intent carries the item to the real coupon screen, which is then taken
        // through its full lifecycle.
        return Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
    }

    /**
     * Waits until the adapter holds rows + 1 entries, because position 0 is the header that shows
     * the total. For example, rows = 22 waits for 23 entries, with row 0 reading "22 coupons".
     */
    private static ListAdapter shownList(MyCouponActivity activity, int rows)
    {
        MyCouponActivity.CouponListView list = MyCouponActivity.getListView(activity);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
        return list.getAdapter();
    }

    private static String row(ListAdapter adapter, int position)
    {
        // A null convertView forces a freshly inflated row, so the text reflects the adapter's
        // current data and not a recycled view.
        return texts(adapter.getView(position, null, null)).toString();
    }

    @Test
    public void listPagesOnScrollAndRowOpensItsAction()
    {
        MyCouponActivity activity = openCoupons();
        assertEquals("My coupons", activity.getTitle().toString());
        ListAdapter adapter = shownList(activity, 20 + 2);
        assertEquals("[22 coupons]", row(adapter, 0));
        assertEquals("[1 off 10, Save 1.00]", row(adapter, 1));
        assertEquals("[Welcome gift: 8 off 40, Save 8.00, Accept, Reject]", row(adapter, 21));
        MyCouponActivity.CouponListView list = MyCouponActivity.getListView(activity);
        // Moving the selection to the last entry is what makes the list fetch its next page. After
        // that page the list must hold 24 coupons and report that it is on its last page.
        list.setSelection(adapter.getCount() - 1);
        shownList(activity, 24);
        assertTrue(list.isLastPage);
        assertEquals("[22 off 220, Save 22.00]", row(list.getAdapter(), 24));

        // Position 1 is the first coupon under the header. Tapping it must start a module page for
        // that coupon's action, passed as the "ActionItem" and "ModulePage" extras.
        list.performItemClick(null, 1, 1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("Coupon rules", ((ActionItem) page.getSerializableExtra("ActionItem")).title);
        assertTrue(page.hasExtra("ModulePage"));
    }

    @Test
    public void userWithoutCouponsSeesEmptyView()
    {
        // Signs in as a user whom the test expects to have no coupons, so the empty view replaces
        // the list.
        ApiUrls.loginStr = "newcomer";
        MyCouponActivity activity = openCoupons();
        View empty = MyCouponActivity.getEmptyView(activity);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, MyCouponActivity.getListView(activity).getVisibility());
        assertEquals("[You have no coupons yet]", texts(empty).toString());
    }

    @Test
    public void networkErrorShowsEmptyViewAndEndsARedeem()
    {
        // With the server stopped, every request fails. The first load must show the empty view,
        // and the later redeem must end with the network_error toast and a closed progress dialog.
        server.stop();
        MyCouponActivity activity = openCoupons();
        waitFor(() -> MyCouponActivity.getEmptyView(activity).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, MyCouponActivity.getListView(activity).getVisibility());
        redeem(activity, "spring5");
        waitFor(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());
    }

    /**
     * Opens the key dialog, types the key and confirms. The dialog must close at once on OK,
     * before any answer arrives, so callers wait for the outcome separately. It returns the dialog
     * so that a caller can tell it apart from later ones.
     */
    private static Dialog redeem(MyCouponActivity activity, String key)
    {
        activity.findViewById(R.id.coupon_redeem).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.coupon_key)).setText(key);
        dialog.findViewById(R.id.coupon_ok).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void redeemingAKeyAddsTheCouponAndAWrongKeyShowsTheServersMessage()
    {
        MyCouponActivity activity = openCoupons();
        shownList(activity, 22);

        // An empty key must not leave a progress dialog showing.
        redeem(activity, "");
        assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());

        Dialog keyDialog = redeem(activity, "nokey");
        waitFor(() -> "The key nokey is not valid".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyCouponActivity.getProgressDialog(activity).isShowing());

        redeem(activity, "spring5");
        // Checking identity alone would not be enough, because the third redeem opened a key
        // dialog of its own. The coupon_message view marks the result dialog instead.
        waitFor(() -> ShadowDialog.getLatestDialog() != keyDialog && ShadowDialog.getLatestDialog().findViewById(R.id.coupon_message) != null);
        Dialog drawn = ShadowDialog.getLatestDialog();
        assertEquals("[You got: Spring: 5 off 30, OK]", texts(drawn.getWindow().getDecorView()).toString());
        // Closing the result dialog reloads the list. The total goes from 22 to 23 and the new
        // coupon comes first.
        drawn.findViewById(R.id.coupon_close).performClick();
        waitFor(() -> row(MyCouponActivity.getListView(activity).getAdapter(), 0).equals("[23 coupons]"));
        assertEquals("[Spring: 5 off 30, Save 5.00]", row(MyCouponActivity.getListView(activity).getAdapter(), 1));
    }

    @Test
    public void acceptingOrRejectingAnOfferReloadsTheList()
    {
        MyCouponActivity activity = openCoupons();
        ListAdapter adapter = shownList(activity, 22);
        // Row 21 is the offer with Accept and Reject. After accepting it, the total reads 23, the
        // offer turns into a plain coupon in row 1, and 21 coupon rows remain.
        adapter.getView(21, null, null).findViewById(R.id.coupon_accept).performClick();
        waitFor(() -> row(MyCouponActivity.getListView(activity).getAdapter(), 0).equals("[23 coupons]"));
        // Takes the adapter again after the reload, so rows are read from what the list holds now.
        adapter = shownList(activity, 21);
        assertEquals("[Welcome gift: 8 off 40, Save 8.00]", row(adapter, 1));
        assertEquals("[Birthday points, Points 300, Accept, Reject]", row(adapter, 21));

        // Rejecting the next offer drops the list to 20 rows while the total stays at 23.
        adapter.getView(21, null, null).findViewById(R.id.coupon_reject).performClick();
        shownList(activity, 20);
        assertEquals("[23 coupons]", row(MyCouponActivity.getListView(activity).getAdapter(), 0));
    }
}
