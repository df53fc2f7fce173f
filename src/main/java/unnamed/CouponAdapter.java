/*
 * Lists coupons for MyCouponActivity, one item_my_coupon row each, with the title and the
 * discount's name and value. Rows whose logId is positive show Accept and Reject buttons, and each
 * button starts a background task for that logId. The adapter copies the list it is given, both in
 * the constructor and in setItems.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3440073.MyCouponActivity;
import cn.zhui.client3440073.R;

import java.util.ArrayList;

/**
 * The rows of my coupons: title and discount; an offered coupon has Accept and Reject buttons.
 * It keeps its own copy of the list, which setItems replaces.
 */
public class CouponAdapter extends BaseAdapter
{
    private final MyCouponActivity activity;
    private final LayoutInflater inflater;
    private ArrayList<CouponItem> items;

    public CouponAdapter(MyCouponActivity activity, Context context, ArrayList<CouponItem> coupons)
    {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        // The copy is shallow: the CouponItem objects are shared, but adding to or removing from
        // the caller's list does not change the rows until setItems is called.
        items = new ArrayList<CouponItem>(coupons);
    }

    public void setItems(ArrayList<CouponItem> coupons)
    {
        items = new ArrayList<CouponItem>(coupons);
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Child views are looked up on every bind, since no holder is kept in the row's tag.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_my_coupon, parent, false);
        final CouponItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.coupon_title)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.coupon_discount)).setText(item.discountAmount.name + " " + item.discountAmount.value);
        View accept = convertView.findViewById(R.id.coupon_accept);
        View reject = convertView.findViewById(R.id.coupon_reject);
        // The same test sets both buttons: a logId of 5 shows them, while 0 or a negative value
        // hides them.
        accept.setVisibility(item.logId > 0 ? View.VISIBLE : View.GONE);
        reject.setVisibility(item.logId > 0 ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind, so a recycled row acts on its current coupon's logId.
        // Each tap starts a new thread, so a double tap sends two requests.
        accept.setOnClickListener(v -> new Thread(new AcceptCouponTask(activity, item.logId)).start());
        reject.setOnClickListener(v -> new Thread(new RejectCouponTask(activity, item.logId)).start());
        return convertView;
    }
}
