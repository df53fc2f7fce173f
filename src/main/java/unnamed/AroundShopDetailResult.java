package unnamed;

import org.json.JSONObject;

/**
 * The reply with a nearby shop's detail; detail is null when the shop is not there.
 */
public class AroundShopDetailResult
{
    public ShopItem detail;

    public AroundShopDetailResult(JSONObject node)
    {
        if (node.optJSONObject("detail") != null)
            detail = new ShopItem(node.optJSONObject("detail"));
    }
}
