/*
 * Tests the shop user's screens, each opened from home by a type number and a parameter string
 * through the base class helpers. Tests find views by their text and click them. They then check
 * toasts, the intents the screens start, and state the server keeps in OrderApi, namely the SMS
 * codes sent and stored orders that a test can edit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import apiserver.OrderApi;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.OptionListActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.main;
import cn.zhui.client3440073.view.WeShopLoginView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop user's screens: phone login, personal center, user page, orders, order detail,
 * logistics.
 */
public class OrderTest extends OrderTestBase
{
    @Test
    public void sendCodeChecksThePhoneThenCountsDown()
    {
        // An empty phone gives the null-phone toast and the 7-digit "1380013" gives the
        // invalid-phone toast. Only the 11-digit number sends a code and starts the disabled 60 s
        // countdown.
        BaseActivity login = open(home(), 60, "").get();
        WeShopLoginView view = (WeShopLoginView) page(login);
        Button send = WeShopLoginView.getSendCodeButton(view);
        send.performClick();
        assertEquals(login.getString(R.string.info_null_phone), ShadowToast.getTextOfLatestToast());
        WeShopLoginView.getPhoneEditText(view).setText("1380013");
        send.performClick();
        assertEquals(login.getString(R.string.info_invalid_phone), ShadowToast.getTextOfLatestToast());
        WeShopLoginView.getPhoneEditText(view).setText("13700137000");
        send.performClick();
        waitFor(() -> send.getText().toString().equals("Resend in 60 s") && OrderApi.code("13700137000") != null);
        assertFalse(send.isEnabled());
    }

