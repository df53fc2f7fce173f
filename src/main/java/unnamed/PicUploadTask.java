/*
 * Uploads one picture of the evaluation. The constructor takes the AlbumImage at an index of the
 * view's adapter. doInBackground reads the image's bytes from the media store and sends them
 * through ApiClient.uploadPicture. onPostExecute then either shows the error, or marks the picture
 * uploaded, stores the returned group under its image id and redraws the grid.
 */
package unnamed;

import android.content.ContentUris;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.zhui.client3440073.view.WeShopEvaluationView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Uploads one chosen picture of the evaluation; once stored it is sent while the picture is chosen.
 */
public final class PicUploadTask extends AsyncTask<Void, Void, EvaluationGroup>
{
    private final WeShopEvaluationView view;
    private final AlbumImage pic;

    public PicUploadTask(WeShopEvaluationView view, int index)
    {
        this.view = view;
        // The picture is fixed at construction, so later changes to the adapter's list don't
        // change which picture is sent.
        pic = WeShopEvaluationView.getPicAdapter(view).getPic(index);
    }

    @Override
    protected EvaluationGroup doInBackground(Void... params)
    {
        try
        {
            InputStream in = WeShopEvaluationView.getActivity(view).getContentResolver().openInputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(pic.imageId)));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
            in.close();
            return ApiClient.uploadPicture(WeShopEvaluationView.getActivity(view), out.toByteArray());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(EvaluationGroup group)
    {
        if (group == null || !group.status.success)
        {
            // A null group means an exception was caught and is shown as a network error;
            // otherwise the server's message is shown.
            WeShopEvaluationView.showMessage(view, WeShopEvaluationView.getActivity(view), group == null
                    ? WeShopEvaluationView.getActivity(view).getString(cn.zhui.client3440073.R.string.network_error) : group.status.message);
            return;
        }
        pic.uploadState = 100;
        WeShopEvaluationView.getUploads(view).put(pic.imageId, group);
        WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
    }
}
