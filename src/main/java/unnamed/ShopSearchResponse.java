/*
 * Parses one page of a shop search: status, the thumbnail items and the paging position. The
 * position is page 0 of 0 when the paging object is absent.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a shop's items found by category and keywords.
 */
public class ShopSearchResponse
{
    public LoadResult result;
    public ArrayList<ThumbnailInfo> items;
    /**
     * Created eagerly so paging is never null.
     */
    public Paging paging = new Paging();

    public static class Paging
    {
        public int currentPage, pageCount;
    }

    public ShopSearchResponse(JSONObject node)
    {
        result = new LoadResult(node.optJSONObject("StatusInfo"));
        items = JsonNode.list(node.optJSONArray("items"), ThumbnailInfo::new);
        JSONObject paging = node.optJSONObject("paging");
        this.paging.currentPage = paging == null ? 0 : paging.optInt("currentPage");
        this.paging.pageCount = paging == null ? 0 : paging.optInt("pageCount");
    }
}
