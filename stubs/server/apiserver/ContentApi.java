package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The content endpoints of the API server stand-in: content pages page by page (optimised with
 * pictures fitted to the width asked for, or in their original layout), and the same pages as web
 * pages. Seed: content.json.
 */
final class ContentApi
{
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
            for (int i = 0; page != null && i < page.getJSONArray("pages").length(); i++)
                html.append(page.getJSONArray("pages").getString(i).replace("src=\"/", "src=\"" + server.url() + "/"));
            return new JSONObject().put("text/html", html.append("</body></html>"));
        });
    }

    /** Page `page` of the page PageID names. */
    private static JSONObject page(ApiServer server, JSONObject pages, ApiServer.Request request) throws Exception
    {
        String id = request.param("PageID");
        JSONObject page = pages.optJSONObject(id);
        if (page == null)
        {
            JSONObject reply = ApiServer.reply(false, "Page " + id + " is not there");
            reply.getJSONObject("StatusInfo").put("actions",
                    new JSONArray().put(new JSONObject().put("type", 1).put("title", "Home").put("actionParam", "PageID=home")));
            return reply;
        }
        JSONArray parts = page.getJSONArray("pages");
        int number = request.intParam("page", 1);
        if (number < 1 || number > parts.length())
            return ApiServer.reply(false, page.getString("title") + " has no page " + number);
        String html = parts.getString(number - 1).replace("src=\"/", "src=\"" + server.url() + "/");
        if (request.param("NoOptimize").equals("0"))
            html = html.replace("<img ", "<img width=\"" + request.intParam("width", 280) + "\" ");
        JSONObject reply = ApiServer.reply(true, "").put("title", page.getString("title")).put("html", html)
                .put("pageCount", parts.length()).put("actions", page.optJSONArray("actions"));
        if (page.optBoolean("original"))
            reply.put("orgUrl", server.url() + "/web/Content.json?PageID=" + id);
        return reply;
    }
}
