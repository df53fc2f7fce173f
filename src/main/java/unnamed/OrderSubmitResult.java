package unnamed;

import org.json.JSONObject;

/**
 * An order confirmation priced again: how many are ordered and what the coupon and the points
 * take off (values "" when none is used).
 */
public class OrderSubmitResult
{
    public LoadResult status;
    public Summary summary;
    public Points points;

    public OrderSubmitResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        summary = new Summary(node.optJSONObject("summary"));
        points = new Points(node.optJSONObject("points"));
    }

    public static class Summary
    {
        public int count;
        public AmountInfo coupon;

        Summary(JSONObject node)
        {
            count = node == null ? 0 : node.optInt("count");
            coupon = new AmountInfo(node == null ? null : node.optJSONObject("coupon"));
        }
    }

    public static class Points
    {
        public AmountInfo amount;

        Points(JSONObject node)
        {
            amount = new AmountInfo(node == null ? null : node.optJSONObject("amount"));
        }
    }
}
