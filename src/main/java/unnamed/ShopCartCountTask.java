/*
 * Fetches the shopping cart count on a background thread and stores it in
 * MyApplication.shopCartCount. It then either updates a count badge or refreshes a cart adapter.
 * Unlike the other tasks it shows no loading dialog. A failed status or a null result shows an
 * alert instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3440073.MyApplication;
import unnamed.R;

public final class ShopCartCountTask extends AsyncTask
{
    private Context context;
    private TextView badgeView;
    private CartAdapter cartAdapter;
    private boolean showAnimator = false;

    private CartCountResult cartCount;

    public ShopCartCountTask(Context context, TextView badgeView, CartAdapter cartAdapter,
            boolean showAnimator)
    {
        this.context = context;
        this.badgeView = badgeView;
        this.cartAdapter = cartAdapter;
        this.showAnimator = showAnimator;
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        return loadCartCount();
    }

    private CartCountResult loadCartCount()
    {
        try
        {
            String url = ApiUrls.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple."
                    + ApiUrls.extension + "?" + ApiUrls.getCommonParams(context);
            // An exception leaves cartCount null, so onPostExecute shows the http_fail alert.
            cartCount = new CartCountResult(HttpClient.request(context, url, 0, true, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cartCount;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        CartCountResult cartCount = (CartCountResult) result;
        if (cartCount != null)
        {
            if (cartCount.status.success)
            {
                // The global count is set before any view work, so it updates even when neither a
                // badge nor an adapter was given.
                MyApplication.shopCartCount = this.cartCount.count;
                // The badge is changed only when no adapter was passed; with an adapter, only the
                // adapter is refreshed.
                if ((badgeView != null) && (cartAdapter == null))
                {
                    if (this.cartCount.count > 0)
                    {
                        // With showAnimator the badge stays hidden even for a positive count,
                        // though its text still updates.
                        if (showAnimator)
                            badgeView.setVisibility(View.GONE);
                        else
                            badgeView.setVisibility(View.VISIBLE);
                        // A count of 3 becomes the text "3"; a count of 0 or less hides the badge
                        // instead.
                        badgeView.setText(this.cartCount.count + "");
                    }
                    else
                        badgeView.setVisibility(View.GONE);
                }
                if (cartAdapter != null)
                {
                    cartAdapter.notifyDataSetChanged();
                }
            }
            else
                ActionDispatcher.showAlertDialog((Activity) context, cartCount.status.message,
                        cartCount.status);
        }
        else
            ActionDispatcher.showAlertDialog((Activity) context, context.getString(R.string.http_fail), null);
        super.onPostExecute(result);
    }
}
