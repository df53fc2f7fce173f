package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action the server offers: its type tells ActionDispatcher what it opens, actionParam is the
 * query string of what it opens.
 */
public class ActionItem implements Serializable
{
    public int type;
    public int actionId;
    public int zid;
    public int subType;
    public int displayType;
    public String title = "";
    public String imageUrl = "";
    public String baseUrl = "";
    public String actionParam = "";
    public String sourceId = "";
    public boolean keepHistory;
    /** The address a list loads from (WeShopCommentListView). */
    public String linkUrl = "";
    /** An evaluation page sends a comment instead of finishing an order. */
    public boolean commentMode;

    public ActionItem()
    {
    }

    public ActionItem(JSONObject node)
    {
        type = node.optInt("type");
        actionId = node.optInt("actionId");
        zid = node.optInt("zid");
        subType = node.optInt("subType");
        displayType = node.optInt("displayType");
        title = JsonNode.text(node, "title");
        imageUrl = JsonNode.text(node, "imageUrl");
        baseUrl = JsonNode.text(node, "baseUrl");
        actionParam = JsonNode.text(node, "actionParam");
        sourceId = JsonNode.text(node, "sourceId");
        keepHistory = node.optBoolean("keepHistory");
        linkUrl = JsonNode.text(node, "linkUrl");
        commentMode = node.optBoolean("commentMode");
    }

    public static ArrayList<ActionItem> listFrom(JSONArray array)
    {
        return JsonNode.list(array, ActionItem::new);
    }
}
