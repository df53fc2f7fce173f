/*
 * Reads the HtmlModeConfig, finds the show button and the splash, has HtmlModeController set the
 * screen up, and then starts the splash timer. The static getters and setters expose private views
 * and touch state to helper classes given this activity, so they can store the buttons and track
 * drags of the floating buttons. A static CountDownLatch links the splash loader to a waiting
 * thread: the thread waits for the count, or at most 10 seconds, then posts the fade-out for 2
 * seconds later. A file request from the page parks a ValueCallback here until onActivityResult
 * answers it.
 */
package cn.zhui.client3440073;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ApiClient;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeConfig;
import unnamed.HtmlModeController;
import unnamed.IconLoadTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * HTML mode: the app is a web app whose start page (the "HtmlModeConfig" extra) shows in a WebView
 * with the "zhuievent" bridge, with tools and floating buttons or without; a splash with the
 * server's picture covers it at first and fades out once the picture has loaded.
 */
public class HtmlModeActivity extends Activity
{
    /**
     * Both start empty rather than null, so they can be read or compared before any page has
     * loaded.
     */
    public String lastUrl = "";
    public String url = "";
    public WebView webView;
    public Handler handler = new Handler();
    public HtmlModeConfig config;

    /**
     * Static, so getLatch works without the activity. Each onCreate replaces it, and the waiting
     * thread keeps its own reference.
     */
    private static CountDownLatch latch;
    private LinearLayout bottomBar;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView refreshButton;
    private ImageView stopButton;
    private ImageView homeButton;
    private ImageView menuButton;
    private View showButton;
    private View splashView;
    /**
     * Kept as a single instance, handed out by getHideSplashRunnable, so other code can post or
     * remove this same Runnable.
     */
    private final Runnable hideSplash = new FadeOutRunnable(this);
    /**
     * Held from the page's file request until onActivityResult answers it.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Touch state carried across touch events, read and written through the static accessors
     * below.
     */
    private int lastTouchY;
    private boolean touchActive;
    private boolean moved;
    private boolean splashLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        // The config must be present, since its splashImage is read a few lines below.
        config = (HtmlModeConfig) getIntent().getSerializableExtra("HtmlModeConfig");
        showButton = findViewById(R.id.show_btn);
        splashView = findViewById(R.id.splash);
        new HtmlModeController(this).setup();
        // A new latch with count 1. It drops at once when there is no splash picture; otherwise
        // the loader drops it when it finishes. With no picture, the splash still fades 2 seconds
        // later.
        latch = new CountDownLatch(1);
        if (config.splashImage.equals(""))
            latch.countDown();
        else
            new IconLoadTask(this, this, (ImageView) findViewById(R.id.splash_icon), config.actions)
                    .execute(new String[] {ApiClient.getImageUrl(this, config.splashImage, 0, 0)});
        // A final local copy, because the anonymous class can capture only final locals, and the
        // static field may be replaced by a later onCreate.
        final CountDownLatch loaded = latch;
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // Waits until the picture has loaded or 10 seconds have passed. The result is
                    // ignored, so a timeout also lets the splash fade.
                    loaded.await(10, TimeUnit.SECONDS);
                }
                catch (InterruptedException e)
                {
                }
                // Posting through the main Handler puts the fade-out on the UI thread 2 seconds
                // after the wait ends, so roughly 2 to 12 seconds after onCreate. An interrupt
                // also ends the wait and reaches this line.
                handler.postDelayed(hideSplash, 2000);
            }
        }).start();
    }

    /** The file the page asked for (request 1) goes back to it; none when the chooser was left. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, and results that arrive when no callback is waiting, are
        // ignored.
        if (requestCode != 1 || uploadCallback == null)
            return;
        // A cancelled chooser or an empty result still answers with null, so the waiting page
        // always gets a reply.
        uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
        // Cleared so a later result cannot answer the same request twice.
        uploadCallback = null;
    }

    /** Counted down once the splash picture has loaded or failed. */
    public static CountDownLatch getLatch()
    {
        // Returns the latch from the latest onCreate, or null before any onCreate has run.
        return latch;
    }

    /**
     * Each of these static accessors reads or writes one private field of the given activity.
     */
    public static LinearLayout getBottomBar(HtmlModeActivity activity)
    {
        return activity.bottomBar;
    }

    public static void setBottomBar(HtmlModeActivity activity, LinearLayout bar)
    {
        activity.bottomBar = bar;
    }

    public static ImageView getBackButton(HtmlModeActivity activity)
    {
        return activity.backButton;
    }

    public static void setBackButton(HtmlModeActivity activity, ImageView button)
    {
        activity.backButton = button;
    }

    public static ImageView getForwardButton(HtmlModeActivity activity)
    {
        return activity.forwardButton;
    }

    public static void setForwardButton(HtmlModeActivity activity, ImageView button)
    {
        activity.forwardButton = button;
    }

    public static ImageView getRefreshButton(HtmlModeActivity activity)
    {
        return activity.refreshButton;
    }

    public static void setRefreshButton(HtmlModeActivity activity, ImageView button)
    {
        activity.refreshButton = button;
    }

    public static ImageView getStopButton(HtmlModeActivity activity)
    {
        return activity.stopButton;
    }

    public static void setStopButton(HtmlModeActivity activity, ImageView button)
    {
        activity.stopButton = button;
    }

    public static ImageView getHomeButton(HtmlModeActivity activity)
    {
        return activity.homeButton;
    }

    public static void setHomeButton(HtmlModeActivity activity, ImageView button)
    {
        activity.homeButton = button;
    }

    public static ImageView getMenuButton(HtmlModeActivity activity)
    {
        return activity.menuButton;
    }

    public static void setMenuButton(HtmlModeActivity activity, ImageView button)
    {
        activity.menuButton = button;
    }

    /** The button that brings the hidden floating buttons back. */
    public static View getShowButton(HtmlModeActivity activity)
    {
        return activity.showButton;
    }

    /** The floating button that hides the floating buttons (back_btn). */
    public static View getHideButton(HtmlModeActivity activity)
    {
        return activity.backButton;
    }

    public static ValueCallback<Uri> getUploadCallback(HtmlModeActivity activity)
    {
        return activity.uploadCallback;
    }

    public static void setUploadCallback(HtmlModeActivity activity, ValueCallback<Uri> callback)
    {
        activity.uploadCallback = callback;
    }

    public static int getLastTouchY(HtmlModeActivity activity)
    {
        return activity.lastTouchY;
    }

    public static void setLastTouchY(HtmlModeActivity activity, int y)
    {
        activity.lastTouchY = y;
    }

    public static boolean isTouchActive(HtmlModeActivity activity)
    {
        return activity.touchActive;
    }

    public static void setTouchActive(HtmlModeActivity activity, boolean active)
    {
        activity.touchActive = active;
    }

    public static boolean hasMoved(HtmlModeActivity activity)
    {
        return activity.moved;
    }

    public static void setMoved(HtmlModeActivity activity, boolean moved)
    {
        activity.moved = moved;
    }

    /** How far down the floating buttons may be dragged. */
    public static int getMaxBottom(HtmlModeActivity activity)
    {
        // Measured from the stop button's parent, so it is 0 until that view has been laid out.
        return ((View) activity.stopButton.getParent()).getHeight();
    }

    public static View getSplashView(HtmlModeActivity activity)
    {
        return activity.splashView;
    }

    public static Runnable getHideSplashRunnable(HtmlModeActivity activity)
    {
        return activity.hideSplash;
    }

    public static void setSplashLoaded(HtmlModeActivity activity, boolean loaded)
    {
        activity.splashLoaded = loaded;
    }
}
