package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the app starts with: its home tabs and the items of its menu.
 */
public class StartData implements Serializable
{
    public LoadResult result;
    public String title;
    public ArrayList<ActionItem> tabs;
    public ArrayList<ActionItem> menu;
    /** Links of the shop login screen, such as its terms and its help. */
    public String primaryLink;
    public String secondaryLink;
    public HtmlModeConfig htmlMode;

    public StartData(JSONObject node)
    {
        result = new LoadResult(node.optJSONObject("StatusInfo"));
        title = JsonNode.text(node, "title");
        tabs = ActionItem.listFrom(node.optJSONArray("tabs"));
        menu = ActionItem.listFrom(node.optJSONArray("menu"));
        primaryLink = JsonNode.text(node, "primaryLink");
        secondaryLink = JsonNode.text(node, "secondaryLink");
        htmlMode = new HtmlModeConfig(node.has("htmlMode") ? node.optJSONObject("htmlMode") : new JSONObject());
    }
}
