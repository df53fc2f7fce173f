package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page as the server sends it: its status, title, HTML, the actions its "action:N" links
 * open, how many pages it has and the original web page it was made from ("" when none). It is
 * the "HtmlPageInfo" extra of the screen that shows it.
 */
public class ShareInfo implements Serializable, PageData
{
    public LoadResult status;
    public String title;
    public String html;
    public ArrayList<ActionItem> actions;
    public int pageCount;
    public String orgUrl;

    public ShareInfo(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        title = JsonNode.text(node, "title");
        html = JsonNode.text(node, "html");
        actions = ActionItem.listFrom(node.optJSONArray("actions"));
        pageCount = node.optInt("pageCount");
        orgUrl = JsonNode.text(node, "orgUrl");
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
