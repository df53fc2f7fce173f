/*
 * Loads the splash icon off the UI thread. It uses a scaled copy cached as a PNG in the app's
 * private files when one exists; otherwise it downloads and scales the image and writes that
 * cache. The result is shown in the image view and made clickable when the link type is 0. The
 * activity's latch is counted down either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3440073.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
  final HtmlModeActivity activity;
  private Context context;
  private ImageView imageView;
  ArrayList actions;

  public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList actions)
  {
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.actions = actions;
  }

  private Bitmap loadIcon(String[] urls)
  {
    Bitmap bitmap = null;
    try
    {
      String url = urls[0];
      // scaled icons are cached in the app's private files
      String fileName = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
      if (this.activity.getFileStreamPath(fileName).exists())
      {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
      }
      else
      {
        Bitmap original = HttpClient.loadBitmap(this.context, url);
        int height = original.getHeight();
        int width = original.getWidth();
        // 60% of the screen width, keeping the aspect ratio
        int scaledWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        bitmap = Bitmap.createScaledBitmap(original, scaledWidth, height * scaledWidth / width, true);
        original.recycle();
        FileOutputStream stream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        stream.close();
      }
    }
    catch (Exception e)
    {
      // A failed download or decode leaves bitmap null; if only saving failed, the scaled bitmap
      // is still returned.
      e.printStackTrace();
    }
    return bitmap;
  }

  protected final Object doInBackground(Object[] params)
  {
    return loadIcon((String[])params);
  }

  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      if (this.activity.config.linkType == 0)
        this.imageView.setOnClickListener(new IconClickListener(this));
      HtmlModeActivity.setSplashLoaded(this.activity, true);
    }
    // The latch is counted down even when no icon was loaded, so anything awaiting it is not left
    // blocked by a failed load.
    HtmlModeActivity.getLatch().countDown();
  }
}
