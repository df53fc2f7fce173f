package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import cn.zhui.client3440073.R;

import java.net.URLEncoder;

/**
 * Where the platform's API server is and what every request carries. The server URL is the
 * "server_url" preference, else the server_url string.
 */
public final class ApiUrls
{
    /** Extension of every API page. */
    public static String extension = "json";
    /** Login string of the signed-in user, "" when nobody is. */
    public static String loginStr = "";

    /** The given server, or the configured one when it is "". */
    public static String getBaseUrl(Context context, String server)
    {
        if (server != null && !server.equals(""))
            return server;
        return PreferenceManager.getDefaultSharedPreferences(context).getString("server_url",
                context.getString(R.string.server_url));
    }

    /** Parameters every request carries, starting with "&". */
    public static String getCommonParams(Context context)
    {
        return "&AppID=3440073&LoginStr=" + URLEncoder.encode(loginStr);
    }
}
