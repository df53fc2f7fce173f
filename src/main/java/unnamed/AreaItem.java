package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Placeholder (the order group owns this type): an area, such as a district, by id and name.
 */
public class AreaItem implements Serializable
{
    public int id;
    public String name = "";

    public AreaItem(JSONObject node)
    {
        id = node.optInt("id");
        name = JsonNode.text(node, "name");
    }
}
