/*
 * Shows one album's pictures in a grid and the chosen pictures in a strip below, keeping the
 * choice in the list passed to bind. bind stores the activity, album and chosen list, creates both
 * adapters and marks the album's chosen pictures. It also connects the album, confirm and cancel
 * buttons and puts a result listener on the activity. The listener and adapter classes do the
 * choosing and returning, reaching this state, the count text, the limit hint and new animations
 * through the static accessors. loadAlbumGroup and markSelected let them reread the album from the
 * media store and mark it again.
 */
package cn.zhui.client3440073.view;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ChosenImageAdapter;
import unnamed.AlbumAddClickListener;
import unnamed.AlbumCancelClickListener;
import unnamed.AlbumConfirmClickListener;
import unnamed.AlbumGroup;
import unnamed.AlbumImage;
import unnamed.AlbumPicAdapter;
import unnamed.AlbumResultListener;
import unnamed.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * An album's picture grid with the camera tile first: up to 9 pictures are chosen ("n/9") and
 * shown in the strip below; confirm returns them, cancel returns none.
 */
public class WeShopAlbumView extends LinearLayout
{
    private BaseActivity activity;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private AlbumGroup albumGroup;
    /**
     * The last entry is a stand-by rather than a chosen picture, which is why the count shown is
     * the size minus one.
     */
    private ArrayList<AlbumImage> selectedPics;
    private AlbumPicAdapter albumAdapter;
    private ChosenImageAdapter selectedAdapter;
    private String cameraPath;
    private int selectedCount;

    public WeShopAlbumView(BaseActivity activity)
    {
        super(activity);
    }

    /** Shows the album's pictures, marking those among the chosen ones (their last entry a stand-by). */
    public void bind(BaseActivity activity, AlbumGroup group, ArrayList<AlbumImage> selected)
    {
        this.activity = activity;
        albumGroup = group;
        selectedPics = selected;
        progressDialog = LoadingDialog.create(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_album, this);
        // The adapters must exist before markSelected, which calls notifyDataSetChanged on
        // albumAdapter.
        albumAdapter = new AlbumPicAdapter(this);
        selectedAdapter = new ChosenImageAdapter(this);
        markSelected(this, group, selected);
        ((GridView) findViewById(R.id.av_grid)).setAdapter(albumAdapter);
        ((GridView) findViewById(R.id.av_chosen)).setAdapter(selectedAdapter);
        // With two pictures chosen the list holds three entries, so this shows "2/9".
        getCountText(this).setText((selected.size() - 1) + "/9");
        findViewById(R.id.av_albums).setOnClickListener(new AlbumAddClickListener(this));
        findViewById(R.id.av_confirm).setOnClickListener(new AlbumConfirmClickListener(this));
        findViewById(R.id.av_cancel).setOnClickListener(new AlbumCancelClickListener(this));
        // Removing every earlier AlbumResultListener first leaves exactly one on the activity, so
        // binding again does not make two views handle the same result.
        activity.resultListeners.removeIf(listener -> listener instanceof AlbumResultListener);
        activity.resultListeners.add(new AlbumResultListener(this));
        activity.setTopTitle(group.name, null);
    }

    /** The album of this key as the media store has it now. */
    public static AlbumGroup loadAlbumGroup(WeShopAlbumView view, String key)
    {
        // If the media store returns no album for the key, the album already shown is kept.
        ArrayList<AlbumGroup> groups = AlbumGroup.load(view.activity, key);
        return groups.isEmpty() ? view.albumGroup : groups.get(0);
    }

    /** Marks the album's pictures that are among the chosen ones. */
    public static void markSelected(WeShopAlbumView view, AlbumGroup group, ArrayList<AlbumImage> selected)
    {
        // The loop starts at 1, so the flag at index 0 is never changed. Every other flag is
        // recomputed, which also clears pictures that are no longer chosen.
        for (int i = 1; i < group.imageIds.size(); i++)
        {
            boolean chosen = false;
            for (AlbumImage image : selected)
                chosen |= image.imageId.equals("" + group.imageIds.get(i));
            group.selectedFlags.set(i, chosen);
        }
        view.albumAdapter.notifyDataSetChanged();
    }

    /** Reads at most max bytes of the stream. */
    public static byte[] readStream(WeShopAlbumView view, InputStream in, int max) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Each read asks for no more than what is left under max, so the result never exceeds max.
        // For example, max 10000 takes 8192 bytes and then 1808. The loop also stops when read
        // returns 0 or -1, which gives fewer bytes.
        for (int n; out.size() < max && (n = in.read(buffer, 0, Math.min(buffer.length, max - out.size()))) > 0;)
            out.write(buffer, 0, n);
        // The stream is closed here after a normal end, so callers must not use it afterwards.
        in.close();
        return out.toByteArray();
    }

    public static BaseActivity getActivity(WeShopAlbumView view)
    {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopAlbumView view)
    {
        return view.uiHandler;
    }

    public static Dialog getProgressDialog(WeShopAlbumView view)
    {
        return view.progressDialog;
    }

    public static ArrayList<AlbumImage> getSelectedPics(WeShopAlbumView view)
    {
        return view.selectedPics;
    }

    public static void setSelectedCount(WeShopAlbumView view, int count)
    {
        view.selectedCount = count;
    }

    public static AlbumGroup getAlbumGroup(WeShopAlbumView view)
    {
        return view.albumGroup;
    }

    public static void setAlbumGroup(WeShopAlbumView view, AlbumGroup group)
    {
        view.albumGroup = group;
    }

    public static String getAlbumKey(WeShopAlbumView view)
    {
        return view.albumGroup.key;
    }

    public static AlbumPicAdapter getAlbumAdapter(WeShopAlbumView view)
    {
        return view.albumAdapter;
    }

    public static ChosenImageAdapter getSelectedAdapter(WeShopAlbumView view)
    {
        return view.selectedAdapter;
    }

    public static TextView getCountText(WeShopAlbumView view)
    {
        return view.findViewById(R.id.av_count);
    }

    public static View getLimitHintView(WeShopAlbumView view)
    {
        return view.findViewById(R.id.av_limit);
    }

    public static Animation getShakeAnimation(WeShopAlbumView view)
    {
        // Shifts up to 10 pixels along x, and CycleInterpolator(4) swings it back and forth 4
        // times within 500 ms. Each call builds a new animation.
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(4));
        shake.setDuration(500);
        return shake;
    }

    public static Animation getSelectAnimation(WeShopAlbumView view)
    {
        // Grows from half size to full size about the view's centre in 200 ms.
        Animation select = new ScaleAnimation(0.5f, 1, 0.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        select.setDuration(200);
        return select;
    }

    public static String getCameraPath(WeShopAlbumView view)
    {
        return view.cameraPath;
    }

    public static void setCameraPath(WeShopAlbumView view, String path)
    {
        view.cameraPath = path;
    }
}
