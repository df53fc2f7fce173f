package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * HTML mode, as the start data asks for it: the web app's start URL, whether its tools and floating
 * buttons show, and its splash picture with the actions of the menu (the first one is the
 * splash's link when linkType is 0). An empty startUrl means the app's own screens.
 */
public class HtmlModeConfig implements Serializable
{
    public String startUrl;
    public boolean showTools;
    public boolean floatingButtonsEnabled;
    public int linkType;
    public String splashImage;
    public ArrayList<ActionItem> actions;

    public HtmlModeConfig(JSONObject node)
    {
        startUrl = JsonNode.text(node, "startUrl");
        showTools = node.optBoolean("showTools");
        floatingButtonsEnabled = node.optBoolean("floatingButtonsEnabled");
        linkType = node.optInt("linkType");
        splashImage = JsonNode.text(node, "splashImage");
        actions = ActionItem.listFrom(node.optJSONArray("actions"));
    }
}
