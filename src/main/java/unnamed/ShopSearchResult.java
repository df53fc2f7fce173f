/*
 * Parses a page of nearby shops: status, optional page info, the shop list and the menu actions.
 * It exposes the actions and an empty title through PageData.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of nearby shops, with the actions the page offers in the menu.
 */
public class ShopSearchResult implements Serializable, PageData
{
    public LoadResult status;
    public PageInfo pageInfo;
    public ArrayList<ShopItem> shops;
    public ArrayList<ActionItem> actions;

    public ShopSearchResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        // Unlike paging in the other parsers here, pageInfo stays null when the object is missing,
        // so readers must check it.
        if (node.optJSONObject("pageInfo") != null)
            pageInfo = new PageInfo(node.optJSONObject("pageInfo"));
        shops = JsonNode.list(node.optJSONArray("shops"), ShopItem::new);
        actions = ActionItem.listFrom(node.optJSONArray("actions"));
    }

    public String getTitle()
    {
        // The page has no title of its own.
        return "";
    }

    public ArrayList<ActionItem> getActions()
    {
        return actions;
    }

    /** The page shown and how many there are. */
    public static class PageInfo implements Serializable
    {
        public int pageIndex;
        public int pageCount;

        PageInfo(JSONObject node)
        {
            pageIndex = node.optInt("pageIndex");
            pageCount = node.optInt("pageCount");
        }
    }
}
