package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A row of the cart: a shop (shopName null) with its amount, count and discount, or one of its
 * items (shopName the item's name) with its price and quantity.
 */
public class CartGroup implements Serializable
{
    public String shopName;
    public double price;
    public int quantity;
    public int shopIndex;
    public String itemTitle;
    public String subtitle;
    public String amount = "";
    public OrderCartExtra countInfo = new OrderCartExtra(null);
    public boolean hasDiscount;
    public int tagType;
    public String tag;
    public int discountType;
    public String discountText;

    public CartGroup(JSONObject node)
    {
        shopName = node.has("shopName") ? node.optString("shopName") : null;
        price = node.optDouble("price", 0);
        quantity = node.optInt("quantity");
        shopIndex = node.optInt("shopIndex");
        itemTitle = JsonNode.text(node, "itemTitle");
        subtitle = JsonNode.text(node, "subtitle");
        countInfo.count = node.optInt("count");
        hasDiscount = node.optBoolean("hasDiscount");
        tagType = node.optInt("tagType");
        tag = JsonNode.text(node, "tag");
        discountType = node.optInt("discountType");
        discountText = JsonNode.text(node, "discountText");
    }
}
