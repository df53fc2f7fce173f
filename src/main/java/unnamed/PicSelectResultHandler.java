/*
 * Handles the picture picker's result for the evaluation view: it stores the returned selection,
 * then either shows the picture grid and starts uploads or goes back to the add-picture button. It
 * reacts only to request code 60234, which AddPicClickListener uses, together with result code
 * 50000.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PicSelectResultHandler implements ActivityResultListener {
    private WeShopEvaluationView evalView;

    public PicSelectResultHandler(WeShopEvaluationView evalView) {
        this.evalView = evalView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 50000) {
            // If the extra is missing, the earlier selection is kept, and the size check below
            // sees the old list.
            ArrayList pics = data.getParcelableArrayListExtra("SelectedPics");
            if (pics != null) {
                WeShopEvaluationView.setSelectedPics(this.evalView, pics);
            }
            // The grid needs more than one entry; with zero or one entry the add button comes back
            // and the grid is hidden.
            if (WeShopEvaluationView.getSelectedPics(this.evalView).size() > 1) {
                WeShopEvaluationView.getAddPicView(this.evalView).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(this.evalView).setVisibility(View.VISIBLE);
                // A new adapter is built for each result and replaces the old one.
                WeShopEvaluationView.setPicAdapter(this.evalView, new PicSelectAdapter(this.evalView, WeShopEvaluationView.getSelectedPics(this.evalView)));
                WeShopEvaluationView.getPicGrid(this.evalView).setAdapter(WeShopEvaluationView.getPicAdapter(this.evalView));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getContentLayout(this.evalView).getLayoutParams();
                // The content sits below the picture grid while the grid is shown.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.evaluation_pics);
                WeShopEvaluationView.getContentLayout(this.evalView).setLayoutParams(layoutParams);
                // Upload every selected picture that has not finished uploading yet.
                for (int index = 0; index < WeShopEvaluationView.getPicAdapter(this.evalView).getCount() - 1; index++) {
                    // Items whose uploadState is 100 are skipped, so a repeated result does not
                    // start them again.
                    if (WeShopEvaluationView.getPicAdapter(this.evalView).getPic(index).uploadState != 100) {
                        // Each task gets its index into the adapter; because the loop stops at
                        // getCount() - 1, the last position never gets a task.
                        PicUploadTask picUploadTask = new PicUploadTask(this.evalView, index);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // Uploads share the platform's task pool, so they run in parallel on API
                            // 11 and later.
                            picUploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            picUploadTask.execute(new Void[0]);
                        }
                    }
                }
                return;
            }
            WeShopEvaluationView.getAddPicView(this.evalView).setVisibility(View.VISIBLE);
            WeShopEvaluationView.getPicGrid(this.evalView).setVisibility(View.GONE);
        }
    }
}
