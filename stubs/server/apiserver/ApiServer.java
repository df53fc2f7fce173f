package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the platform's API server, which can't be had here. It answers each endpoint the
 * app calls from its seed data files and from the request, and keeps what the app changes in
 * memory. Each area of the app registers its endpoints from its own class (CoreApi, ...).
 * Run alone: java apiserver.ApiServer [port]
 */
public final class ApiServer
{
    /** Answers one endpoint. */
    public interface Route
    {
        JSONObject handle(Request request) throws Exception;
    }

    /** The parameters of a request, from its query string and form body. */
    public static final class Request
    {
        public final Map<String, String> params = new HashMap<String, String>();

        public String param(String name)
        {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int otherwise)
        {
            try
            {
                return Integer.parseInt(param(name));
            }
            catch (NumberFormatException e)
            {
                return otherwise;
            }
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    /** Menu items of the app's start data; areas add theirs. */
    public final JSONArray menu = new JSONArray();
    /** The users logged in by name and password, by their LoginStr (AccountApi logs them in). */
    public final Map<String, JSONObject> sessions = new HashMap<String, JSONObject>();
    /** Further fields of the app's start data, such as "htmlMode" (HTML mode's start URL). */
    public final JSONObject start = new JSONObject();

    public ApiServer(int port) throws Exception
    {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        CoreApi.register(this);
        ContentApi.register(this);
        CouponApi.register(this);
        AccountApi.register(this);
        ListsApi.register(this);
        OrderApi.register(this);
        ShopApi.register(this);
    }

    public void start()
    {
        http.start();
    }

    public void stop()
    {
        http.stop(0);
    }

    /** The address the app is pointed at. */
    public String url()
    {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** Registers an endpoint by its path without extension, such as "/module/Page". */
    public void route(String path, Route route)
    {
        routes.put(path, route);
    }

    /** A seed data file beside this class. */
    public static JSONObject seed(String name) throws Exception
    {
        return new JSONObject(new String(read(ApiServer.class.getResourceAsStream(name)), "UTF-8"));
    }

    /** A reply with a StatusInfo. */
    public static JSONObject reply(boolean success, String message) throws Exception
    {
        return new JSONObject().put("StatusInfo", new JSONObject().put("success", success).put("message", message));
    }

    private void serve(HttpExchange exchange)
    {
        try
        {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type = "application/json; charset=utf-8";
            if (path.startsWith("/img/"))
            {
                body = read(ApiServer.class.getResourceAsStream("picture.png"));
                type = "image/png";
            }
            else
            {
                Request request = new Request();
                parse(exchange.getRequestURI().getRawQuery(), request);
                parse(new String(read(exchange.getRequestBody()), "UTF-8"), request);
                Route route = routes.get(path.replaceAll("\\.\\w+$", ""));
                if (route == null)
                {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                JSONObject reply = route.handle(request);
                // A web page (of a /web/ route) is sent as HTML.
                if (reply.has("text/html"))
                    type = "text/html; charset=utf-8";
                body = (reply.has("text/html") ? reply.getString("text/html") : reply.toString()).getBytes("UTF-8");
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            try
            {
                exchange.sendResponseHeaders(500, -1);
            }
            catch (Exception ignored)
            {
            }
        }
        finally
        {
            exchange.close();
        }
    }

    private static void parse(String query, Request request) throws Exception
    {
        if (query == null || query.equals(""))
            return;
        for (String pair : query.split("&"))
        {
            int equals = pair.indexOf('=');
            if (equals > 0)
                request.params.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;)
            out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception
    {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("API server stand-in at " + server.url());
    }
}
