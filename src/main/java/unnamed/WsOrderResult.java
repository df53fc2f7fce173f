package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order to confirm: the product, its price and quantity, the coupons and points it may use,
 * where it goes, and the action that submits it. quantity is what the user has chosen.
 */
public class WsOrderResult implements Serializable
{
    public LoadResult status;
    public String orderId;
    public String title;
    public double price;
    public int quantity;
    public int maxQuantity;
    public double shippingFee;
    public int points;
    public ArrayList<CouponItem> coupons;
    /** Where the order goes; id 0 when the user has no address yet. */
    public ReceiverAddress address;
    public ActionItem linkAction;

    public WsOrderResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        orderId = JsonNode.text(node, "orderId");
        title = JsonNode.text(node, "title");
        price = node.optDouble("price", 0);
        quantity = node.optInt("quantity");
        maxQuantity = node.optInt("maxQuantity");
        shippingFee = node.optDouble("shippingFee", 0);
        points = node.optInt("points");
        coupons = JsonNode.list(node.optJSONArray("coupons"), CouponItem::new);
        address = new ReceiverAddress(node.optJSONObject("address"));
        if (node.optJSONObject("linkAction") != null)
            linkAction = new ActionItem(node.optJSONObject("linkAction"));
    }
}
