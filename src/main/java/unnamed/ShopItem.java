package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A nearby shop. A row of the list reads logoUrl and tagType, the detail imageUrl and discount
 * (1 shows the discount badge); distance is the server's text.
 */
public class ShopItem implements Serializable
{
    public int id;
    public String name = "";
    public String logoUrl = "";
    public String imageUrl = "";
    public String businessHours = "";
    public String distance = "";
    public String address = "";
    public String description = "";
    public String phone = "";
    public String detailUrl = "";
    public String tag = "";
    public int tagType;
    public int discount;

    public ShopItem(JSONObject node)
    {
        id = node.optInt("id");
        name = JsonNode.text(node, "name");
        logoUrl = JsonNode.text(node, "logoUrl");
        imageUrl = JsonNode.text(node, "imageUrl");
        businessHours = JsonNode.text(node, "businessHours");
        distance = JsonNode.text(node, "distance");
        address = JsonNode.text(node, "address");
        description = JsonNode.text(node, "description");
        phone = JsonNode.text(node, "phone");
        detailUrl = JsonNode.text(node, "detailUrl");
        tag = JsonNode.text(node, "tag");
        tagType = node.optInt("tagType");
        discount = node.optInt("discount");
    }
}
