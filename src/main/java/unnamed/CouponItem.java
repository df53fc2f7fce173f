package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A coupon: its kind (0 none, 1 cash, 3 points), amounts and the action that opens it. An offered
 * coupon, which the user may accept or reject, has the logId of its offer.
 */
public class CouponItem implements Serializable
{
    public int id;
    public int logId;
    public int type;
    public String title = "";
    public AmountInfo originalAmount;
    public AmountInfo discountAmount;
    public boolean selected;
    public ActionItem action;

    public CouponItem(JSONObject node)
    {
        id = node.optInt("id");
        logId = node.optInt("logId");
        type = node.optInt("type");
        title = JsonNode.text(node, "title");
        originalAmount = new AmountInfo(node.optJSONObject("originalAmount"));
        discountAmount = new AmountInfo(node.optJSONObject("discountAmount"));
        selected = node.optBoolean("selected");
        if (node.optJSONObject("action") != null)
            action = new ActionItem(node.optJSONObject("action"));
    }
}
