/*
 * Parses an order detail reply into its status, id, product rows, price totals, shipping details
 * and the order's actions. The totals and the shipping details are held in nested classes.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's detail: its rows, its totals, where it is shipped and what can be done with it.
 */
public class OrderDetailModel implements Serializable
{
    public LoadResult status;
    public String orderId;
    public ArrayList<OrderItemInfo> items;
    public PriceSummary priceSummary;
    public Shipping shipping;
    public ArrayList<ActionItem> actions;

    public OrderDetailModel(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        orderId = JsonNode.text(node, "orderId");
        items = JsonNode.list(node.optJSONArray("items"), OrderItemInfo::new);
        // The totals and the shipping are always constructed, even when their keys are missing, so
        // callers never get null for these two fields.
        priceSummary = new PriceSummary(node.optJSONObject("priceSummary"));
        shipping = new Shipping(node.optJSONObject("shipping"));
        // These are the order-level actions. Each row also carries its own action list.
        actions = ActionItem.listFrom(node.optJSONArray("actions"));
    }

    public static class PriceSummary implements Serializable
    {
        public String subtotal;
        public String shippingFee;
        public String total;

        PriceSummary(JSONObject node)
        {
            subtotal = JsonNode.text(node, "subtotal");
            shippingFee = JsonNode.text(node, "shippingFee");
            total = JsonNode.text(node, "total");
        }
    }

    public static class Shipping implements Serializable
    {
        public String address;
        public String receiverName;

        Shipping(JSONObject node)
        {
            address = JsonNode.text(node, "address");
            receiverName = JsonNode.text(node, "receiverName");
        }
    }
}
