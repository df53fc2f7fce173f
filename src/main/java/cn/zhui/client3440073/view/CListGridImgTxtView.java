package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FeedItem;
import unnamed.GalleryData;
import unnamed.GridRefreshListener;
import unnamed.GridRetryListener;
import unnamed.GridScrollListener;
import unnamed.ImageTextAdapter;
import unnamed.LoadingDialog;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A grid of pictures with their titles, two a row; scrolling to its end loads the next page.
 */
public class CListGridImgTxtView extends FrameLayout
{
    private BaseActivity activity;
    private ActionItem item;
    private GalleryData data = new GalleryData(new JSONObject());
    private final ArrayList<FeedItem> items = new ArrayList<FeedItem>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loadTask = this::load;
    private ImageTextAdapter adapter;
    private LoadingDialog loadingDialog;
    private int page = 1;
    private int lastIndex = -1;
    private boolean busy;
    private boolean reset = true;

    public CListGridImgTxtView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item)
    {
        this.activity = activity;
        this.item = item;
        loadingDialog = LoadingDialog.create(activity);
        GridView grid = new GridView(activity);
        grid.setNumColumns(2);
        adapter = new ImageTextAdapter(activity, items);
        grid.setAdapter(adapter);
        grid.setOnScrollListener(new GridScrollListener(this));
        addView(grid, new LayoutParams(-1, -1));
        activity.setPage(new GridRefreshListener(this), new GridRetryListener(this));
        reload(this);
    }

    private void load()
    {
        busy = true;
        try
        {
            final GalleryData loaded = ApiClient.loadPage(activity, item, "", page, 0, "");
            handler.post(() -> show(loaded));
        }
        catch (final Exception e)
        {
            handler.post(() -> {
                loadingDialog.dismiss();
                busy = false;
                new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.app_name)
                        .setMessage(e.getMessage())
                        .setPositiveButton(R.string.alert_retry_btn, (dialog, which) -> new GridRetryListener(this).apply())
                        .setNegativeButton(R.string.alert_finish_btn, null).show();
            });
        }
    }

    private void show(GalleryData loaded)
    {
        loadingDialog.dismiss();
        busy = false;
        if (!loaded.status.success)
        {
            ActionDispatcher.showAlertDialog(activity, loaded.status.message, loaded.status);
            return;
        }
        data = loaded;
        if (reset)
            items.clear();
        items.addAll(loaded.feedItems);
        adapter.update(loaded);
    }

    public static ImageTextAdapter getAdapter(CListGridImgTxtView view)
    {
        return view.adapter;
    }

    public static GalleryData getData(CListGridImgTxtView view)
    {
        return view.data;
    }

    public static Runnable getLoadTask(CListGridImgTxtView view)
    {
        return view.loadTask;
    }

    public static LoadingDialog getLoadingDialog(CListGridImgTxtView view)
    {
        return view.loadingDialog;
    }

    public static int getLastIndex(CListGridImgTxtView view)
    {
        return view.lastIndex;
    }

    public static void setLastIndex(CListGridImgTxtView view, int index)
    {
        view.lastIndex = index;
    }

    public static int getPage(CListGridImgTxtView view)
    {
        return view.page;
    }

    public static int getPageCount(CListGridImgTxtView view)
    {
        return view.data.pageInfo.pageCount;
    }

    public static boolean isBusy(CListGridImgTxtView view)
    {
        return view.busy;
    }

    /** False makes the next page add to the cells instead of replacing them. */
    public static void setLoadPending(CListGridImgTxtView view, boolean reset)
    {
        view.reset = reset;
    }

    public static void beginLoad(CListGridImgTxtView view)
    {
        view.page++;
    }

    /** Loads the first page again. */
    public static void reload(CListGridImgTxtView view)
    {
        view.page = 1;
        view.reset = true;
        view.lastIndex = -1;
        view.loadingDialog.show();
        new Thread(view.loadTask).start();
    }
}
