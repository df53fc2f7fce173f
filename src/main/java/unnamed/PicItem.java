package unnamed;

import org.json.JSONObject;

/**
 * A buyer's picture of the goods and the buyer who took it.
 */
public class PicItem
{
    public String imageUrl;
    public long userId;

    public PicItem(JSONObject node)
    {
        imageUrl = JsonNode.text(node, "imageUrl");
        userId = node.optLong("userId");
    }
}
