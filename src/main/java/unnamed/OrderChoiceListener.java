package unnamed;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import cn.zhui.client3440073.view.WeShopOrderSubmitView;

/**
 * Has the order confirmation priced again when the user chooses a coupon from its dialog, uses
 * the points or not, or closes the quantity dialog.
 */
public final class OrderChoiceListener
        implements DialogInterface.OnClickListener, CompoundButton.OnCheckedChangeListener, DialogInterface.OnDismissListener
{
    final WeShopOrderSubmitView view;

    public OrderChoiceListener(WeShopOrderSubmitView view)
    {
        this.view = view;
    }

    /** A coupon chosen from the dialog. */
    public void onClick(DialogInterface dialog, int which)
    {
        for (int i = 0; i < WeShopOrderSubmitView.getOrderInfo(view).coupons.size(); i++)
            WeShopOrderSubmitView.getOrderInfo(view).coupons.get(i).selected = i == which;
        new Thread(new OrderPriceRunnable(this)).start();
    }

    public void onCheckedChanged(CompoundButton button, boolean checked)
    {
        new Thread(new OrderPriceRunnable(this)).start();
    }

    public void onDismiss(DialogInterface dialog)
    {
        new Thread(new OrderPriceRunnable(this)).start();
    }
}
