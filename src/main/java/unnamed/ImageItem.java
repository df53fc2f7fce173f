package unnamed;

import org.json.JSONObject;

/**
 * A picture of a list page; tapping it reloads the list filtered by it (by its id, or with its
 * param as the list's query).
 */
public class ImageItem
{
    public String id;
    public String imageUrl;
    public String param;

    public ImageItem(JSONObject node)
    {
        id = JsonNode.text(node, "id");
        imageUrl = JsonNode.text(node, "imageUrl");
        param = JsonNode.text(node, "param");
    }
}
