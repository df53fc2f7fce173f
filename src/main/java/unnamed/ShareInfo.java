package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Placeholder (the content group owns this class): a content page as ApiClient.loadPage returns
 * it, with only the members the shop's commodity page uses.
 */
public class ShareInfo implements Serializable, PageData
{
    public LoadResult status;
    public Content content = new Content();
    public String title = "";

    /** The page's body. */
    public static class Content implements Serializable
    {
        public String body = "";
    }

    public ShareInfo(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        content.body = JsonNode.text(node, "body");
        title = JsonNode.text(node, "title");
    }

    public String getTitle()
    {
        return title;
    }

    public ArrayList<ActionItem> getActions()
    {
        return status.actions;
    }
}
