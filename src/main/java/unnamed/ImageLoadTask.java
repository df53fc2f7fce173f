/*
 * Downloads a picture off the UI thread through HttpClient and sets it as a view's background back
 * on the UI thread. A failed load is logged, and the background stays as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads a picture in the background and makes it the background of a view.
 */
public final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap>
{
    private Context context;
    private View view;
    private String url;

    public ImageLoadTask(Context context, View view, String url)
    {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(Void... params)
    {
        try
        {
            return HttpClient.loadBitmap(context, ApiClient.getImageUrl(context, url, 0, 0));
        }
        catch (Exception e)
        {
            // Any exception, from the network or a status other than 200, turns into null, and
            // onPostExecute then skips the view.
            ApiClient.logDebug("ZhuiDebug", "background " + url + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        if (bitmap != null)
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }
}
