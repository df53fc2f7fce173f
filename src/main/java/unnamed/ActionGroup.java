package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of an action view: kind 0 opens its first item, 1 is a checkbox, 2 an input box.
 */
public class ActionGroup implements Serializable
{
    public int kind;
    public String title = "";
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ActionGroup(JSONObject node)
    {
        kind = node.optInt("kind");
        title = JsonNode.text(node, "title");
        items = ActionItem.listFrom(node.optJSONArray("items"));
    }
}
