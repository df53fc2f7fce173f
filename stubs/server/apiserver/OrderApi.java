package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The shop user's endpoints of the API server stand-in: login by a code sent by SMS, the personal
 * center, the user's page, the orders (by status), an order's detail and what is done with it, and
 * the logistics of its parcels. Seed: order.json; orders change in memory.
 */
public final class OrderApi
{
    /** The SMS code last sent to each phone; a test reads it here instead of from a phone. */
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static JSONObject seed;

    public static synchronized String code(String phone)
    {
        return codes.get(phone);
    }

    static void register(ApiServer server) throws Exception
    {
        seed = ApiServer.seed("order.json");
        server.menu.put(new JSONObject("{type: 60, title: 'Shop login'}"))
                .put(new JSONObject("{type: 61, title: 'Personal center'}"))
                .put(new JSONObject("{type: 62, title: 'My account'}"))
                .put(new JSONObject("{type: 232, title: 'My orders'}"));
        server.route("/weshop/login/WsUserLoginSendPhoneCode", request -> {
            String phone = request.param("phone");
            if (!phone.matches("\\d{11}"))
                return ApiServer.reply(false, "Not a phone number: " + phone);
            synchronized (OrderApi.class)
            {
                codes.put(phone, String.format("%06d", new Random().nextInt(1000000)));
            }
            return ApiServer.reply(true, "A code was sent to " + phone);
        });
        server.route("/weshop/login/WsUserLoginByPhone", request -> {
            synchronized (OrderApi.class)
            {
                String phone = request.param("phone");
                if (codes.get(phone) == null || !codes.get(phone).equals(request.param("code")))
                    return ApiServer.reply(false, "The code is wrong");
                codes.remove(phone);
                user().put("phone", phone);
                return ApiServer.reply(true, "Welcome, " + user().getString("userName")).put("userInfo", user());
            }
        });
        server.route("/weshop/user/WsUserInfo", request -> ok(user()));
        server.route("/weshop/user/WsPersonalCenter", request -> personalCenter(request));
        server.route("/weshop/order/WsMyOrders", request -> myOrders(request.param("FilterType")));
        server.route("/weshop/order/WsOrderDetail", request -> detail(request));
        server.route("/weshop/order/WsLogistic", request -> logistic(request));
    }

    /** A copy of node with a successful StatusInfo. */
    static JSONObject ok(JSONObject node) throws Exception
    {
        return new JSONObject(node.toString()).put("StatusInfo", new JSONObject().put("success", true));
    }

    static JSONObject user() throws Exception
    {
        return seed.getJSONObject("user");
    }

    static JSONObject action(int type, String title, String param) throws Exception
    {
        return new JSONObject().put("type", type).put("title", title).put("actionParam", param);
    }

    static String money(double amount)
    {
        return String.format("%.2f", amount);
    }

