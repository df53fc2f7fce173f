package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The list endpoints of the API server stand-in: pages of the list screens (by list, category
 * and picture, with paging), removing an item, the coupon lists and shaking for a prize. Seed:
 * lists.json; a list's "count" repeats its items, numbered, to that many.
 */
final class ListsApi
{
    static void register(ApiServer server) throws Exception
    {
        final JSONObject seed = ApiServer.seed("lists.json");
        final JSONObject lists = seed.getJSONObject("lists");
        for (Iterator<String> ids = lists.keys(); ids.hasNext();)
        {
            JSONObject list = lists.getJSONObject(ids.next());
            for (String kind : new String[] {"feedItems", "imageItems"})
                list.put(kind, expand(list.optJSONArray(kind), list.optInt("count")));
        }
        JSONArray menu = seed.getJSONArray("menu");
        for (int i = 0; i < menu.length(); i++)
            server.menu.put(menu.get(i));
        server.route("/list/Page", request -> page(lists, request));
        server.route("/list/Remove", request -> remove(lists, request));
        server.route("/list/Coupons", request -> coupons(seed.getJSONObject("coupons"), request));
        server.route("/list/Shake", request -> shake(seed.getJSONObject("shake")));
    }

    /** The items, repeated and numbered up to count (when count is given), each with an id. */
    private static JSONArray expand(JSONArray items, int count) throws Exception
    {
        JSONArray all = new JSONArray();
        int n = items == null ? 0 : count > 0 ? count : items.length();
        for (int i = 0; i < n; i++)
        {
            JSONObject item = new JSONObject(items.getJSONObject(i % items.length()).toString());
            if (count > 0)
                item.put("title", item.optString("title") + " " + (i + 1));
            all.put(item.put("id", item.optString("id", String.valueOf(i + 1))));
        }
        return all;
    }

    private static JSONObject page(JSONObject lists, ApiServer.Request request) throws Exception
    {
        JSONObject list = lists.optJSONObject(request.param("ListID"));
        if (list == null)
            return ApiServer.reply(false, "The list " + request.param("ListID") + " is not there");
        JSONArray categories = list.optJSONArray("categories");
        String category = request.param("Category");
        if (category.equals("") && categories != null)
            category = categories.getJSONObject(0).optString("actionParam").replaceAll(".*Category=", "");
        int size = list.optInt("pageSize", 20);
        int page = Math.max(1, request.intParam("Page", 1));
        JSONObject reply = ApiServer.reply(true, "").put("title", list.optString("title"))
                .put("categories", categories == null ? new JSONArray() : categories);
        reply.getJSONObject("StatusInfo").put("actions", list.optJSONArray("actions"));
        int count = 0;
        synchronized (list)
        {
            for (String kind : new String[] {"feedItems", "imageItems"})
            {
                JSONArray found = new JSONArray();
                JSONArray items = list.getJSONArray(kind);
                for (int i = 0; i < items.length(); i++)
                {
                    JSONObject item = items.getJSONObject(i);
                    if (item.optString("category", category).equals(category)
                            && item.optString("group").equals(request.param("FilterID")))
                        found.put(item);
                }
                JSONArray shown = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++)
                    shown.put(found.get(i));
                reply.put(kind, shown);
                count = Math.max(count, found.length());
            }
        }
        return reply.put("pageInfo", new JSONObject().put("page", page).put("pageCount", Math.max(1, (count + size - 1) / size)));
    }

    private static JSONObject remove(JSONObject lists, ApiServer.Request request) throws Exception
    {
        JSONObject list = lists.optJSONObject(request.param("ListID"));
        if (list == null || !list.optBoolean("removable"))
            return ApiServer.reply(false, "Items of this list can't be removed");
        synchronized (list)
        {
            JSONArray items = list.getJSONArray("feedItems");
            for (int i = 0; i < items.length(); i++)
                if (items.getJSONObject(i).optString("id").equals(request.param("ItemID")))
                {
                    items.remove(i);
                    return ApiServer.reply(true, "Removed");
                }
        }
        return ApiServer.reply(false, "This item is gone already");
    }

    /** The prizes in turn, as many as the limit allows. */
    private static JSONObject shake(JSONObject game) throws Exception
    {
        synchronized (game)
        {
            int shaken = game.optInt("shaken");
            if (shaken >= game.getInt("limit"))
                return ApiServer.reply(false, "No more shakes today");
            game.put("shaken", shaken + 1);
            JSONArray prizes = game.getJSONArray("prizes");
            return ApiServer.reply(true, "").put("feedItems", new JSONArray().put(prizes.get(shaken % prizes.length())));
        }
    }

    private static JSONObject coupons(JSONObject shops, ApiServer.Request request) throws Exception
    {
        JSONObject shop = shops.optJSONObject(request.param("ShopID"));
        if (shop == null)
            return ApiServer.reply(false, "This shop has no coupons");
        int count = shop.getInt("count");
        int size = Math.max(1, request.intParam("PageSize", 20));
        int page = Math.max(1, request.intParam("Page", 1));
        int pages = Math.max(1, (count + size - 1) / size);
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(count, page * size); i++)
            items.put(new JSONObject().put("title", shop.getString("title") + " " + (i + 1))
                    .put("images", new JSONArray().put(i % 2 == 0 ? shop.getString("image") : ""))
                    .put("time", shop.getString("time")).put("action", shop.getJSONObject("action")));
        JSONObject next = new JSONObject().put("url", page < pages ? "/list/Coupons?Page=" + (page + 1) : "")
                .put("title", page < pages ? "More coupons" : "");
        return ApiServer.reply(true, "").put("items", items).put("pageCount", pages).put("nextPage", next);
    }
}
