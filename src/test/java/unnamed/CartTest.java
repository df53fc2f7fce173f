/*
 * Drives the shop screens end to end under Robolectric. Each test opens a screen from the home
 * activity with inherited helpers, clicks views found by their shown text, and picks up each
 * screen a click starts with next. Results travel between screens only when the test calls
 * onActivityResult by hand, because activities built one by one are not linked. Prices and labels
 * are checked by looking up their exact text. The payment test changes the static
 * PayResultParser.answer and restores it in a finally block so later tests see the default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.OrderApi;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.PaylistActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.WeShopPayActivity;
import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The cart, its checkout list, the order confirmation, receiver addresses and payment.
 */
public class CartTest extends OrderTestBase
{
    @Test
    public void cartShowsEachShopWithItsItemsAndCount()
    {
        // Each shop shows its name, shipping label, item count and a quantity badge, followed by
        // every item's name, price and quantity; the last entry is the checkout button.
        BaseActivity cart = open(home(), 241, "").get();
        assertEquals(Arrays.asList("Tea House", "Free shipping", "2 items", "x3", "Green tea", "\u00a512.50", "x2",
                "Oolong tea", "\u00a58.00", "x1", "Cup Corner", "1 items", "x1", "Tea cups", "\u00a530.00", "x1", "Checkout"),
                texts(page(cart)));
        // findViewById returns the first badge, the one for the first shop, and its x3 is that
        // shop's quantities 2 + 1.
        assertEquals("x3", ((TextView) page(cart).findViewById(R.id.weshop_cart_count)).getText().toString());
    }

    @Test
    public void checkoutEditsQuantitiesAndAppliesTheShopsCoupon()
    {
        BaseActivity cart = open(home(), 241, "").get();
        // The checkout screen starts with the first shop only: 2 × 12.50 + 1 × 8.00 = 33.00.
        find(page(cart), "Checkout").performClick();
        BaseActivity checkout = next(cart).get();
        find(page(checkout), "\u00a533.00");
        // Editing the quantity field that shows 2 to 4 recomputes the total to 4 × 12.50 + 8.00 =
        // 58.00.
        find(page(checkout), "2").setText("4");
        find(page(checkout), "\u00a558.00");
        ((View) find(page(checkout), "Get a coupon").getParent()).performClick();
        // The dialog offers the shop's coupon plus an option to use none; choosing the first takes
        // 3 off, so 58.00 becomes 55.00.
        assertEquals("[3 off orders over 20, No coupon]", texts(dialog().getListView()).toString());
        shadowOf(dialog()).clickOnItem(0);
        find(page(checkout), "\u00a555.00");
        find(page(checkout), "3 off with a cash coupon");
    }

    @Test
    public void orderConfirmationPricesQuantityCouponAndPointsThenSubmits()
    {
        // One unit totals 17.50, and each added unit raises the total by 12.50, so two units total
        // 30.00.
        BaseActivity confirm = open(home(), 230, "SkuID=501&BuyCount=1").get();
        View view = page(confirm);
        find(view, "Total \u00a517.50");
        find(view, "Quantity: 1").performClick();
        Dialog quantity = ShadowDialog.getLatestDialog();
        find(quantity.getWindow().getDecorView(), "+").performClick();
        find(quantity.getWindow().getDecorView(), "OK").performClick();
        find(view, "Quantity: 2");
        find(view, "Total \u00a530.00");
        // After quantity 2 the coupon takes 3.00 off (30.00 to 27.00), then the 500 points take
        // 5.00 more (to 22.00); the order of steps fixes these intermediate totals.
        find(view, "Choose a coupon").performClick();
        shadowOf(dialog()).clickOnItem(0);
        find(view, "-\u00a53.00");
        find(view, "Total \u00a527.00");
        find(view, "Use my 500 points").performClick();
        find(view, "-\u00a55.00");
        find(view, "Total \u00a522.00");
        find(view, "Submit order").performClick();
        BaseActivity submitted = next(confirm).get();
        // The submitted screen receives the new order's ID together with the submit operation.
        assertEquals("OrderID=2004&Operate=submit", submitted.getIntent().getStringExtra("ActionParam"));
        ((ListView) ((ViewGroup) page(submitted)).getChildAt(0)).setSelection(1);
        find(page(submitted), "Total \u00a522.00");
        find(page(submitted), "Pay");
    }