    static synchronized JSONObject order(String id) throws Exception
    {
        JSONArray orders = seed.getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++)
            if (orders.getJSONObject(i).getString("id").equals(id))
                return orders.getJSONObject(i);
        return null;
    }

    static double subtotal(JSONObject order) throws Exception
    {
        double sum = 0;
        JSONArray items = order.getJSONArray("items");
        for (int i = 0; i < items.length(); i++)
            sum += product(items.getJSONObject(i)).getDouble("price") * items.getJSONObject(i).getInt("quantity");
        return sum;
    }

    static JSONObject product(JSONObject line) throws Exception
    {
        return seed.getJSONObject("products").getJSONObject(line.getString("sku"));
    }

    /** The profile, and the entries of the requested page, each titled with its count of orders. */
    private static synchronized JSONObject personalCenter(ApiServer.Request request) throws Exception
    {
        JSONObject center = ok(user()).put("profile", new JSONObject().put("action", action(62, "My account", "")));
        JSONArray entries = new JSONArray();
        JSONArray all = seed.getJSONArray("entries");
        int size = request.intParam("PageSize", 20);
        for (int i = (request.intParam("CurrentPage", 1) - 1) * size; i < all.length() && entries.length() < size; i++)
        {
            JSONObject entry = new JSONObject(all.getJSONObject(i).toString());
            String filter = entry.optString("actionParam").replace("FilterType=", "");
            entry.put("title", entry.getString("title") + " (" + myOrders(filter).getJSONArray("orders").length() + ")");
            entries.put(new JSONObject().put("action", entry));
        }
        return center.put("entries", entries);
    }

    /** The orders of a status ("" all), each an action opening its detail. */
    private static synchronized JSONObject myOrders(String status) throws Exception
    {
        JSONArray found = new JSONArray();
        JSONArray orders = seed.getJSONArray("orders");
        for (int i = 0; i < orders.length(); i++)
        {
            JSONObject order = orders.getJSONObject(i);
            if (status.equals("") || order.getString("status").equals(status))
                found.put(action(63, "Order " + order.getInt("id") + " \u00b7 " + statusName(order) + " \u00b7 \u00a5"
                        + money(subtotal(order) + order.getDouble("shippingFee")), "OrderID=" + order.getInt("id")));
        }
        return ApiServer.reply(true, "").put("orders", found);
    }

    static String statusName(JSONObject order) throws Exception
    {
        return seed.getJSONObject("statusNames").getString(order.getString("status"));
    }

    /** An order's detail, after the Operate asked for: cancel, refund or confirm (receipt). */
    private static synchronized JSONObject detail(ApiServer.Request request) throws Exception
    {
        JSONObject order = order(request.param("OrderID"));
        if (order == null)
            return ApiServer.reply(false, "There is no order " + request.param("OrderID"));
        int status = order.getInt("status");
        String operate = request.param("Operate");
        if (operate.equals("cancel") && status == 3)
            order.put("status", 10);
        else if (operate.equals("refund") && (status == 4 || status == 5))
            order.put("status", 9);
        else if (operate.equals("confirm") && status == 5)
            order.put("status", 8);
        else if (!operate.equals(""))
            return ApiServer.reply(false, "Order " + order.getInt("id") + " is " + statusName(order));
        status = order.getInt("status");
        String id = order.getString("id");
        JSONArray items = new JSONArray();
        JSONArray lines = order.getJSONArray("items");
        for (int i = 0; i < lines.length(); i++)
        {
            JSONObject product = product(lines.getJSONObject(i));
            JSONArray actions = new JSONArray();
            if (order.has("parcels"))
                actions.put(action(244, "Logistics", "OrderID=" + id + "&Parcel=1"));
            items.put(new JSONObject().put("product", action(0, product.getString("title"), "GoodsID=" + lines.getJSONObject(i).getString("sku")))
                    .put("image", product.getString("image")).put("status", i == 0 ? statusName(order) : "")
                    .put("productName", product.getString("title")).put("spec", product.getString("spec"))
                    .put("price", new JSONObject().put("name", "\u00a5").put("value", money(product.getDouble("price"))))
                    .put("quantity", lines.getJSONObject(i).getInt("quantity")).put("actions", actions));
        }
        items.put(new JSONObject());
        JSONArray actions = new JSONArray();
        if (status == 3)
            actions.put(action(65, "Pay", "TID=" + id).put("payTypeList", seed.getJSONArray("payTypes")))
                    .put(action(245, "Cancel", "OrderID=" + id + "&Operate=cancel"));
        if (status == 5)
            actions.put(action(63, "Confirm receipt", "OrderID=" + id + "&Operate=confirm"));
        if (status == 4 || status == 5)
            actions.put(action(245, "Refund", "OrderID=" + id + "&Operate=refund"));
        double fee = order.getDouble("shippingFee");
        JSONObject address = order.optJSONObject("address") != null ? order.getJSONObject("address") : seed.getJSONObject("address");
        return ApiServer.reply(true, "").put("orderId", id).put("items", items).put("actions", actions)
                .put("priceSummary", new JSONObject().put("subtotal", "Subtotal \u00a5" + money(subtotal(order)))
                        .put("shippingFee", "Shipping \u00a5" + money(fee)).put("total", "Total \u00a5" + money(subtotal(order) + fee)))
                .put("shipping", new JSONObject().put("address", address.getString("fullAddress"))
                        .put("receiverName", address.getString("receiverName")));
    }

    /** The tracking of one parcel of an order, with every parcel as an option. */
    private static synchronized JSONObject logistic(ApiServer.Request request) throws Exception
    {
        JSONObject order = order(request.param("OrderID"));
        if (order == null || !order.has("parcels"))
            return ApiServer.reply(false, "Order " + request.param("OrderID") + " has not been shipped");
        JSONArray parcels = order.getJSONArray("parcels");
        int chosen = Math.max(1, Math.min(parcels.length(), request.intParam("Parcel", 1)));
        JSONArray options = new JSONArray();
        for (int i = 1; i <= parcels.length(); i++)
            options.put(action(244, "Parcel " + i, "OrderID=" + order.getInt("id") + "&Parcel=" + i).put("selected", i == chosen));
        JSONObject parcel = parcels.getJSONObject(chosen - 1);
        String tracking = "";
        for (int i = 0; i < parcel.getJSONArray("tracking").length(); i++)
            tracking += parcel.getJSONArray("tracking").getString(i) + "\n";
        return ApiServer.reply(true, "").put("options", options).put("tracking", tracking.trim())
                .put("title", parcel.getString("company") + " " + parcel.getString("number"));
    }
}
