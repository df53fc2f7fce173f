package unnamed;

import org.json.JSONObject;

/**
 * The reply to redeeming a key: the coupon the user got.
 */
public class CouponDrawResponse
{
    public LoadResult status;
    public CouponItem result;

    public CouponDrawResponse(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        if (node.optJSONObject("result") != null)
            result = new CouponItem(node.optJSONObject("result"));
    }
}
