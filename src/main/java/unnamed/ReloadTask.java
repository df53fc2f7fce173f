/*
 * Raw AsyncTask that fetches the image viewer's picture page by source id in the background. Then,
 * on the UI thread, it either toasts the load error or sets the title and shows the page's HTML in
 * the activity's web view.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3440073.ImageViewerActivity;
import cn.zhui.client3440073.R;

/**
 * Loads the image viewer's picture page; a failure is told in a toast.
 */
public final class ReloadTask extends AsyncTask
{
    private ImageViewerActivity activity;
    private String sourceId;

    public ReloadTask(ImageViewerActivity activity, String sourceId)
    {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    protected Object doInBackground(Object[] params)
    {
        try
        {
            return ApiClient.loadPicture(activity, sourceId);
        }
        catch (Exception e)
        {
            ApiClient.logDebug("ZhuiDebug", "picture: " + e);
            // Returning null on any exception makes onPostExecute report it as a network error.
            return null;
        }
    }

    protected void onPostExecute(Object result)
    {
        ShareInfo page = (ShareInfo) result;
        if (page == null || !page.status.success)
        {
            Toast.makeText(activity, activity.getString(R.string.load_error) + ": "
                    + (page == null ? activity.getString(R.string.network_error) : page.status.message), Toast.LENGTH_LONG).show();
            return;
        }
        activity.setTitle(page.title);
        // Relative links in the HTML resolve against the app's base URL.
        activity.webView.loadDataWithBaseURL(ApiUrls.getBaseUrl(activity, ""), page.html, "text/html", "utf-8", null);
    }
}
