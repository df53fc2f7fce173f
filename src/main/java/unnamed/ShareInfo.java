package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Placeholder (the content group owns this class): a content page as ApiClient.loadPage returns
 * it, with only the members the shop's commodity page uses (its body is the page's html).
 */
public class ShareInfo implements Serializable, PageData
{
    public LoadResult status;
    public String title;
    public String html;
    public ArrayList<ActionItem> actions;

    public ShareInfo(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        title = JsonNode.text(node, "title");
        html = JsonNode.text(node, "html");
        actions = ActionItem.listFrom(node.optJSONArray("actions"));
    }

    public String getTitle()
    {
        return title;
    }

    public ArrayList<ActionItem> getActions()
    {
        return actions;
    }
}
