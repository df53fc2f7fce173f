package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The shop user's endpoints of the API server stand-in: login by a code sent by SMS, the personal
 * center, the user's page, the orders (by status), an order's detail and what is done with it, the
 * logistics of its parcels; the cart, the confirmation and pricing of an order, the areas and the
 * receiver addresses, and the payment trade of an order. Seed: order.json; changes are kept in
 * memory.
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
        for (int i = 0; i < seed.getJSONArray("menu").length(); i++)
            server.menu.put(seed.getJSONArray("menu").get(i));
        for (int i = 0; i < seed.getJSONArray("orders").length(); i++)
            seed.getJSONArray("orders").getJSONObject(i).put("address", defaultAddress());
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
        server.route("/weshop/cart/WsShopCart", request -> cart());
        server.route("/weshop/order/WsOrderConfirm", request -> confirm(request));
        server.route("/weshop/order/WsOrderCalculate", request -> calculate(request));
        server.route("/weshop/user/WsAreaList", request -> ApiServer.reply(true, "").put("areas", seed.getJSONArray("areas")));
        server.route("/weshop/user/WsReceiverAdd", request -> saveAddress(request, new JSONObject()));
        server.route("/weshop/user/WsReceiverUpdate", request -> {
            JSONObject address = find("addresses", request.param("AddressID"));
            return address == null ? ApiServer.reply(false, "There is no address " + request.param("AddressID"))
                    : saveAddress(request, address);
        });
        server.route("/pay/PayGet", request -> pay(request));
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

    /** The order or address of the id, null when there is none. */
    public static synchronized JSONObject find(String list, String id) throws Exception
    {
        for (int i = 0; i < seed.getJSONArray(list).length(); i++)
            if (seed.getJSONArray(list).getJSONObject(i).getString("id").equals(id))
                return seed.getJSONArray(list).getJSONObject(i);
        return null;
    }

    /** A copy of the user's default address, null when there is none. */
    static synchronized JSONObject defaultAddress() throws Exception
    {
        JSONArray addresses = seed.getJSONArray("addresses");
        for (int i = 0; i < addresses.length(); i++)
            if (addresses.getJSONObject(i).optBoolean("isDefault"))
                return new JSONObject(addresses.getJSONObject(i).toString());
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

    static double total(JSONObject order) throws Exception
    {
        return subtotal(order) + order.getDouble("shippingFee") - order.optDouble("discount", 0);
    }

    static JSONObject product(JSONObject line) throws Exception
    {
        return seed.getJSONObject("products").getJSONObject(line.getString("sku"));
    }

    /** The profile, and the entries of the requested page (icon, subtitle, badge), each with its count of orders. */
    private static synchronized JSONObject personalCenter(ApiServer.Request request) throws Exception
    {
        JSONObject buyer = seed.getJSONObject("buyers").optJSONObject(request.param("hpUid"));
        if (buyer != null)
            return ok(buyer).put("entries", new JSONArray());
        JSONObject center = ok(user()).put("profile", new JSONObject().put("action", action(62, "My account", "")));
        JSONArray entries = new JSONArray();
        JSONArray all = seed.getJSONArray("entries");
        int size = request.intParam("PageSize", 20);
        for (int i = (request.intParam("CurrentPage", 1) - 1) * size; i < all.length() && entries.length() < size; i++)
        {
            JSONObject entry = all.getJSONObject(i);
            String filter = entry.optString("actionParam").replace("FilterType=", "");
            entries.put(new JSONObject(entry.toString()).put("action", entry).put("count", myOrders(filter).getJSONArray("orders").length()));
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
            if (status.equals("") ? order.getInt("status") != 0 : order.getString("status").equals(status))
                found.put(action(63, "Order " + order.getInt("id") + " \u00b7 " + statusName(order) + " \u00b7 \u00a5"
                        + money(total(order)), "OrderID=" + order.getInt("id")));
        }
        return ApiServer.reply(true, "").put("orders", found);
    }

    static String statusName(JSONObject order) throws Exception
    {
        return seed.getJSONObject("statusNames").getString(order.getString("status"));
    }

    /** An order's detail, after the Operate asked for: submit, cancel, refund or confirm (receipt). */
    private static synchronized JSONObject detail(ApiServer.Request request) throws Exception
    {
        JSONObject order = find("orders", request.param("OrderID"));
        if (order == null)
            return ApiServer.reply(false, "There is no order " + request.param("OrderID"));
        JSONObject next = seed.getJSONObject("operations").optJSONObject(request.param("Operate"));
        if (next != null && !next.has(order.getString("status")))
            return ApiServer.reply(false, "Order " + order.getInt("id") + " is " + statusName(order));
        if (next != null)
            order.put("status", next.getInt(order.getString("status")));
        if (next != null && request.param("Operate").equals("submit"))
            order.putOpt("address", defaultAddress());
        int status = order.getInt("status");
        String id = order.getString("id");
        JSONArray items = new JSONArray();
        JSONArray lines = order.getJSONArray("items");
        for (int i = 0; i < lines.length(); i++)
        {
            JSONObject product = product(lines.getJSONObject(i));
            JSONArray actions = new JSONArray();
            if (order.has("parcels"))
                actions.put(action(244, "Logistics", "OrderID=" + id + "&Parcel=1"));
            items.put(new JSONObject().put("product", action(40, product.getString("title"), "&GoodsID=" + product.getInt("goodsId")))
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
        if (status == 4)
            actions.put(action(230, "Buy again", "SkuID=" + lines.getJSONObject(0).getString("sku") + "&BuyCount=1"));
        if (status == 4 || status == 5)
            actions.put(action(245, "Refund", "OrderID=" + id + "&Operate=refund"));
        if (status == 8 && !order.has("evaluation"))
            actions.put(action(43, "Evaluate", "&OrderID=" + id));
        double fee = order.getDouble("shippingFee");
        JSONObject address = order.has("address") ? order.getJSONObject("address") : new JSONObject();
        return ApiServer.reply(true, "").put("orderId", id).put("items", items).put("actions", actions)
                .put("priceSummary", new JSONObject().put("subtotal", "Subtotal \u00a5" + money(subtotal(order)))
                        .put("shippingFee", "Shipping \u00a5" + money(fee)).put("total", "Total \u00a5" + money(total(order))))
                .put("shipping", new JSONObject().put("address", address.optString("fullAddress"))
                        .put("receiverName", address.optString("receiverName")));
    }

    /** The tracking of one parcel of an order, with every parcel as an option. */
    private static synchronized JSONObject logistic(ApiServer.Request request) throws Exception
    {
        JSONObject order = find("orders", request.param("OrderID"));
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

    /** The cart: each shop's row (its count of items) then its items, and each shop's notes and coupons. */
    private static synchronized JSONObject cart() throws Exception
    {
        JSONArray items = new JSONArray();
        JSONArray shops = new JSONArray();
        JSONArray cart = seed.getJSONArray("cart");
        for (int i = 0; i < cart.length(); i++)
        {
            JSONObject shop = cart.getJSONObject(i);
            JSONArray lines = shop.getJSONArray("items");
            JSONObject row = new JSONObject().put("shopIndex", i).put("itemTitle", shop.getString("name")).put("hasDiscount", true)
                    .put("subtitle", lines.length() + " items").put("tagType", shop.has("tag") ? 1 : 0).put("tag", shop.optString("tag"));
            items.put(row);
            int count = 0;
            for (int j = 0; j < lines.length(); j++)
            {
                JSONObject product = product(lines.getJSONObject(j));
                count += lines.getJSONObject(j).getInt("quantity");
                items.put(new JSONObject().put("shopIndex", i).put("shopName", product.getString("title"))
                        .put("price", product.getDouble("price")).put("quantity", lines.getJSONObject(j).getInt("quantity")));
            }
            row.put("count", count);
            shops.put(new JSONObject().put("infos", shop.getJSONArray("infos"))
                    .put("coupons", i == 0 ? seed.getJSONArray("coupons") : new JSONArray()));
        }
        return ApiServer.reply(true, "").put("currency", "\u00a5").put("items", items).put("shops", shops);
    }

    /** The number of items in the cart (the goods pages' badge). */
    static synchronized int cartCount() throws Exception
    {
        int count = 0;
        for (int i = 0; i < seed.getJSONArray("cart").length(); i++)
            for (int j = 0; j < seed.getJSONArray("cart").getJSONObject(i).getJSONArray("items").length(); j++)
                count += seed.getJSONArray("cart").getJSONObject(i).getJSONArray("items").getJSONObject(j).getInt("quantity");
        return count;
    }

    /** An order of BuyCount of product SkuID, not submitted yet, to the default address (again when submitted). */
    private static synchronized JSONObject confirm(ApiServer.Request request) throws Exception
    {
        JSONObject product = seed.getJSONObject("products").optJSONObject(request.param("SkuID"));
        if (product == null)
            return ApiServer.reply(false, "There is no product " + request.param("SkuID"));
        JSONArray orders = seed.getJSONArray("orders");
        int id = 2001 + orders.length();
        int count = Math.max(1, request.intParam("BuyCount", 1));
        JSONObject order = new JSONObject().put("id", id).put("status", 0).put("shippingFee", 5).put("items",
                new JSONArray().put(new JSONObject().put("sku", request.param("SkuID")).put("quantity", count)));
        JSONObject reply = ApiServer.reply(true, "").put("orderId", id).put("title", product.getString("title"))
                .put("price", product.getDouble("price")).put("quantity", count).put("maxQuantity", 10).put("shippingFee", 5)
                .put("points", seed.getInt("points")).put("coupons", seed.getJSONArray("coupons"))
                .put("linkAction", action(63, "Submit order", "OrderID=" + id + "&Operate=submit"));
        order.putOpt("address", defaultAddress());
        reply.putOpt("address", defaultAddress());
        orders.put(order);
        return reply;
    }

    /** The order priced with its Quantity, its coupon (CouponID) and the points when UsePoints is 1. */
    private static synchronized JSONObject calculate(ApiServer.Request request) throws Exception
    {
        JSONObject order = find("orders", request.param("TID"));
        if (order == null || order.getInt("status") != 0)
            return ApiServer.reply(false, "Order " + request.param("TID") + " can no longer change");
        int quantity = Math.max(1, request.intParam("Quantity", 1));
        order.getJSONArray("items").getJSONObject(0).put("quantity", quantity);
        String coupon = "";
        JSONArray coupons = seed.getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++)
        {
            JSONObject item = coupons.getJSONObject(i);
            if (item.getInt("type") == 1 && item.getInt("id") == request.intParam("CouponID", 0)
                    && subtotal(order) >= item.getJSONObject("originalAmount").getDouble("value"))
                coupon = item.getJSONObject("discountAmount").getString("value");
        }
        String points = request.param("UsePoints").equals("1") ? money(seed.getInt("points") / 100.0) : "";
        order.put("discount", (coupon.equals("") ? 0 : Double.parseDouble(coupon)) + (points.equals("") ? 0 : Double.parseDouble(points)));
        return ApiServer.reply(true, "")
                .put("summary", new JSONObject().put("count", quantity).put("coupon", new JSONObject().put("name", "Coupon").put("value", coupon)))
                .put("points", new JSONObject().put("amount", new JSONObject().put("name", "Points").put("value", points)));
    }

    /**
     * Saves the request's fields to the address (a new one when it has no id), the default one if asked;
     * a new address is the default while the user has none (so the first one is).
     */
    private static synchronized JSONObject saveAddress(ApiServer.Request request, JSONObject address) throws Exception
    {
        String[] names = {area(seed.getJSONArray("areas"), request.intParam("Province", 0)),
                area(seed.getJSONArray("areas"), request.intParam("City", 0)), area(seed.getJSONArray("areas"), request.intParam("District", 0))};
        if (names[0] == null || names[1] == null || names[2] == null)
            return ApiServer.reply(false, "Please choose the area again");
        JSONArray addresses = seed.getJSONArray("addresses");
        if (!address.has("id"))
            addresses.put(address.put("id", addresses.length() + 1).put("isDefault", defaultAddress() == null));
        address.put("provinceId", request.intParam("Province", 0)).put("cityId", request.intParam("City", 0))
                .put("districtId", request.intParam("District", 0)).put("provinceName", names[0]).put("cityName", names[1])
                .put("districtName", names[2]).put("address", request.param("address")).put("receiverName", request.param("receiverName"))
                .put("mobileNumber", request.param("mobileNumber")).put("postCode", request.param("postCode"))
                .put("fullAddress", names[0] + " " + names[1] + " " + names[2] + " " + request.param("address"));
        for (int i = 0; request.param("IsDefault").equals("true") && i < addresses.length(); i++)
            addresses.getJSONObject(i).put("isDefault", addresses.getJSONObject(i) == address);
        return ApiServer.reply(true, "The address was saved").put("addressId", address.getInt("id"));
    }

    /** The name of the area id in the tree, null when there is none. */
    static String area(JSONArray areas, int id) throws Exception
    {
        for (int i = 0; areas != null && i < areas.length(); i++)
        {
            String name = areas.getJSONObject(i).getInt("id") == id ? areas.getJSONObject(i).getString("name")
                    : area(areas.getJSONObject(i).optJSONArray("children"), id);
            if (name != null)
                return name;
        }
        return null;
    }

    /** The payment trade of order TID for PayType 1 (Alipay: an order string) or 2 (UnionPay: a trade number). */
    private static synchronized JSONObject pay(ApiServer.Request request) throws Exception
    {
        JSONObject order = find("orders", request.param("TID"));
        if (order == null || order.getInt("status") != 3)
            return ApiServer.reply(false, "Order " + request.param("TID") + " does not await payment");
        String id = order.getString("id");
        String total = money(total(order));
        return ApiServer.reply(true, "").put("verifyKey", "key" + id).put("orderInfo", request.param("PayType").equals("2")
                ? "TN" + id + total.replace(".", "") : "out_trade_no=\"" + id + "\"&total_fee=\"" + total + "\"");
    }
}
