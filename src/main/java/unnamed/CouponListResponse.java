package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the user's coupons, with the coupons offered to the user (extraCoupons).
 */
public class CouponListResponse
{
    public LoadResult status;
    public ArrayList<CouponItem> coupons;
    public ArrayList<CouponItem> extraCoupons;
    public PageInfo pageInfo;

    public CouponListResponse(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        coupons = JsonNode.list(node.optJSONArray("coupons"), CouponItem::new);
        extraCoupons = JsonNode.list(node.optJSONArray("extraCoupons"), CouponItem::new);
        if (node.optJSONObject("pageInfo") != null)
            pageInfo = new PageInfo(node.optJSONObject("pageInfo"));
    }

    /** How many pages and coupons there are in all. */
    public static class PageInfo
    {
        public int totalPage;
        public int totalCount;

        PageInfo(JSONObject node)
        {
            totalPage = node.optInt("totalPage");
            totalCount = node.optInt("totalCount");
        }
    }
}
