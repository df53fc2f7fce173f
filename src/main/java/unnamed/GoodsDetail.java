/*
 * Parses a shop goods page: the status, shop id, page info, goods block, comment replies and
 * picture items. GoodsInfo turns the skus array into two parallel arrays of ids and names.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A shop goods page: the goods with its pictures and SKUs, its comments and its buyers' pictures.
 */
public class GoodsDetail
{
    public LoadResult status;
    public long shopId;
    public PageInfo pageInfo;
    public GoodsInfo goodsInfo;
    public ArrayList<ReplyItem> comments;
    public ArrayList<PicItem> pictures;

    public GoodsDetail(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        shopId = node.optLong("shopId");
        pageInfo = new PageInfo(node.optJSONObject("pageInfo"));
        goodsInfo = new GoodsInfo(node.optJSONObject("goodsInfo"));
        comments = JsonNode.list(node.optJSONArray("comments"), ReplyItem::new);
        pictures = JsonNode.list(node.optJSONArray("pictures"), PicItem::new);
    }

    /** The goods: texts, pictures, SKUs, and the query that buying it sends. */
    public static class GoodsInfo
    {
        public String title, price, description, actionParam;
        public ArrayList<String> pictures;
        public long[] skuIds;
        public String[] skuNames;

        GoodsInfo(JSONObject node)
        {
            // An absent goodsInfo object gives an empty one, so every field gets its missing-key
            // value.
            node = node == null ? new JSONObject() : node;
            title = JsonNode.text(node, "title");
            price = JsonNode.text(node, "price");
            description = JsonNode.text(node, "description");
            actionParam = JsonNode.text(node, "actionParam");
            pictures = DetailData.strings(node.optJSONArray("pictures"));
            JSONArray skus = node.optJSONArray("skus");
            // A missing skus array sizes both arrays to zero, so the loop below never touches the
            // null array. For skus [{id:5,name:Red},{id:7,name:Blue}] the loop fills skuIds {5, 7}
            // and skuNames {Red, Blue}, so index i in one matches index i in the other.
            skuIds = new long[skus == null ? 0 : skus.length()];
            skuNames = new String[skuIds.length];
            for (int i = 0; i < skuIds.length; i++)
            {
                skuIds[i] = skus.optJSONObject(i).optLong("id");
                skuNames[i] = JsonNode.text(skus.optJSONObject(i), "name");
            }
        }
    }
}
