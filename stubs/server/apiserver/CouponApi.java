package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * The coupon and nearby-shop endpoints of the API server stand-in: each user's coupons (by
 * LoginStr) in pages, the coupons offered to the user (accept or reject), redeeming a coupon by
 * its key; nearby shops, nearest first, by area and keyword in pages, and a shop's detail. Users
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
        server.route("/weshop/shoploc/WsLocList", request -> shops(server, seed.getJSONArray("shops"), request));
        server.route("/weshop/shoploc/wslocdetails", request -> {
            JSONArray shops = seed.getJSONArray("shops");
            for (int i = 0; i < shops.length(); i++)
                if (shops.getJSONObject(i).getInt("id") == request.intParam("locId", -1))
                    return ApiServer.reply(true, "").put("detail", shop(server, shops.getJSONObject(i)));
            return ApiServer.reply(false, "This shop is not there");
        });
    }

    /** The shops of the area (0 for all) whose name has the keywords, nearest first, one page. */
    private static JSONObject shops(ApiServer server, JSONArray all, ApiServer.Request request) throws Exception
    {
        int area = request.intParam("areaId", 0);
        String keywords = request.param("keywords").toLowerCase();
        ArrayList<JSONObject> found = new ArrayList<JSONObject>();
        for (int i = 0; i < all.length(); i++)
        {
            JSONObject shop = all.getJSONObject(i);
            if ((area == 0 || shop.getInt("areaId") == area) && shop.getString("name").toLowerCase().contains(keywords))
                found.add(shop);
        }
        found.sort(Comparator.comparingInt(shop -> shop.optInt("meters")));
        int size = Math.max(1, request.intParam("PageSize", 10));
        int page = Math.max(1, request.intParam("CurrentPage", 1));
        JSONArray shops = new JSONArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++)
        {
            JSONObject shop = shop(server, found.get(i));
            shops.put(shop.put("logoUrl", shop.get("imageUrl")).put("tagType", shop.get("discount")));
        }
        return ApiServer.reply(true, "").put("shops", shops).put("pageInfo",
                new JSONObject().put("pageIndex", page).put("pageCount", (found.size() + size - 1) / size));
    }

    /** A copy of the shop with its distance as text and the full address of its picture. */
    private static JSONObject shop(ApiServer server, JSONObject seed) throws Exception
    {
        int meters = seed.getInt("meters");
        return new JSONObject(seed.toString()).put("imageUrl", server.url() + seed.getString("imageUrl"))
                .put("distance", meters < 1000 ? meters + " m" : meters / 100 / 10.0 + " km");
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
