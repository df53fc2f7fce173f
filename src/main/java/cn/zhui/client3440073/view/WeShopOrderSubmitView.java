/*
 * Builds the order confirmation from a WsOrderResult: product and price, a quantity row that opens
 * a range dialog, an address row, a coupon chooser, a points checkbox, two discount rows, the
 * total and Submit. The coupon dialog, the points box and the quantity dialog's dismissal all
 * report to one shared OrderChoiceListener. getQuery turns the current choices into a query
 * string, and showResult and the row setters update the discounts and the total. The address row
 * dispatches an action or starts the detail screen for a result, which onActivityResult takes
 * back.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.MyRange;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.CouponItem;
import unnamed.DialogDismissClickListener;
import unnamed.OrderChoiceListener;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitDismissListener;
import unnamed.OrderSubmitResult;
import unnamed.QuantityConfirmListener;
import unnamed.ReceiverAddress;
import unnamed.WsOrderResult;

/**
 * The confirmation of an order: the product, the quantity, the coupon and the points to use
 * (the server prices each choice), where it goes, the total, and Submit. The address opens its
 * detail, or the form of a new one, whose address comes back here.
 */
public class WeShopOrderSubmitView extends LinearLayout implements ActivityResultListener
{
    private BaseActivity activity;
    private WsOrderResult order;
    /**
     * One instance is shared by the coupon dialog, the points box and the quantity dialog, so
     * every change goes to the same listener.
     */
    private OrderChoiceListener choiceListener;
    private TextView quantityText;
    private TextView addressText;
    private TextView couponRow;
    private TextView pointsRow;
    private CheckBox pointsBox;
    private TextView totalView;
    private AlertDialog errorDialog;
    /**
     * These are what the coupon and the points take off the total. Both start at 0 and are set
     * back to 0 by showResult.
     */
    private double couponAmount;
    private double pointsAmount;

