/*
 * Plays one media address: onCreate wires the controls, registers as the surface callback, sets a
 * prepared listener and starts an asynchronous prepare, so nothing plays until
 * MediaPreparedListener is called. The surface callback attaches the display once the surface
 * exists. The player, a single-thread scheduler and a main-thread handler are handed through
 * static getters to the listener classes that handle play, pause and seeking. onDestroy stops the
 * scheduler's tasks first and then releases the player.
 */
package cn.zhui.client3440073;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ApiUrls;
import unnamed.FinishClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;
import unnamed.PlayPauseClickListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Plays the media whose address is the ActionItem's actionParam, with play/pause, a seek bar and
 * the time played.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback
{
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Created with the activity on the main thread, so runnables posted to it run on the UI
     * thread; work on the scheduler's thread can post view changes through it.
     */
    private final Handler handler = new Handler();
    private View loadingView;
    private TextView timeView;
    private TextView titleView;
    private ImageButton playPauseButton;
    private SeekBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediaplayer);
        loadingView = findViewById(R.id.media_loading);
        timeView = (TextView) findViewById(R.id.media_time);
        titleView = (TextView) findViewById(R.id.media_title);
        playPauseButton = (ImageButton) findViewById(R.id.media_play);
        progressBar = (SeekBar) findViewById(R.id.media_seek);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        progressBar.setOnSeekBarChangeListener(new MediaSeekListener(this));
        findViewById(R.id.media_close).setOnClickListener(new FinishClickListener(this));
        ((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        // A missing "ActionItem" extra or a null actionParam throws a NullPointerException here,
        // outside the try below.
        String url = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).actionParam;
        try
        {
            // An address starting with "http" (which includes "https") is used as is; any other is
            // taken as relative and prefixed with the base URL getBaseUrl gives for an empty
            // argument, so "/media/a.mp4" becomes that base plus "/media/a.mp4".
            mediaPlayer.setDataSource(url.startsWith("http") ? url : ApiUrls.getBaseUrl(this, "") + url);
            mediaPlayer.prepareAsync();
        }
        catch (Exception e)
        {
            // Only a failing setDataSource or prepareAsync call ends here, with a toast; the
            // player stays unprepared and the screen stays open. Errors during the asynchronous
            // prepare are not reported through this catch.
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy()
    {
        scheduler.shutdownNow();
        mediaPlayer.release();
        super.onDestroy();
    }

    public void surfaceCreated(SurfaceHolder holder)
    {
        // Attaches the picture once the surface exists; before that, playback has no display.
        mediaPlayer.setDisplay(holder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }

    /** A time in milliseconds as mm:ss. */
    public static String formatTime(int ms)
    {
        // Minutes are not capped at 59: 3,725,000 ms gives 62 minutes and 5 seconds, "62:05".
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity)
    {
        return activity.mediaPlayer;
    }

    public static View getLoadingView(MediaPlayerActivity activity)
    {
        return activity.loadingView;
    }

    public static TextView getTimeView(MediaPlayerActivity activity)
    {
        return activity.timeView;
    }

    public static TextView getTitleView(MediaPlayerActivity activity)
    {
        return activity.titleView;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity)
    {
        return activity.scheduler;
    }

    public static ImageButton getPlayPauseButton(MediaPlayerActivity activity)
    {
        return activity.playPauseButton;
    }

    public static Handler getHandler(MediaPlayerActivity activity)
    {
        return activity.handler;
    }

    public static SeekBar getProgressBar(MediaPlayerActivity activity)
    {
        return activity.progressBar;
    }
}
