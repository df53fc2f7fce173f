/*
 * Slides the detail page's expandable panel open or closed in small steps. Frames are computed on
 * a background thread, and onProgressUpdate moves the panel on the UI thread. onPreExecute sets
 * the page's animating flag, which ExpandClickListener checks to ignore clicks. onPostExecute
 * clears that flag and flips the collapsed flag. Each progress value holds the segment distance,
 * the signed step and the frame number counted from 1.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client3440073.view.WeShopDetailPageView;

public final class ExpandAnimTask extends AsyncTask {
    private WeShopDetailPageView detailView;

    ExpandAnimTask(WeShopDetailPageView weShopDetailPageView) {
        this.detailView = weShopDetailPageView;
    }

    // Parameters: total distance and step per frame; a positive step ends with a short bounce.
    @Override
    protected final Object doInBackground(Object[] objArr) {
        Integer[] params = (Integer[]) objArr;
        if (params.length == 2) {
            int step;
            // Rounds up so that a last partial step covers the remainder: a distance of 100 with
            // step 15 gives 6 full steps plus 1, so 7 frames.
            int steps = params[0].intValue() / Math.abs(params[1].intValue());
            if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
                steps++;
            }
            for (step = 0; step < steps; step++) {
                publishProgress(new Integer[]{params[0], params[1], Integer.valueOf(step + 1)});
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (params[1].intValue() > 0) {
                // The bounce is 10% of the distance, moved back and then forward again at a
                // quarter of the step. For 100 and 15 that is 10 units in steps of 3 (15 / 4 in
                // integer division), so 4 frames each way.
                int bounce = (params[0].intValue() * 10) / 100;
                steps = bounce / Math.abs(params[1].intValue() / 4);
                if (bounce % Math.abs(params[1].intValue() / 4) != 0) {
                    steps++;
                }
                for (step = 0; step < steps; step++) {
                    publishProgress(new Integer[]{Integer.valueOf(bounce), Integer.valueOf(-params[1].intValue() / 4), Integer.valueOf(step + 1)});
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                for (step = 0; step < steps; step++) {
                    publishProgress(new Integer[]{Integer.valueOf(bounce), Integer.valueOf(params[1].intValue() / 4), Integer.valueOf(step + 1)});
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // If the panel was expanded before this run, this run closed it, so it is hidden now.
        if (!WeShopDetailPageView.isCollapsed(this.detailView).booleanValue()) {
            WeShopDetailPageView.getExpandPanel(this.detailView).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setCollapsed(this.detailView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.detailView).booleanValue()));
        WeShopDetailPageView.setAnimating(this.detailView, false);
        super.onPostExecute(obj);
    }

    @Override
    protected final void onProgressUpdate(Object[] objArr) {
        Integer[] values = (Integer[]) objArr;
        // remaining is what is left of the segment after this frame. A value of zero or less marks
        // the last frame, which moves only the leftover: for 100 and 15, frame 7 gives 100 - 105 =
        // -5, so the move is 15 - 5 = 10.
        int remaining = values[0].intValue() - (Math.abs(values[1].intValue()) * values[2].intValue());
        if (values[1].intValue() < 0) {
            if (remaining > 0) {
                WeShopDetailPageView.moveExpandPanel(this.detailView, values[1].intValue());
            } else {
                // The same clipping as the positive branch, with the negative sign kept.
                WeShopDetailPageView.moveExpandPanel(this.detailView, -(Math.abs(values[1].intValue()) - Math.abs(remaining)));
            }
        } else if (remaining > 0) {
            WeShopDetailPageView.moveExpandPanel(this.detailView, values[1].intValue());
        } else {
            WeShopDetailPageView.moveExpandPanel(this.detailView, Math.abs(values[1].intValue()) - Math.abs(remaining));
        }
    }

    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(this.detailView, true);
        // onPreExecute runs on the UI thread, so this raises that thread's priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
