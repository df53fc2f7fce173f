package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shop endpoints of the API server stand-in: commodity pages, goods pages, the login check,
 * the cart count and comments. Seed: shop.json; comments are kept in memory.
 */
final class ShopApi
{
    private static JSONObject seed;
    private static JSONArray comments;
    private static long lastCommentId;

    static void register(ApiServer server) throws Exception
    {
        seed = ApiServer.seed("shop.json");
        comments = seed.getJSONArray("comments");
        lastCommentId = comments.length();
        server.route("/content/Page", ShopApi::page);
        server.route("/weshop/goods/WsGoodsDetail", ShopApi::goods);
        server.route("/weshop/login/WsUserLoginCheck", request -> {
            JSONObject user = user(request);
            return user == null ? ApiServer.reply(false, "Not logged in") : ApiServer.reply(true, "")
                    .put("userId", user.get("userId").toString()).put("userName", user.getString("userName"))
                    .put("userToken", user.getString("token"));
        });
        server.route("/weshop/order/WsShopCartListSimple", request -> {
            JSONObject user = user(request);
            JSONArray cart = user == null ? null : seed.getJSONObject("carts").optJSONArray(user.get("userId").toString());
            int count = 0;
            for (int i = 0; cart != null && i < cart.length(); i++)
                count += cart.getJSONObject(i).getInt("count");
            return ApiServer.reply(true, "").put("count", count);
        });
        server.route("/weshop/shop/WsCommentDelete", ShopApi::deleteComment);
    }

    /** The user the request's LoginStr belongs to, or null. */
    static JSONObject user(ApiServer.Request request) throws Exception
    {
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; i < users.length(); i++)
            if (!request.param("LoginStr").equals("") && users.getJSONObject(i).getString("loginStr").equals(request.param("LoginStr")))
                return users.getJSONObject(i);
        return null;
    }

    private static JSONObject page(ApiServer.Request request) throws Exception
    {
        JSONObject page = seed.getJSONObject("pages").optJSONObject(request.param("ActionID"));
        if (page == null)
            return ApiServer.reply(false, "This page is gone");
        return ApiServer.reply(true, "").put("title", page.getString("title")).put("body", page.getJSONObject("body").toString());
    }

    private static JSONObject goods(ApiServer.Request request) throws Exception
    {
        JSONObject goods = seed.getJSONObject("goods").optJSONObject(request.param("GoodsID"));
        if (goods == null)
            return ApiServer.reply(false, "These goods are gone");
        JSONObject reply = new JSONObject(goods.toString());
        return reply.put("comments", comments(request, goods.getLong("shopId"), request.intParam("GoodsID", 0), false))
                .put("StatusInfo", new JSONObject().put("success", true));
    }

    /** The comments on a shop's subject, newest first, only the user's own when mine is set. */
    static synchronized JSONArray comments(ApiServer.Request request, long shopId, long thematicId, boolean mine) throws Exception
    {
        JSONObject me = user(request);
        JSONArray list = new JSONArray();
        for (int i = comments.length() - 1; i >= 0; i--)
        {
            JSONObject comment = comments.getJSONObject(i);
            boolean own = me != null && comment.getLong("userId") == me.getLong("userId");
            if (comment.getLong("shopId") == shopId && comment.getLong("thematicId") == thematicId && (own || !mine))
                list.put(reply(comment, own));
        }
        return list;
    }

    /** A stored comment as the app reads it, with its writer's name and picture. */
    static JSONObject reply(JSONObject comment, boolean own) throws Exception
    {
        JSONObject writer = null;
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; i < users.length(); i++)
            if (users.getJSONObject(i).getLong("userId") == comment.getLong("userId"))
                writer = users.getJSONObject(i);
        return new JSONObject(comment.toString()).put("userName", writer.getString("userName"))
                .put("avatarUrl", writer.getString("avatarUrl")).put("gender", writer.getInt("gender"))
                .put("subtitle", comment.getString("time")).put("deletable", own);
    }

    private static synchronized JSONObject deleteComment(ApiServer.Request request) throws Exception
    {
        JSONObject me = user(request);
        for (int i = 0; i < comments.length(); i++)
            if (comments.getJSONObject(i).getLong("commentId") == request.intParam("CommentID", 0))
            {
                if (me == null || comments.getJSONObject(i).getLong("userId") != me.getLong("userId"))
                    return ApiServer.reply(false, "You can only delete your own comments");
                comments.remove(i);
                return ApiServer.reply(true, "Deleted");
            }
        return ApiServer.reply(false, "This comment is gone");
    }
}
