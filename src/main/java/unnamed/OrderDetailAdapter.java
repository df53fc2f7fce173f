/*
 * Builds the rows of an order-detail list: each entry of orderDetail.items becomes either a
 * product row or a summary row. An item with a product fills a row with its image, status, name,
 * spec, price, quantity and up to two action buttons, and attaches click listeners for the actions
 * and for the row. An item without a product fills a summary row from the order-wide priceSummary
 * and shipping fields, not from the item. A row's holder is reused when the recycled view carries
 * a tag; otherwise the row layout is inflated and its widgets are looked up.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
    /**
     * Supplies the image loader, the strings and the colour resources, and provides the inflater
     * obtained in the constructor.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    private OrderDetailModel orderDetail;

    /**
     * The page argument is not stored. getCount and getItem read orderDetail.items directly, so
     * that list must be non-null.
     */
    public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetailModel orderDetail) {
        this.activity = activity;
        this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.orderDetail = orderDetail;
    }

    public final int getCount() {
        return this.orderDetail.items.size();
    }

    public final Object getItem(int paramInt) {
        return this.orderDetail.items.get(paramInt);
    }

    public final long getItemId(int paramInt) {
        // The position doubles as the item id.
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup viewGroup) {
        View localView = paramView;
        // A null item skips all binding and returns the recycled view unchanged, which may itself
        // be null.
        OrderItemInfo localOrderItemInfo = this.orderDetail.items.get(paramInt);
        if (localOrderItemInfo != null) {
            if (localOrderItemInfo.product != null) {
                OrderItemHolder holder;
                // The tag is cast to OrderItemHolder, so a recycled view's tag must match the kind
                // of row being filled.
                if ((localView != null) && (localView.getTag() != null)) {
                    holder = (OrderItemHolder) localView.getTag();
                } else {
                    holder = new OrderItemHolder(this);
                    // Inflating with a null parent means the layout root's XML layout params are
                    // not resolved against the list.
                    localView = this.inflater.inflate(R.layout.orderdetail_item, null);
                    holder.image = ((ImageView) localView.findViewById(R.id.iv_orderdetail_item_image));
                    holder.statusText = ((TextView) localView.findViewById(R.id.tv_orderdetail_item_orderstatus));
                    holder.nameText = ((TextView) localView.findViewById(R.id.tv_orderdetail_item_productname));
                    holder.specText = ((TextView) localView.findViewById(R.id.tv_orderdetail_item_spec));
                    holder.priceText = ((TextView) localView.findViewById(R.id.tv_orderdetail_item_price));
                    holder.quantityText = ((TextView) localView.findViewById(R.id.tv_orderdetail_item_quantity));
                    holder.actionAText = ((TextView) localView.findViewById(R.id.tv_orderdetail_item_actiona));
                    holder.actionBText = ((TextView) localView.findViewById(R.id.tv_orderdetail_item_actionb));
                }
                // The image URL is scaled through ApiClient with argument 0; the trailing zeros
                // and the null are passed to the loader unchanged.
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getScaledImageUrl(this.activity, localOrderItemInfo.image, 0), holder.image, 0, 0, null, 0);
                // A null or empty status hides the label so a reused row does not keep an
                // earlier status.
                if ((localOrderItemInfo.status == null) || (localOrderItemInfo.status.equals(""))) {
                    holder.statusText.setVisibility(View.GONE);
                } else {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(localOrderItemInfo.status);
                }
                holder.nameText.setText(localOrderItemInfo.productName);
                holder.specText.setText(localOrderItemInfo.spec);
                // price is dereferenced here, so every product item must carry one.
                holder.priceText.setText(localOrderItemInfo.price.getDisplayText());
                // The quantity is appended right after the label string; for example, a quantity
                // of 3 shows the label followed by 3.
                holder.quantityText.setText(this.activity.getString(R.string.order_quantity) + localOrderItemInfo.quantity);
                // A null action list hides both buttons. Otherwise each button is shown only if
                // its index exists and holds a non-null action, so a one-entry list shows button A
                // and hides button B.
                if (localOrderItemInfo.actions != null) {
                    if ((localOrderItemInfo.actions.size() > 0) && (localOrderItemInfo.actions.get(0) != null)) {
                        holder.actionAText.setVisibility(View.VISIBLE);
                        holder.actionAText.setText(localOrderItemInfo.actions.get(0).title);
                        // Types 244 and 245 get the alternate background and a resource text
                        // color; every other type gets white text.
                        if ((localOrderItemInfo.actions.get(0).type != 244) && (localOrderItemInfo.actions.get(0).type != 245)) {
                            holder.actionAText.setBackgroundResource(R.drawable.order_action);
                            holder.actionAText.setTextColor(Color.WHITE);
                        } else {
                            holder.actionAText.setBackgroundResource(R.drawable.order_action_light);
                            holder.actionAText.setTextColor(this.activity.getResources().getColor(R.color.order_action_light_text));
                        }
                        // Button A's listener receives the whole item, not just the first action.
                        holder.actionAText.setOnClickListener(new OrderActionClickListener(this, localOrderItemInfo));
                    } else {
                        holder.actionAText.setVisibility(View.GONE);
                    }
                    if ((localOrderItemInfo.actions.size() > 1) && (localOrderItemInfo.actions.get(1) != null)) {
                        holder.actionBText.setVisibility(View.VISIBLE);
                        holder.actionBText.setText(localOrderItemInfo.actions.get(1).title);
                        if ((localOrderItemInfo.actions.get(1).type != 244) && (localOrderItemInfo.actions.get(1).type != 245)) {
                            holder.actionBText.setBackgroundResource(R.drawable.order_action);
                            holder.actionBText.setTextColor(Color.WHITE);
                        } else {
                            holder.actionBText.setBackgroundResource(R.drawable.order_action_light);
                            holder.actionBText.setTextColor(this.activity.getResources().getColor(R.color.order_action_light_text));
                        }
                        // Button B uses its own listener class, OrderActionClickListenerB, which
                        // also receives the whole item.
                        holder.actionBText.setOnClickListener(new OrderActionClickListenerB(this, localOrderItemInfo));
                    } else {
                        holder.actionBText.setVisibility(View.GONE);
                    }
                } else {
                    holder.actionAText.setVisibility(View.GONE);
                    holder.actionBText.setVisibility(View.GONE);
                }
                // A new row listener is attached on every bind, replacing any listener already on
                // a recycled view.
                localView.setOnClickListener(new OrderItemClickListener(this, localOrderItemInfo));
            } else {
                OrderSummaryHolder localOrderSummaryHolder;
                if ((localView != null) && (localView.getTag() != null)) {
                    localOrderSummaryHolder = (OrderSummaryHolder) localView.getTag();
                } else {
                    localOrderSummaryHolder = new OrderSummaryHolder(this);
                    localView = this.inflater.inflate(R.layout.orderdetail_summary, null);
                    localOrderSummaryHolder.subtotalText = ((TextView) localView.findViewById(R.id.tv_orderdetail_subtotal));
                    localOrderSummaryHolder.shippingFeeText = ((TextView) localView.findViewById(R.id.tv_orderdetail_shippingfee));
                    localOrderSummaryHolder.totalText = ((TextView) localView.findViewById(R.id.tv_orderdetail_total));
                    localOrderSummaryHolder.addressText = ((TextView) localView.findViewById(R.id.tv_orderdetail_shipping_address));
                    localOrderSummaryHolder.receiverNameText = ((TextView) localView.findViewById(R.id.tv_orderdetail_shipping_name));
                }
                // The summary texts come from orderDetail rather than from the item, so every
                // summary row shows the same totals and address.
                localOrderSummaryHolder.subtotalText.setText(this.orderDetail.priceSummary.subtotal);
                localOrderSummaryHolder.shippingFeeText.setText(this.orderDetail.priceSummary.shippingFee);
                localOrderSummaryHolder.totalText.setText(this.orderDetail.priceSummary.total);
                localOrderSummaryHolder.addressText.setText(this.orderDetail.shipping.address);
                localOrderSummaryHolder.receiverNameText.setText(this.orderDetail.shipping.receiverName);
            }
        }
        // Returns null when the item is null and no recycled view was passed in.
        return localView;
    }
}