    @Test
    public void newAddressPicksTheAreaChecksEachFieldThenReturns() throws Exception
    {
        // Address 1 is made non-default so the confirmation offers to add an address instead of
        // showing one.
        OrderApi.find("addresses", "1").put("isDefault", false);
        BaseActivity confirm = open(home(), 230, "SkuID=503&BuyCount=1").get();
        find(page(confirm), "Add a receiver address").performClick();
        ActivityController<BaseActivity> form = next(confirm);
        WeShopReceiverAddressAddView view = (WeShopReceiverAddressAddView) page(form.get());
        // Saving an empty form reports the missing area before any other field.
        find(view, "Save").performClick();
        assertEquals(form.get().getString(R.string.address_no_area), ShadowToast.getTextOfLatestToast());
        find(view, "Choose the area").performClick();
        BaseActivity picker = next(form.get()).get();
        for (String area : new String[] {"Zhejiang", "Hangzhou", "Xihu"})
            find(page(picker), area).performClick();
        // The picker's result reaches the form only through this manual call.
        shadowOf(form.get()).callOnActivityResult(60234, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        find(view, "Xihu");
        EditText[] inputs = {WeShopReceiverAddressAddView.getAddressInput(view), WeShopReceiverAddressAddView.getNameInput(view),
                WeShopReceiverAddressAddView.getMobileInput(view), WeShopReceiverAddressAddView.getPostCodeInput(view)};
        int[] messages = {R.string.address_no_street, R.string.address_no_name, R.string.address_no_mobile, R.string.address_no_postcode};
        String[] values = {"1 Lake Road", "Han Meimei", "13600136000", "310002"};
        // Each pass saves, expects the message for the first field still empty (street, name,
        // mobile, postcode in that order), then fills that field; the arrays must keep the same
        // order.
        for (int i = 0; i < inputs.length; i++)
        {
            find(view, "Save").performClick();
            assertEquals(form.get().getString(messages[i]), ShadowToast.getTextOfLatestToast());
            inputs[i].setText(values[i]);
        }
        find(view, "Save").performClick();
        // The form saves asynchronously, so its result is read only after it has finished.
        waitFor(form.get()::isFinishing);
        assertEquals(10003, shadowOf(form.get()).getResultCode());
        ReceiverAddress saved = (ReceiverAddress) shadowOf(form.get()).getResultIntent().getSerializableExtra("ReceiverInfo");
        // The new address gets id 2, next to the existing address 1. Its full address joins the
        // three area names and the street with single spaces.
        assertEquals(2, saved.id);
        assertEquals("Zhejiang Hangzhou Xihu 1 Lake Road", saved.fullAddress);
        // Once the result is handed back, the confirmation shows name, two spaces and full
        // address, and submitting carries that address into the order.
        shadowOf(confirm).callOnActivityResult(60234, 10003, shadowOf(form.get()).getResultIntent());
        find(page(confirm), "Han Meimei  Zhejiang Hangzhou Xihu 1 Lake Road");
        find(page(confirm), "Submit order").performClick();
        BaseActivity submitted = next(confirm).get();
        ((ListView) ((ViewGroup) page(submitted)).getChildAt(0)).setSelection(1);
        find(page(submitted), "Zhejiang Hangzhou Xihu 1 Lake Road");
    }

    @Test
    public void addressDetailEditsTheAddressAndSetsItDefault()
    {
        BaseActivity confirm = open(home(), 230, "SkuID=503&BuyCount=1").get();
        find(page(confirm), "Li Lei  Zhejiang Hangzhou Xihu 18 Wensan Road").performClick();
        ActivityController<BaseActivity> detail = next(confirm);
        find(page(detail.get()), "Edit").performClick();
        ActivityController<BaseActivity> form = next(detail.get());
        WeShopReceiverAddressAddView view = (WeShopReceiverAddressAddView) page(form.get());
        WeShopReceiverAddressAddView.getAddressInput(view).setText("20 Wensan Road");
        find(view, "Save").performClick();
        waitFor(form.get()::isFinishing);
        // Editing returns 10001, and the detail then shows the name, two spaces and mobile, a line
        // break, then the address, two spaces and postcode.
        assertEquals(10001, shadowOf(form.get()).getResultCode());
        shadowOf(detail.get()).callOnActivityResult(60234, 10001, shadowOf(form.get()).getResultIntent());
        find(page(detail.get()), "Li Lei  13800138000\nZhejiang Hangzhou Xihu 20 Wensan Road  310012");
        // Setting the default finishes the detail with 10003. A freshly opened confirmation shows
        // the edited street, so the change is stored by the order API and not only in these
        // screens.
        find(page(detail.get()), "Set as default").performClick();
        waitFor(detail.get()::isFinishing);
        assertEquals(10003, shadowOf(detail.get()).getResultCode());
        find(page(open(home(), 230, "SkuID=503&BuyCount=1").get()), "Li Lei  Zhejiang Hangzhou Xihu 20 Wensan Road");
    }

    @Test
    public void paymentAnswersUnpaidOrFailedAndUnionPayAsksForItsPlugin()
    {
        BaseActivity detail = open(home(), 63, "OrderID=1001").get();
        find(page(detail), "Pay").performClick();
        // The Pay click starts the payment screen with order 1001 passed as the long extra TID.
        Intent payment = started(detail);
        assertEquals(1001, payment.getLongExtra("TID", 0));
        WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, payment).setup().get();
        View buttons = pay.getWindow().getDecorView();
        find(buttons, "Alipay").performClick();
        // The payment list screen is built from the intent the pay screen started; with the
        // default answer it reports an unfinished payment.
        Robolectric.buildActivity(PaylistActivity.class, started(pay)).setup();
        alert(pay.getString(R.string.pay_unfinished));
        // answer is static and shared by every test, so the finally block puts back 1 even if an
        // assertion fails.
        PayResultParser.answer = 0;
        try
        {
            find(buttons, "Alipay").performClick();
            Robolectric.buildActivity(PaylistActivity.class, started(pay)).setup();
            alert(pay.getString(R.string.alpay_error_6001));
        }
        finally
        {
            PayResultParser.answer = 1;
        }
        // No UnionPay plugin is installed under Robolectric, so the pay screen asks for it.
        find(buttons, "UnionPay").performClick();
        Robolectric.buildActivity(PaylistActivity.class, started(pay)).setup();
        alert(pay.getString(R.string.chinapay_no_install));
    }

    /**
     * Waits until the latest alert's message matches; String.valueOf turns a missing message into
     * "null" so the check fails without throwing while it polls.
     */
    private static void alert(String message)
    {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }
}
