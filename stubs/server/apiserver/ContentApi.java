package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The content endpoints of the API server stand-in: content pages page by page (optimised with
 * pictures fitted to the width asked for, or in their original layout) and the same pages as web
 * pages; weibo pages with their two lists, person pages with their entries, the friend dynamics
 * (every person's entries) and picture pages. Seed: content.json.
 */
final class ContentApi
{
    /** Entries on a page of a person's page, and rows on a page of a weibo's list. */
    private static final int ENTRIES = 3;
    private static final int ROWS = 2;

    static void register(ApiServer server) throws Exception
    {
        final JSONObject seed = ApiServer.seed("content.json");
        final JSONObject pages = seed.getJSONObject("pages");
        JSONArray menu = seed.getJSONArray("menu");
        for (int i = 0; i < menu.length(); i++)
            server.menu.put(menu.get(i));
        server.menu.put(new JSONObject().put("type", 12).put("title", "Our web site")
                .put("actionParam", server.url() + "/web/Content.json?PageID=welcome"));
        server.route("/content/Page", request -> page(server, pages, request));
        server.route("/web/Content", request -> {
            JSONObject page = pages.optJSONObject(request.param("PageID"));
            StringBuilder html = new StringBuilder("<html><body>");
            for (int i = 0; page != null && page.has("pages") && i < page.getJSONArray("pages").length(); i++)
                html.append(page.getJSONArray("pages").getString(i).replace("src=\"/", "src=\"" + server.url() + "/"));
            return new JSONObject().put("text/html", html.append("</body></html>"));
        });
        final JSONObject lists = seed.getJSONObject("lists");
        server.route("/weibo/List", request -> {
            JSONArray rows = lists.optJSONArray(request.param("ListID"));
            if (rows == null)
                return ApiServer.reply(false, "There is no list " + request.param("ListID"));
            int number = request.intParam("page", 1);
            JSONObject list = new JSONObject().put("items", slice(rows, (number - 1) * ROWS, ROWS))
                    .put("next", rows.length() > number * ROWS ? "page=" + (number + 1) : JSONObject.NULL);
            return ApiServer.reply(true, "").put("data", new JSONObject().put("list", list))
                    .put("paging", new JSONObject().put("currentPage", number));
        });
        server.route("/dynamic/List", request -> {
            JSONArray all = new JSONArray();
            for (Iterator<String> ids = pages.keys(); ids.hasNext();)
            {
                JSONObject page = pages.getJSONObject(ids.next());
                if (page.has("entries"))
                    all = concat(all, entries(page, 0, 1000));
            }
            int size = request.intParam("size", 20);
            return ApiServer.reply(true, "").put("items", slice(all, (request.intParam("page", 1) - 1) * size, size));
        });
        server.route("/picture/Page", request -> {
            String source = request.param("SourceID");
            if (source.equals(""))
                return ApiServer.reply(false, "No picture was given");
            return ApiServer.reply(true, "").put("title", source.substring(source.lastIndexOf('/') + 1))
                    .put("html", "<html><body style=\"margin:0\"><img style=\"width:100%\" src=\""
                            + (source.startsWith("http") ? "" : server.url()) + source + "\"></body></html>");
        });
    }

    private static JSONArray slice(JSONArray all, int from, int size) throws Exception
    {
        JSONArray part = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(all.length(), from + size); i++)
            part.put(all.get(i));
        return part;
    }

    private static JSONArray concat(JSONArray first, JSONArray second)
    {
        for (int i = 0; i < second.length(); i++)
            first.put(second.opt(i));
        return first;
    }

    /** A person's entries from `from` on, each with the person's name and picture. */
    private static JSONArray entries(JSONObject page, int from, int size) throws Exception
    {
        JSONArray part = slice(page.getJSONArray("entries"), from, size);
        for (int i = 0; i < part.length(); i++)
            part.put(i, new JSONObject(part.getJSONObject(i).toString()).put("name", page.getJSONObject("person").getString("title"))
                    .put("headPic", page.getJSONObject("person").getString("picture")));
        return part;
    }

    /** Page `page` of the page PageID names. */
    private static JSONObject page(ApiServer server, JSONObject pages, ApiServer.Request request) throws Exception
    {
        String id = request.param("PageID");
        // Without a PageID the page is the one of the SourceID, as new content names it.
        for (Iterator<String> ids = pages.keys(); id.equals("") && ids.hasNext();)
        {
            String next = ids.next();
            if (pages.getJSONObject(next).optString("sourceId").equals(request.param("SourceID")))
                id = next;
        }
        JSONObject page = pages.optJSONObject(id);
        if (page == null)
        {
            JSONObject reply = ApiServer.reply(false, "Page " + id + " is not there");
            reply.getJSONObject("StatusInfo").put("actions",
                    new JSONArray().put(new JSONObject().put("type", 1).put("title", "Home").put("actionParam", "PageID=home")));
            return reply;
        }
        JSONArray parts = page.optJSONArray("pages");
        int count = parts != null ? parts.length() : (page.getJSONArray("entries").length() + ENTRIES - 1) / ENTRIES;
        int number = request.intParam("page", 1);
        if (number < 1 || number > count)
            return ApiServer.reply(false, page.getString("title") + " has no page " + number);
        JSONObject reply = ApiServer.reply(true, "").put("title", page.getString("title")).put("pageCount", count)
                .put("actions", page.optJSONArray("actions")).put("groups", page.optJSONArray("groups"))
                .put("detail", page.optJSONObject("detail"));
        if (parts == null)
            return reply.put("person", page.get("person")).put("entries", entries(page, (number - 1) * ENTRIES, ENTRIES));
        String html = parts.getString(number - 1).replace("src=\"/", "src=\"" + server.url() + "/");
        if (request.param("NoOptimize").equals("0"))
            html = html.replace("<img ", "<img width=\"" + request.intParam("width", 280) + "\" ");
        reply.put("html", html);
        if (page.optBoolean("original"))
            reply.put("orgUrl", server.url() + "/web/Content.json?PageID=" + id);
        return reply;
    }
}
