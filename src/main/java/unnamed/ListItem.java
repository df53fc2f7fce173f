package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a plain list: an HTML title, its pictures (the first one is the row's icon, "" for
 * none), a time ("" for none) and the action it opens; a personal center entry also has a
 * subtitle, a count and a badge ("" for none).
 */
public class ListItem implements Serializable
{
    public String title;
    public ArrayList<String> images = new ArrayList<String>();
    public String time;
    public String subtitle;
    public String count;
    public String badge;
    public ActionItem action;

    public ListItem(JSONObject node)
    {
        title = JsonNode.text(node, "title");
        JSONArray array = node.optJSONArray("images");
        for (int i = 0; array != null && i < array.length(); i++)
            images.add(array.optString(i));
        time = JsonNode.text(node, "time");
        subtitle = JsonNode.text(node, "subtitle");
        count = JsonNode.text(node, "count");
        badge = JsonNode.text(node, "badge");
        JSONObject action = node.optJSONObject("action");
        this.action = action == null ? null : new ActionItem(action);
    }
}
