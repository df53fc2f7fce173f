package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/**
 * The account endpoints of the API server stand-in: login by user name and password, password
 * and user name changes, the profile, logout, the update check and the background check for new
 * content. Seed: account.json; users and sessions (by LoginStr) are kept in memory.
 */
final class AccountApi
{
    static void register(ApiServer server) throws Exception
    {
        final JSONObject seed = ApiServer.seed("account.json");
        final JSONArray users = seed.getJSONArray("users");
        final Map<String, JSONObject> sessions = server.sessions;
        JSONArray menu = seed.getJSONArray("menu");
        for (int i = 0; i < menu.length(); i++)
            server.menu.put(menu.get(i));
        server.route("/passport/UserLogin", request -> {
            synchronized (sessions)
            {
                JSONObject user = find(users, request.param("u"));
                if (user == null || !user.getString("password").equals(request.param("p")))
                    return ApiServer.reply(false, "Wrong user name or password");
                String loginStr = UUID.randomUUID().toString();
                sessions.put(loginStr, user);
                return profile(user, "Welcome, " + user.getString("userName")).put("loginStr", loginStr);
            }
        });
        server.route("/passport/UserPswEdit", request -> {
            synchronized (sessions)
            {
                JSONObject user = sessions.get(request.param("LoginStr"));
                if (user == null)
                    return ApiServer.reply(false, "Please log in first");
                if (!user.getString("password").equals(request.param("OldPassWord")))
                    return ApiServer.reply(false, "The old password is wrong");
                if (request.param("NewPassWord").equals(""))
                    return ApiServer.reply(false, "Please enter a new password");
                user.put("password", request.param("NewPassWord"));
                return ApiServer.reply(true, "Your password has been changed");
            }
        });
        server.route("/passport/UserNameEdit", request -> {
            synchronized (sessions)
            {
                JSONObject user = sessions.get(request.param("LoginStr"));
                String name = request.param("UserName");
                if (user == null)
                    return ApiServer.reply(false, "Please log in first");
                if (!user.getString("password").equals(request.param("PassWord")))
                    return ApiServer.reply(false, "The password is wrong");
                if (name.equals("") || find(users, name) != null)
                    return ApiServer.reply(false, "The user name " + name + " can't be taken");
                user.put("userName", name);
                return ApiServer.reply(true, "Your user name is now " + name);
            }
        });
        server.route("/passport/UserInfo", request -> {
            synchronized (sessions)
            {
                JSONObject user = sessions.get(request.param("LoginStr"));
                return user == null ? ApiServer.reply(false, "Please log in first") : profile(user, "");
            }
        });
        server.route("/weshop/login/WsUserLogout", request -> {
            synchronized (sessions)
            {
                return sessions.remove(request.param("LoginStr")) != null ? ApiServer.reply(true, "You are logged out")
                        : ApiServer.reply(false, "You are not logged in");
            }
        });
        server.route("/utility/Update", request -> {
            JSONObject release = seed.getJSONObject("releases").optJSONObject(request.param("AppID"));
            if (release == null)
                return ApiServer.reply(false, "You have the latest version");
            return ApiServer.reply(true, "").put("version", release.getString("version"))
                    .put("updateTime", release.getString("updateTime"))
                    .put("downloadUrl", server.url() + release.getString("downloadUrl"));
        });
        server.route("/utility/CheckNew", request -> checkNew(seed.getJSONArray("news"), request));
    }

    private static JSONObject find(JSONArray users, String name) throws Exception
    {
        for (int i = 0; i < users.length(); i++)
            if (users.getJSONObject(i).getString("userName").equals(name))
                return users.getJSONObject(i);
        return null;
    }

    private static JSONObject profile(JSONObject user, String message) throws Exception
    {
        return ApiServer.reply(true, message).put("userId", user.getString("userId")).put("userName", user.getString("userName"));
    }

    /** The newest item after LastID, with how many more there are. */
    private static JSONObject checkNew(JSONArray news, ApiServer.Request request) throws Exception
    {
        long lastId = Long.parseLong("0" + request.param("LastID"));
        JSONObject newest = null;
        int count = 0;
        for (int i = 0; i < news.length(); i++)
        {
            JSONObject item = news.getJSONObject(i);
            if (item.getLong("newLastId") > lastId)
            {
                count++;
                if (newest == null || item.getLong("newLastId") > newest.getLong("newLastId"))
                    newest = item;
            }
        }
        if (newest == null)
            return ApiServer.reply(false, "Nothing new");
        return ApiServer.reply(true, "").put("newLastId", newest.getLong("newLastId")).put("zhuiType", newest.getInt("zhuiType"))
                .put("zhuiId", newest.getInt("zhuiId")).put("scid", newest.getInt("scid"))
                .put("softId", request.intParam("AppID", 0))
                .put("newContent", newest.getString("newContent") + (count > 1 ? " (+" + (count - 1) + " more)" : ""));
    }
}
