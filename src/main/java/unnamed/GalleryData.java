package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a list screen: feed items or image items, the category tabs, the page count, the
 * title and (in the status) the menu's actions.
 */
public class GalleryData implements PageData
{
    public LoadResult status;
    public String title;
    public ArrayList<FeedItem> feedItems;
    public ArrayList<ImageItem> imageItems;
    public ArrayList<ActionItem> categories;
    public PageInfo pageInfo;

    public GalleryData(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        title = JsonNode.text(node, "title");
        feedItems = JsonNode.list(node.optJSONArray("feedItems"), FeedItem::new);
        imageItems = JsonNode.list(node.optJSONArray("imageItems"), ImageItem::new);
        categories = ActionItem.listFrom(node.optJSONArray("categories"));
        pageInfo = new PageInfo(node.optJSONObject("pageInfo"));
    }

    public String getTitle()
    {
        return title;
    }

    public ArrayList<ActionItem> getActions()
    {
        return status.actions;
    }

    public static class PageInfo
    {
        public int pageCount;

        PageInfo(JSONObject node)
        {
            pageCount = node == null ? 0 : node.optInt("pageCount");
        }
    }
}
