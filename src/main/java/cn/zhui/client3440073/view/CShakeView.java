/*
 * Runs the shake-to-win screen: a hint above a hidden result row holding a picture and a title. A
 * ShakeDetector calls shake on each shake; shake asks ApiClient on a new thread, then posts
 * ShakeResultRunnable or ShakeErrorDialog back to the view's thread. showResult fills the row from
 * the stored won item, shows it and returns it. Detaching the view stops the detector.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FeedItem;
import unnamed.GalleryData;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialog;
import unnamed.ShakeResultRunnable;
import unnamed.ShakeViewStarter;

/**
 * Shake the phone to win: a shake asks the server, then shows what it won; a tap on it opens it.
 */
public class CShakeView extends LinearLayout
{
    private BaseActivity activity;
    private ActionItem item;
    private ShakeDetector shaker;
    private FeedItem shakeResult;
    private LinearLayout resultView;
    private boolean shaking;

    public CShakeView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        TextView hint = new TextView(activity);
        hint.setText(R.string.shake_hint);
        addView(hint);
        resultView = new LinearLayout(activity);
        resultView.setVisibility(GONE);
        resultView.addView(new ImageView(activity));
        resultView.addView(new TextView(activity));
        addView(resultView);
        // shake runs on each shake the detector reports; ShakeViewStarter starts the detector.
        shaker = new ShakeDetector(activity, this::shake);
        new ShakeViewStarter(this).startShake();
    }

    private void shake()
    {
        // A shake while a request is running is dropped.
        if (shaking)
            return;
        shaking = true;
        new Thread(() -> {
            GalleryData result = null;
            try
            {
                result = ApiClient.shake(activity, item);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The flag clears before the outcome is posted, so a new shake may start while a
            // result or error is showing.
            shaking = false;
            // Success needs a result, a success status and at least one item; an exception, a
            // failed status or an empty list each end in the error dialog.
            if (result != null && result.status.success && !result.feedItems.isEmpty())
            {
                // Only the first won item is kept; showResult reads it.
                shakeResult = result.feedItems.get(0);
                post(new ShakeResultRunnable(this));
            }
            else
                post(new ShakeErrorDialog(this));
        }).start();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        shaker.stop();
    }

    /** Shows what the last shake won and gives the view a tap goes to. */
    public static View showResult(CShakeView view)
    {
        // The picture is a square a third of the screen wide: a 720-pixel-wide screen gives 240 by
        // 240.
        int size = view.activity.screenWidth / 3;
        view.activity.imageLoader.loadImage(view.activity, ApiClient.getImageUrl(view.activity, view.shakeResult.imageUrl,
                size, size), (ImageView) view.resultView.getChildAt(0), view.activity.defaultImage, size, size, null, 0);
        ((TextView) view.resultView.getChildAt(1)).setText(view.shakeResult.title);
        view.resultView.setVisibility(VISIBLE);
        return view.resultView;
    }

    public static BaseActivity getActivity(CShakeView view)
    {
        return view.activity;
    }

    public static ShakeDetector getShaker(CShakeView view)
    {
        return view.shaker;
    }

    public static FeedItem getShakeResult(CShakeView view)
    {
        return view.shakeResult;
    }
}