    public WeShopOrderSubmitView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, WsOrderResult order)
    {
        this.activity = activity;
        this.order = order;
        choiceListener = new OrderChoiceListener(this);
        addText(order.title + "  \u00a5" + String.format("%.2f", order.price));
        quantityText = addText(String.format(getResources().getString(R.string.order_submit_quantity), order.quantity));
        quantityText.setOnClickListener(view -> showQuantityDialog());
        addressText = addText("");
        addressText.setOnClickListener(view -> openAddress());
        addText(getResources().getString(R.string.coupon_choose)).setOnClickListener(view -> new AlertDialog.Builder(activity)
                .setAdapter(new OrderSubmitAdapter(this, activity, order.coupons), choiceListener).show());
        couponRow = addText("");
        pointsBox = new CheckBox(activity);
        pointsBox.setText(String.format(getResources().getString(R.string.order_submit_points), order.points));
        pointsBox.setOnCheckedChangeListener(choiceListener);
        addView(pointsBox);
        pointsRow = addText("");
        // Both discounts are still 0 here, so the total is price times quantity plus shipping;
        // 10.00 x 2 + 5.00 shows 25.00.
        totalView = addText(totalPrefix(this) + String.format("%.2f", totalAmount(this)));
        Button submit = new Button(activity);
        submit.setText(R.string.order_submit);
        submit.setOnClickListener(new OrderSubmitClickListener(this));
        addView(submit);
        // Created once and reused by showError, which only replaces its message.
        errorDialog = new AlertDialog.Builder(activity).setTitle(R.string.app_name)
                .setPositiveButton(R.string.confirm, new OrderSubmitDismissListener(this)).create();
        // Registered so that onActivityResult receives the address returned by the detail screen.
        activity.resultListeners.add(this);
        showAddress();
    }

    private TextView addText(String text)
    {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(0, 12, 0, 12);
        addView(view);
        return view;
    }

    private void showAddress()
    {
        // An id of 0 means the order has no address yet, so the row invites adding one.
        addressText.setText(order.address.id == 0 ? getResources().getString(R.string.address_add)
                : order.address.receiverName + "  " + order.address.fullAddress);
    }

    private void showQuantityDialog()
    {
        Dialog dialog = new Dialog(activity);
        MyRange range = new MyRange(activity, null);
        // The range runs from 1 to the order's maximum and starts at the current quantity.
        range.setRange(1, order.maxQuantity, order.quantity);
        Button ok = new Button(activity);
        ok.setText(R.string.confirm);
        ok.setOnClickListener(new QuantityConfirmListener(this, dialog, range));
        Button cancel = new Button(activity);
        cancel.setText(R.string.alert_cancel_btn);
        cancel.setOnClickListener(new DialogDismissClickListener(this, dialog));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(VERTICAL);
        layout.addView(range);
        layout.addView(ok);
        layout.addView(cancel);
        dialog.setContentView(layout);
        // Whenever the dialog is dismissed, the shared choice listener is told.
        dialog.setOnDismissListener(choiceListener);
        dialog.show();
    }

    /** The order's address in detail, or without one the form of a new one. */
    private void openAddress()
    {
        ActionItem item = new ActionItem();
        // With no address, the empty item is given type 213 and dispatched. With an address, the
        // detail screen opens with the item and the address under request code 60234, which
        // onActivityResult checks.
        if (order.address.id == 0)
        {
            item.type = 213;
            ActionDispatcher.dispatch(activity, item, null);
            return;
        }
        activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item)
                .putExtra("ReceiverInfo", order.address), 60234);
    }

    /** A new or changed address of the order. */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result code is accepted here as long as the data carries ReceiverInfo; the detail
        // view also requires result code 10001.
        if (requestCode == 60234 && data != null && data.hasExtra("ReceiverInfo"))
        {
            order.address = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
            showAddress();
        }
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView view)
    {
        return view.activity;
    }

    public static WsOrderResult getOrderInfo(WeShopOrderSubmitView view)
    {
        return view.order;
    }

    /**
     * Returns the same object as getOrderInfo.
     */
    public static WsOrderResult getOrderRequest(WeShopOrderSubmitView view)
    {
        return view.order;
    }

    /** The choices to price: "TID=&Quantity=&CouponID=&UsePoints=". */
    public static String getQuery(WeShopOrderSubmitView view)
    {
        // 0 stands for no coupon. If several coupons are marked selected, the last one in the list
        // wins.
        int couponId = 0;
        for (CouponItem coupon : view.order.coupons)
            if (coupon.selected)
                couponId = coupon.id;
        // For order 7, quantity 2, coupon 3 and points checked, this gives
        // TID=7&Quantity=2&CouponID=3&UsePoints=1.
        return "TID=" + view.order.orderId + "&Quantity=" + view.order.quantity + "&CouponID=" + couponId
                + "&UsePoints=" + (view.pointsBox.isChecked() ? 1 : 0);
    }

    public static TextView getQuantityText(WeShopOrderSubmitView view)
    {
        return view.quantityText;
    }

    /** A new price of the order: no coupon or points taken off until the result says so. */
    public static void showResult(WeShopOrderSubmitView view, OrderSubmitResult result)
    {
        // The result's values are not read here. Both discounts go back to 0, both rows are
        // emptied, and the total is recomputed from price, quantity and shipping alone.
        view.couponAmount = 0;
        view.pointsAmount = 0;
        resetRow(view, view.couponRow);
        resetRow(view, view.pointsRow);
        view.totalView.setText(totalPrefix(view) + String.format("%.2f", totalAmount(view)));
    }

    public static TextView couponRow(WeShopOrderSubmitView view)
    {
        return view.couponRow;
    }

    public static TextView pointsRow(WeShopOrderSubmitView view)
    {
        return view.pointsRow;
    }

    public static void resetRow(WeShopOrderSubmitView view, TextView row)
    {
        row.setText("");
    }

    /** Shows what the row's coupon or points take off. */
    public static void refreshRow(WeShopOrderSubmitView view, TextView row)
    {
        // The row is identified by reference: the coupon row shows couponAmount, and any other row
        // shows pointsAmount. An amount of 3 shows as -¥3.00.
        row.setText("-\u00a5" + String.format("%.2f", row == view.couponRow ? view.couponAmount : view.pointsAmount));
    }

    public static void setCouponAmount(WeShopOrderSubmitView view, double amount)
    {
        view.couponAmount = amount;
    }

    public static void setPointsAmount(WeShopOrderSubmitView view, double amount)
    {
        view.pointsAmount = amount;
    }

    public static TextView totalView(WeShopOrderSubmitView view)
    {
        return view.totalView;
    }

    public static String totalPrefix(WeShopOrderSubmitView view)
    {
        return view.getResources().getString(R.string.order_submit_total);
    }

    public static double totalAmount(WeShopOrderSubmitView view)
    {
        // Price 10, quantity 3, shipping 5, coupon 4 and points 2 give 30 + 5 - 4 - 2 = 29.
        return view.order.price * view.order.quantity + view.order.shippingFee - view.couponAmount - view.pointsAmount;
    }

    public static AlertDialog getErrorDialog(WeShopOrderSubmitView view)
    {
        return view.errorDialog;
    }

    public static void showError(WeShopOrderSubmitView view, AlertDialog dialog, String message)
    {
        // The one dialog's message is overwritten on each call, so it shows the latest error.
        dialog.setMessage(message);
        dialog.show();
    }
}
