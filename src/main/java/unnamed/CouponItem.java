package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Placeholder of the coupon group's CouponItem with only what the order group's files use: a
 * coupon of a shop (type 0 none, 1 cash, 3 points), its amounts and whether it is chosen.
 */
public class CouponItem implements Serializable
{
    public int id;
    public int type;
    public AmountInfo originalAmount;
    public AmountInfo discountAmount;
    public boolean selected;

    public CouponItem(JSONObject node)
    {
        id = node.optInt("id");
        type = node.optInt("type");
        originalAmount = new AmountInfo(node.optJSONObject("originalAmount"));
        discountAmount = new AmountInfo(node.optJSONObject("discountAmount"));
        selected = node.optBoolean("selected");
    }
}
