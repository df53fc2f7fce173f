package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The core endpoints of the API server stand-in: the app's start data, module pages (with the
 * search page and action-view forms) and following the app. Seed: core.json.
 */
final class CoreApi
{
    static void register(ApiServer server) throws Exception
    {
        final JSONObject seed = ApiServer.seed("core.json");
        JSONArray menu = seed.getJSONObject("start").getJSONArray("menu");
        for (int i = 0; i < menu.length(); i++)
        {
            // The app loads a menu icon from its address as given, so the address is a full one.
            JSONObject entry = menu.getJSONObject(i);
            if (entry.has("imageUrl"))
                entry.put("imageUrl", server.url() + entry.getString("imageUrl"));
            server.menu.put(entry);
        }
        final boolean[] following = {false};
        server.route("/app/Start", request -> {
            JSONObject start = new JSONObject(seed.getJSONObject("start").toString());
            for (Iterator<String> keys = server.start.keys(); keys.hasNext();)
            {
                String key = keys.next();
                start.put(key, server.start.get(key));
            }
            return start.put("menu", server.menu).put("StatusInfo", new JSONObject().put("success", true));
        });
        server.route("/app/Follow", request -> {
            synchronized (following)
            {
                following[0] = !following[0];
                return ApiServer.reply(true, following[0] ? "You follow this app now" : "You no longer follow this app");
            }
        });
        server.route("/module/Page", request -> page(seed.getJSONObject("pages"), request));
    }

    /** A module page by its PageID; "search" lists the items whose title has the Keyword. */
    private static JSONObject page(JSONObject pages, ApiServer.Request request) throws Exception
    {
        String id = request.param("PageID");
        if (id.equals("search"))
            return search(pages, request.param("Keyword"));
        if (!pages.has(id))
        {
            JSONObject reply = ApiServer.reply(false, "Page " + id + " is not there");
            reply.getJSONObject("StatusInfo").put("hideRetry", true).put("actions",
                    new JSONArray().put(new JSONObject().put("type", 1).put("title", "Home").put("actionParam", "PageID=home")));
            return reply;
        }
        JSONObject page = new JSONObject(pages.getJSONObject(id).toString());
        JSONObject status = new JSONObject().put("success", true).put("actions", page.optJSONArray("actions"));
        String message = request.param("Message");
        if (request.params.containsKey("Message"))
        {
            // An action-view form was sent: an empty message is refused, else counted.
            if (message.trim().equals(""))
                return ApiServer.reply(false, "Please write a message first");
            page.put("title", "Message received: " + message.length() + " characters"
                    + (request.param("Notify").equals("1") ? ", we will notify you" : ""));
        }
        return page.put("StatusInfo", status);
    }

    private static JSONObject search(JSONObject pages, String keyword) throws Exception
    {
        JSONArray found = new JSONArray();
        for (Iterator<String> ids = pages.keys(); ids.hasNext();)
        {
            JSONArray cells = pages.getJSONObject(ids.next()).optJSONArray("cells");
            for (int i = 0; cells != null && i < cells.length(); i++)
            {
                JSONArray items = cells.getJSONObject(i).optJSONArray("items");
                for (int j = 0; items != null && j < items.length(); j++)
                    if (!keyword.equals("") && items.getJSONObject(j).optString("title").toLowerCase().contains(keyword.toLowerCase()))
                        found.put(items.getJSONObject(j));
            }
        }
        JSONObject cell = new JSONObject().put("type", found.length() > 0 ? "list" : "text")
                .put("items", found).put("text", "Nothing found for " + keyword);
        return ApiServer.reply(true, "").put("title", "Search: " + keyword).put("cells", new JSONArray().put(cell));
    }
}
