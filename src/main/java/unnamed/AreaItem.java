package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An area of the country (province, city or district) and the areas in it.
 */
public class AreaItem implements Serializable
{
    public int id;
    public String name;
    public ArrayList<AreaItem> children;

    public AreaItem(JSONObject node)
    {
        id = node.optInt("id");
        name = JsonNode.text(node, "name");
        children = JsonNode.list(node.optJSONArray("children"), AreaItem::new);
    }
}
