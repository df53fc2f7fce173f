package unnamed;

import org.json.JSONObject;

/**
 * A payment trade made by the server for an order: what the payment SDK is handed (Alipay's
 * order string, UnionPay's trade number) and the key its answer is checked with.
 */
public class PayResponse
{
    public LoadResult status;
    public String orderInfo;
    public String verifyKey;

    public PayResponse(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        orderInfo = JsonNode.text(node, "orderInfo");
        verifyKey = JsonNode.text(node, "verifyKey");
    }
}
