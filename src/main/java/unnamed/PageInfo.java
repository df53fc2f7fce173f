package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a shop page shows: whether it has a cart badge, and whether that badge stays hidden
 * (hideCartBadge, ShopCartCountTask's showAnimator).
 */
public class PageInfo implements Serializable
{
    public boolean hideCartBadge;
    public Config config = new Config();

    public static class Config implements Serializable
    {
        public boolean showCart;
    }

    public PageInfo(JSONObject node)
    {
        node = node == null ? new JSONObject() : node;
        hideCartBadge = node.optBoolean("pageId");
        config.showCart = node.optJSONObject("config") != null && node.optJSONObject("config").optBoolean("showCart");
    }
}
