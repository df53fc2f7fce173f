package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The coupon endpoints of the API server stand-in: each user's coupons (by LoginStr) in pages,
 * the coupons offered to the user (accept or reject), and redeeming a coupon by its key. Users
 * other than those in the seed start with no coupons. Seed: coupon.json.
 */
final class CouponApi
{
    static void register(ApiServer server) throws Exception
    {
        final JSONObject seed = ApiServer.seed("coupon.json");
        JSONArray menu = seed.getJSONArray("menu");
        for (int i = 0; i < menu.length(); i++)
            server.menu.put(menu.get(i));
        final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
        server.route("/weshop/coupon/wsusercouponlist", request -> {
            synchronized (users)
            {
                JSONObject user = user(seed, users, request);
                JSONArray all = user.getJSONArray("coupons");
                int size = request.intParam("PageSize", all.length());
                int page = request.intParam("CurrentPage", 1);
                JSONArray coupons = new JSONArray();
                for (int i = (page - 1) * size; i >= 0 && i < all.length() && i < page * size; i++)
                    coupons.put(all.get(i));
                int totalPage = size > 0 ? (all.length() + size - 1) / size : 1;
                return ApiServer.reply(true, "").put("coupons", coupons)
                        .put("extraCoupons", page == 1 ? user.getJSONArray("offers") : new JSONArray())
                        .put("pageInfo", new JSONObject().put("totalPage", totalPage).put("totalCount", all.length()));
            }
        });
        server.route("/weshop/coupon/WsDrawCoupon", request -> {
            synchronized (users)
            {
                JSONObject user = user(seed, users, request);
                String key = request.param("key").trim().toUpperCase();
                JSONObject coupon = seed.getJSONObject("keys").optJSONObject(key);
                if (coupon == null)
                    return ApiServer.reply(false, "The key " + request.param("key") + " is not valid");
                JSONArray used = user.getJSONArray("keys");
                for (int i = 0; i < used.length(); i++)
                    if (used.getString(i).equals(key))
                        return ApiServer.reply(false, "You have redeemed this key already");
                used.put(key);
                coupon = add(user, new JSONObject(coupon.toString()));
                return ApiServer.reply(true, "").put("result", coupon);
            }
        });
        server.route("/weshop/coupon/WsAcceptCoupon", request -> answer(seed, users, request, true));
        server.route("/weshop/coupon/WsRejectCoupon", request -> answer(seed, users, request, false));
    }

    /** Accepts or rejects the offer of logId: either way it is no longer offered. */
    private static JSONObject answer(JSONObject seed, Map<String, JSONObject> users, ApiServer.Request request,
            boolean accept) throws Exception
    {
        synchronized (users)
        {
            JSONObject user = user(seed, users, request);
            JSONArray offers = user.getJSONArray("offers");
            for (int i = 0; i < offers.length(); i++)
            {
                JSONObject offer = offers.getJSONObject(i);
                if (offer.getInt("logId") == request.intParam("logId", -1))
                {
                    offers.remove(i);
                    offer.remove("logId");
                    if (accept)
                        add(user, offer);
                    return ApiServer.reply(true, accept ? "Coupon accepted" : "Coupon rejected");
                }
            }
            return ApiServer.reply(false, "This offer is not there");
        }
    }

    /** Gives the user the coupon, under a new id, first in the list. */
    private static JSONObject add(JSONObject user, JSONObject coupon) throws Exception
    {
        JSONArray coupons = user.getJSONArray("coupons");
        int id = 0;
        for (int i = 0; i < coupons.length(); i++)
            id = Math.max(id, coupons.getJSONObject(i).getInt("id"));
        coupon.put("id", id + 1);
        JSONArray list = new JSONArray().put(coupon);
        for (int i = 0; i < coupons.length(); i++)
            list.put(coupons.get(i));
        user.put("coupons", list);
        return coupon;
    }

    private static JSONObject user(JSONObject seed, Map<String, JSONObject> users, ApiServer.Request request)
            throws Exception
    {
        String login = request.param("LoginStr");
        if (!users.containsKey(login))
        {
            JSONObject start = seed.getJSONObject("users").optJSONObject(login);
            JSONObject user = new JSONObject(start != null ? start.toString() : "{\"coupons\": [], \"offers\": []}");
            users.put(login, user.put("keys", new JSONArray()));
        }
        return users.get(login);
    }
}
