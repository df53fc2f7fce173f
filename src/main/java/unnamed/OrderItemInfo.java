package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of an order's detail: a product line, or without a product the order's totals.
 */
public class OrderItemInfo implements Serializable
{
    /** Opens the product; null on the totals row. */
    public ActionItem product;
    public String image;
    public String status;
    public String productName;
    public String spec;
    public AmountInfo price;
    public int quantity;
    public ArrayList<ActionItem> actions;

    public OrderItemInfo(JSONObject node)
    {
        if (node.optJSONObject("product") != null)
            product = new ActionItem(node.optJSONObject("product"));
        image = JsonNode.text(node, "image");
        status = JsonNode.text(node, "status");
        productName = JsonNode.text(node, "productName");
        spec = JsonNode.text(node, "spec");
        price = new AmountInfo(node.optJSONObject("price"));
        quantity = node.optInt("quantity");
        actions = ActionItem.listFrom(node.optJSONArray("actions"));
    }
}
