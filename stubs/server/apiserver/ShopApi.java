package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The shop endpoints of the API server stand-in: goods pages, the login check, the cart count, a
 * shop's items, comments, picture uploads and the evaluations of OrderApi's finished orders. Seed:
 * shop.json; comments, pictures and evaluations are kept in memory.
 */
final class ShopApi
{
    private static JSONObject seed;
    private static Map<String, JSONObject> sessions;
    private static JSONArray comments;
    private static long lastCommentId;
    private static int pictures;

    static void register(ApiServer server) throws Exception
    {
        seed = ApiServer.seed("shop.json");
        sessions = server.sessions;
        comments = seed.getJSONArray("comments");
        lastCommentId = comments.length();
        server.route("/weshop/goods/WsGoodsDetail", ShopApi::goods);
        server.route("/weshop/login/WsUserLoginCheck", request -> {
            JSONObject user = user(request);
            return user == null ? ApiServer.reply(false, "Not logged in") : ApiServer.reply(true, "")
                    .put("userId", user.get("userId").toString()).put("userName", user.getString("userName"))
                    .put("userToken", user.getString("token"));
        });
        server.route("/weshop/order/WsShopCartListSimple",
                request -> ApiServer.reply(true, "").put("count", user(request) == null ? 0 : OrderApi.cartCount()));
        server.route("/weshop/shop/WsCommentDelete", ShopApi::deleteComment);
        JSONArray menu = seed.getJSONArray("menu");
        for (int i = 0; i < menu.length(); i++)
            server.menu.put(menu.get(i));
        server.route("/weshop/shop/WsCategories", request -> {
            JSONArray categories = new JSONArray();
            for (int i = 0; i < seed.getJSONArray("categories").length(); i++)
            {
                JSONObject category = seed.getJSONArray("categories").getJSONObject(i);
                categories.put(new JSONObject().put("actionId", category.getInt("id")).put("title", category.getString("name")));
            }
            return ApiServer.reply(true, "").put("categories", categories);
        });
        server.route("/weshop/shop/WsSearchItems", ShopApi::search);
        server.route("/weshop/shop/WsCommentList", request -> {
            JSONArray all = comments(request, request.intParam("ShopID", 0), request.intParam("ThematicID", 0), request.param("self").equals("1"));
            return page(all, request, "comments").put("StatusInfo", new JSONObject().put("success", true));
        });
        server.route("/weshop/shop/WsCommentSend", ShopApi::sendComment);
        server.route("/weshop/upload/WsPicUpload", request -> {
            if (java.util.Base64.getDecoder().decode(request.param("Picture")).length == 0)
                return ApiServer.reply(false, "The picture is empty");
            synchronized (ShopApi.class)
            {
                return ApiServer.reply(true, "").put("items", new JSONArray().put(new JSONObject().put("id", ++pictures)));
            }
        });
        server.route("/weshop/order/WsOrderFinish", request -> {
            synchronized (OrderApi.class)
            {
                JSONObject order = OrderApi.find("orders", request.param("OrderID"));
                if (order == null || order.getInt("status") != 8 || order.has("evaluation"))
                    return ApiServer.reply(false, "This order can't be evaluated");
                order.put("evaluation", request.param("msg")).put("pictures", request.param("PicIds"));
                return ApiServer.reply(true, "Thanks for your evaluation");
            }
        });
    }

    /** Page CurrentPage of PageSize of the list, with its paging under the given name. */
    private static JSONObject page(JSONArray all, ApiServer.Request request, String name) throws Exception
    {
        int size = request.intParam("PageSize", 20), page = request.intParam("CurrentPage", 1);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++)
            list.put(all.get(i));
        int count = Math.max(1, (all.length() + size - 1) / size);
        return new JSONObject().put(name, list).put("paging", new JSONObject().put("currentPage", page).put("pageCount", count))
                .put("pageInfo", new JSONObject().put("pageIndex", page).put("pageCount", count));
    }

    /** The shop's items of a category (0 all) whose names have the keywords. */
    private static JSONObject search(ApiServer.Request request) throws Exception
    {
        JSONArray found = new JSONArray();
        int id = 0;
        for (int i = 0; i < seed.getJSONArray("categories").length(); i++)
        {
            JSONObject category = seed.getJSONArray("categories").getJSONObject(i);
            for (int j = 0; j < category.getJSONArray("items").length(); j++)
            {
                String name = category.getJSONArray("items").getString(j);
                id++;
                if ((request.intParam("cid", 0) == 0 || request.intParam("cid", 0) == category.getInt("id"))
                        && name.toLowerCase().contains(request.param("keywords").toLowerCase()))
                    found.put(new JSONObject().put("name", name).put("imageUrl", "/img/item" + id + ".png")
                            .put("action", new JSONObject().put("type", 40).put("title", name).put("actionParam", "&GoodsID=" + id)));
            }
        }
        return page(found, request, "items").put("StatusInfo", new JSONObject().put("success", true));
    }

    private static synchronized JSONObject sendComment(ApiServer.Request request) throws Exception
    {
        JSONObject me = user(request);
        if (me == null)
            return ApiServer.reply(false, "Please log in first");
        if (request.param("Content").trim().equals("") && request.param("PicIds").equals(""))
            return ApiServer.reply(false, "Please write something");
        JSONArray images = new JSONArray();
        for (String id : request.param("PicIds").split(","))
            if (!id.equals(""))
                images.put("/img/upload" + id + ".png");
        JSONObject comment = new JSONObject().put("commentId", ++lastCommentId).put("shopId", request.intParam("ShopID", 0))
                .put("thematicId", request.intParam("ThematicID", 0)).put("userId", me.getLong("userId"))
                .put("replyUserId", request.intParam("ReplyUserID", 0)).put("content", request.param("Content"))
                .put("time", "just now").put("images", images);
        comments.put(comment);
        return ApiServer.reply(true, "").put("comment", reply(comment, true));
    }

    /** The user the request's LoginStr belongs to (a shop session, or a login by name), or null. */
    static JSONObject user(ApiServer.Request request) throws Exception
    {
        JSONArray users = seed.getJSONArray("users");
        JSONObject login;
        synchronized (sessions)
        {
            login = sessions.get(request.param("LoginStr"));
        }
        for (int i = 0; i < users.length(); i++)
            if (!request.param("LoginStr").equals("") && users.getJSONObject(i).getString("loginStr").equals(request.param("LoginStr"))
                    || login != null && users.getJSONObject(i).getString("userName").equalsIgnoreCase(login.getString("userName")))
                return users.getJSONObject(i);
        return null;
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
                .put("subtitle", comment.getString("time")).put("deletable", own).put("targetId", comment.getLong("userId"));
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
