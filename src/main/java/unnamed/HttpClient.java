/*
 * Fetches bytes over HttpURLConnection and turns them into JsonNode replies or Bitmaps. request
 * and loadBitmap go through fetch, which sets the timeouts, while post writes its form body
 * itself. Both paths end in read, which accepts only HTTP 200 and disconnects afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches server replies and pictures.
 */
public final class HttpClient
{
    /**
     * Fetches a JSON reply. cacheMode, sendCookies and storeCookies are accepted for the callers;
     * this client keeps no cache and no cookies, the session travels in the common parameters.
     */
    public static JsonNode request(Context context, String url, int cacheMode, boolean sendCookies,
            boolean storeCookies) throws Exception
    {
        ApiClient.logDebug("ZhuiDebug", "request " + url);
        return new JsonNode(new String(fetch(url), "UTF-8"));
    }

    /** Sends a form and reads the JSON reply. */
    public static JsonNode post(Context context, String url, String form) throws Exception
    {
        ApiClient.logDebug("ZhuiDebug", "request " + url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        // With setDoOutput(true), writing the body makes the connection send a POST. The form goes
        // out as UTF-8 bytes.
        connection.getOutputStream().write(form.getBytes("UTF-8"));
        return new JsonNode(new String(read(connection), "UTF-8"));
    }

    public static Bitmap loadBitmap(Context context, String url) throws Exception
    {
        byte[] data = fetch(url);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    static byte[] fetch(String url) throws Exception
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Waits at most 10 seconds to connect and 20 seconds between reads, so a stalled server
        // ends in an exception instead of holding the thread.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        return read(connection);
    }

    private static byte[] read(HttpURLConnection connection) throws Exception
    {
        try
        {
            // Any status but 200, 204 or 404 for example, throws with the code in its message,
            // such as "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new Exception("HTTP " + connection.getResponseCode());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
            return out.toByteArray();
        }
        finally
        {
            // Runs whether the body was copied or the status check threw, so the connection is
            // released on both paths.
            connection.disconnect();
        }
    }
}
