package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import cn.zhui.client3440073.R;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into ImageViews in the background and keeps them in memory.
 */
public final class ImageLoader
{
    private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows the default image, then the picture at url once loaded: with source 5 the url is the
     * id of a picture of the phone's media store. The size is already part of the url; name is
     * the caller's, unused here.
     */
    public void loadImage(Context context, final String url, final ImageView view, Bitmap defaultImage,
            int w, int h, String name, int source)
    {
        view.setTag(R.id.image_url, url);
        Bitmap cached;
        synchronized (cache)
        {
            cached = cache.get(url);
        }
        if (cached != null || defaultImage != null)
            view.setImageBitmap(cached != null ? cached : defaultImage);
        if (cached != null || url == null || url.equals(""))
            return;
        final Context appContext = context.getApplicationContext();
        executor.execute(new Runnable()
        {
            public void run()
            {
                try
                {
                    final Bitmap bitmap = source == 5 ? BitmapFactory.decodeStream(appContext.getContentResolver()
                            .openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            Long.parseLong(url)))) : HttpClient.loadBitmap(appContext, url);
                    synchronized (cache)
                    {
                        cache.put(url, bitmap);
                    }
                    handler.post(new Runnable()
                    {
                        public void run()
                        {
                            // A recycled row may show another picture by now.
                            if (url.equals(view.getTag(R.id.image_url)))
                                view.setImageBitmap(bitmap);
                        }
                    });
                }
                catch (Exception e)
                {
                    ApiClient.logDebug("ZhuiDebug", "image " + url + ": " + e);
                }
            }
        });
    }

    public void loadImage(Context context, String url, ImageView view, int w, int h, String name, int source)
    {
        loadImage(context, url, view, null, w, h, name, source);
    }
}
