/*
 * Parses the cart JSON. Status, currency and cart groups are read directly. Each entry of the
 * shops array becomes a list of CartShopInfo rows and a list of CouponItem entries, both stored
 * under that shop's array index.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The shopping cart: each shop's row followed by its items, and by shop index the shop's notes
 * and its coupons.
 */
public class ShopCartResult implements Serializable
{
    public LoadResult status;
    public String currency;
    public ArrayList<CartGroup> items;
    public HashMap<Integer, ArrayList<CartShopInfo>> shopInfos = new HashMap<Integer, ArrayList<CartShopInfo>>();
    public HashMap<Integer, ArrayList<CouponItem>> couponLists = new HashMap<Integer, ArrayList<CouponItem>>();

    public ShopCartResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        currency = JsonNode.text(node, "currency");
        items = JsonNode.list(node.optJSONArray("items"), CartGroup::new);
        JSONArray shops = node.optJSONArray("shops");
        // The null check leaves both maps empty when there is no shops array; otherwise the shop
        // at index 2 fills key 2 of each map.
        for (int i = 0; shops != null && i < shops.length(); i++)
        {
            shopInfos.put(i, JsonNode.list(shops.optJSONObject(i).optJSONArray("infos"), info -> {
                // Each row starts as an empty CartShopInfo and is filled by hand with only
                // shopName, title and quantity.
                CartShopInfo shopInfo = new CartShopInfo(null);
                shopInfo.shopName = JsonNode.text(info, "shopName");
                shopInfo.title = JsonNode.text(info, "title");
                shopInfo.quantity = info.optInt("quantity");
                return shopInfo;
            }));
            couponLists.put(i, JsonNode.list(shops.optJSONObject(i).optJSONArray("coupons"), CouponItem::new));
        }
    }
}
