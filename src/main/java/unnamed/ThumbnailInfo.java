package unnamed;

import org.json.JSONObject;

/**
 * A recommended or found item: its picture, its name and the action that opens it.
 */
public class ThumbnailInfo
{
    public String imageUrl;
    public String name;
    public ActionItem action;

    public ThumbnailInfo(JSONObject node)
    {
        imageUrl = JsonNode.text(node, "imageUrl");
        name = JsonNode.text(node, "name");
        action = DetailData.action(node, "action");
    }
}
