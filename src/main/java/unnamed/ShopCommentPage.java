/*
 * Parses one page of shop comments: the status, the comment replies and the page position.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a shop's comments.
 */
public class ShopCommentPage
{
    public LoadResult status;
    /**
     * Created up front so pageInfo is never null, even when the JSON has no paging.
     */
    public PageIndex pageInfo = new PageIndex();
    public ArrayList<ReplyItem> comments;

    public static class PageIndex
    {
        public int pageIndex, pageCount;
    }

    public ShopCommentPage(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        comments = JsonNode.list(node.optJSONArray("comments"), ReplyItem::new);
        // Without a pageInfo object, both index and count stay 0.
        JSONObject paging = node.optJSONObject("pageInfo");
        pageInfo.pageIndex = paging == null ? 0 : paging.optInt("pageIndex");
        pageInfo.pageCount = paging == null ? 0 : paging.optInt("pageCount");
    }
}
