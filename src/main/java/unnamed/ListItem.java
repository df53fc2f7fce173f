package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a plain list: an HTML title, its pictures (the first one is the row's icon, "" for
 * none), a time ("" for none) and the action it opens.
 */
public class ListItem implements Serializable
{
    public String title;
    public ArrayList<String> images = new ArrayList<String>();
    public String time;
    public ActionItem action;

    public ListItem(JSONObject node)
    {
        title = JsonNode.text(node, "title");
        JSONArray array = node.optJSONArray("images");
        for (int i = 0; array != null && i < array.length(); i++)
            images.add(array.optString(i));
        time = JsonNode.text(node, "time");
        JSONObject action = node.optJSONObject("action");
        this.action = action == null ? null : new ActionItem(action);
    }
}
