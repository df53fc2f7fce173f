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
    /** The areas a list of nearby shops can be narrowed to. */
    public ArrayList<AreaItem> districts = new ArrayList<AreaItem>();
    /** The icon of a category tab: 10 and 11 have one. */
    public int iconType;
    /** The action a list item opens when tapped. */
    public boolean isDefault;
    /** The id of the picture a list is narrowed to, "" for none. */
    public String filterId = "";
    /** Marked as the chosen one of a set of options. */
    public boolean selected;
    public boolean enabled = true;
    /**
     * Of a payment: the ways to pay, its server ("" the configured one), parameters added to its
     * request (starting with "&"), the result code once paid and the cache mode.
     */
    public ArrayList<ActionItem> payTypeList;
    public String serverUrl = "";
    public String extraParams = "";
    public int uiControl;
    public int cacheMode;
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
        districts = JsonNode.list(node.optJSONArray("districts"), AreaItem::new);
        iconType = node.optInt("iconType");
        isDefault = node.optBoolean("isDefault");
        selected = node.optBoolean("selected");
        enabled = node.optBoolean("enabled", true);
        payTypeList = listFrom(node.optJSONArray("payTypeList"));
        serverUrl = JsonNode.text(node, "serverUrl");
        extraParams = JsonNode.text(node, "extraParams");
        uiControl = node.optInt("uiControl");
        cacheMode = node.optInt("cacheMode");
        linkUrl = JsonNode.text(node, "linkUrl");
        commentMode = node.optBoolean("commentMode");
    }

    public static ArrayList<ActionItem> listFrom(JSONArray array)
    {
        return JsonNode.list(array, ActionItem::new);
    }
}