    @Test
    public void loginWithTheSmsCodeStoresTheUserAndCloses()
    {
        // Clearing userInfo starts the test logged out, so the stored user afterwards comes from
        // this login.
        MyApplication.userInfo = null;
        BaseActivity login = open(home(), 60, "").get();
        WeShopLoginView view = (WeShopLoginView) page(login);
        WeShopLoginView.getPhoneEditText(view).setText("13900139000");
        WeShopLoginView.getSendCodeButton(view).performClick();
        waitFor(() -> OrderApi.code("13900139000") != null);
        // The "x" prefix makes the code wrong, so the login fails with a toast and the screen
        // stays open. The real code then finishes the screen.
        WeShopLoginView.getCodeEditText(view).setText("x" + OrderApi.code("13900139000"));
        find(view, "Log in").performClick();
        waitFor(() -> "The code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        WeShopLoginView.getCodeEditText(view).setText(OrderApi.code("13900139000"));
        find(view, "Log in").performClick();
        waitFor(login::isFinishing);
        assertEquals("Li Lei", MyApplication.userInfo.userName);
        assertEquals("Welcome, Li Lei", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginLinksOpenTheirPagesOrSayTheyAreMissing()
    {
        main start = Robolectric.buildActivity(main.class).setup().get();
        // Starting main loads the links, so primaryLink is "terms" before the login screen opens.
        waitFor(() -> "terms".equals(MyApplication.primaryLink));
        BaseActivity login = open(start, 60, "").get();
        find(page(login), "Terms of use").performClick();
        Intent[] page = new Intent[1];
        // One-element array so the lambda can keep the intent. Each getNextStartedActivity call
        // takes one intent, so the loop skips started intents without HtmlPageInfo.
        waitFor(() -> (page[0] = shadowOf(login).getNextStartedActivity()) != null && page[0].hasExtra("HtmlPageInfo"));
        assertEquals("Shop rules", ((ShareInfo) page[0].getSerializableExtra("HtmlPageInfo")).getTitle());
        MyApplication.secondaryLink = "";
        find(page(login), "Help").performClick();
        // An empty secondaryLink makes the Help link toast the invalid-link message instead of
        // opening a page.
        assertEquals(login.getString(R.string.info_invalid_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalCenterEntriesOpenAndRefreshOnReturn()
    {
        ActivityController<BaseActivity> center = open(home(), 61, "");
        View entry = (View) find(page(center.get()), "Awaiting payment").getParent();
        // The entry shows a count of 1, and clicking it opens the orders filtered by FilterType=3.
        assertEquals("1", ((TextView) entry.findViewById(R.id.center_entry_count)).getText().toString());
        entry.performClick();
        Intent orders = started(center.get());
        assertEquals("FilterType=3", orders.getStringExtra("ActionParam"));
        // Pausing and resuming reloads the page, which then shows "More 1". Clicking that gives
        // "More 2".
        center.pause().resume();
        find(page(center.get()), "More 1");
        find(page(center.get()), "More 1").performClick();
        find(page(center.get()), "More 2");
    }

    @Test
    public void userPageShortcutsOpenOrdersByStatusAndTheOptions()
    {
        BaseActivity user = open(home(), 62, "").get();
        ProgressBar progress = (ProgressBar) ((ViewGroup) page(user)).getChildAt(1);
        // The user page's second child is a progress bar, which reaches 60 once the page has
        // loaded.
        waitFor(() -> progress.getProgress() == 60);
        String[] labels = {"Awaiting payment", "Paid", "Awaiting receipt", "Finished"};
        for (int i = 0; i < labels.length; i++)
        {
            find(page(user), labels[i]).performClick();
            // "3458".charAt(i) pairs the four labels with filter types 3, 4, 5 and 8. For example,
            // "Paid" at index 1 expects FilterType=4.
            assertEquals("FilterType=" + "3458".charAt(i), started(user).getStringExtra("ActionParam"));
        }
        find(page(user), "Options").performClick();
        Intent options = started(user);
        assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
        assertTrue(options.getBooleanExtra("isFromUserInfo", false));
        // HideAccount defaults to true in the lookup, so false shows the screen set it to false
        // explicitly.
        assertFalse(options.getBooleanExtra("HideAccount", true));
    }

    @Test
    public void myOrdersShowTheChosenStatusOrItsEmptyHint()
    {
        // FilterType=5 shows only order 1002, as the single text on the page. FilterType=4 has no
        // orders and shows the empty hint instead.
        BaseActivity receipt = open(home(), 232, "FilterType=5").get();
        find(page(receipt), "Order 1002 \u00b7 Awaiting receipt \u00b7 \u00a554.00");
        assertEquals(1, texts(page(receipt)).size());
        BaseActivity paid = open(home(), 232, "FilterType=4").get();
        assertEquals("[No paid orders]", texts(page(paid)).toString());
    }

    @Test
    public void orderDetailShowsRowsRefundsAndReloadsAfterPayment() throws Exception
    {
        // Order 1002's status is set to 4 before the detail loads, and with that status the detail
        // offers Refund.
        OrderApi.find("orders", "1002").put("status", 4);
        ActivityController<BaseActivity> detail = open(home(), 63, "OrderID=1002");
        find(page(detail.get()), "Tea cups");
        find(page(detail.get()), "Logistics");
        // The detail's first child is its row list, and its first row opens the goods screen.
        ListView rows = (ListView) ((ViewGroup) page(detail.get())).getChildAt(0);
        rows.getChildAt(0).performClick();
        BaseActivity goods = Robolectric.buildActivity(BaseActivity.class, started(detail.get())).setup().get();
        waitFor(() -> texts(goods.contentLayout).contains("$30.00"));
        // Selecting row 2 scrolls the list so the total row is laid out and can be found.
        rows.setSelection(2);
        find(page(detail.get()), "Total \u00a554.00");
        find(page(detail.get()), "Refund").performClick();
        Intent refunded = started(detail.get());
        assertTrue(texts(Robolectric.buildActivity(BaseActivity.class, refunded).setup().get().findViewById(R.id.container))
                .contains("Refunding"));
        // After the refund screen is opened, resuming the detail disables Refund. Delivering that
        // request and result code pair reloads it until no Refund text is left.
        detail.pause().resume();
        assertFalse(find(page(detail.get()), "Refund").isEnabled());
        shadowOf(detail.get()).callOnActivityResult(60234, 60235, null);
        waitFor(() -> !texts(page(detail.get())).contains("Refund"));
    }

    @Test
    public void logisticsMarksTheChosenParcelAndLoadsItsTracking()
    {
        // Parcel=1 marks parcel 1 with a check, and the page's third text is its tracking.
        // Clicking parcel 2 moves the mark and loads that parcel's tracking.
        BaseActivity logistic = open(home(), 244, "OrderID=1002&Parcel=1").get();
        find(page(logistic), "\u2713 Parcel 1");
        assertTrue(texts(page(logistic)).get(2).startsWith("SF Express SF100200"));
        find(page(logistic), "Parcel 2").performClick();
        find(page(logistic), "\u2713 Parcel 2");
        waitFor(() -> texts(page(logistic)).get(2).startsWith("EMS EM300400"));
    }
}
