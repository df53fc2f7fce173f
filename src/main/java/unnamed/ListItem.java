package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Placeholder of the lists group's ListItem with only what the order group's files use: an entry
 * of a list and the action it opens.
 */
public class ListItem implements Serializable
{
    public ActionItem action;

    public ListItem(JSONObject node)
    {
        action = new ActionItem(node.optJSONObject("action"));
    }
}
