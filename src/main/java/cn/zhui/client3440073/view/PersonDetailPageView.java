/*
 * Shows one person's header and a paged list of their entries, starting from the ShareInfo given
 * to init and adding pages when asked. init inflates the layout, connects the "more" button to
 * loadMoreTask on a worker thread and gives the shared entries list to the adapter. renderTitle
 * then fills the header and the first page on the main looper. Background work reports back
 * through handler, and a failed load goes to showLoadResult, which records which load to retry.
 * Outside listener and task classes reach page data, loading state and the tasks through the
 * static accessors.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.PersonDetailAdapter;
import unnamed.PersonDetailClickListener;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailReloadListener;
import unnamed.PersonEntry;
import unnamed.PersonLoadTask;
import unnamed.ShareInfo;

import java.util.ArrayList;

/**
 * A person's page: their picture, name and description over their entries, page by page.
 */
public class PersonDetailPageView extends RelativeLayout
{
    private BaseActivity activity;
    private ActionItem request;
    private ShareInfo pageData;
    /**
     * Number of the last page whose entries are in the list. loadMoreTask asks for page + 1 and
     * only advances this after a successful load, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * The adapter gets this same list object in init, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final ArrayList<PersonEntry> entries = new ArrayList<PersonEntry>();
    private PersonDetailAdapter adapter;
    private View more;
    /**
     * showLoadResult reads this to tell a failed first-page load from a failed next-page load.
     */
    private boolean loading;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private Runnable loadRunnable;
    /**
     * Set by showLoadResult and read through getRetryTask.
     */
    private Runnable retryTask;

    /** Loads the page after the last one shown and adds its entries. */
    private final Runnable loadMoreTask = new Runnable()
    {
        public void run()
        {
            try
            {
                // Runs on the worker thread started by the "more" button. The page asked for is
                // page + 1, so with page 1 shown it fetches page 2.
                final ShareInfo next = ApiClient.loadPage(activity, request.zid, request.actionId, "",
                        request.actionParam, page + 1, 0, "", "", 200, request, true);
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        progressDialog.dismiss();
                        // A failed status goes to showLoadResult. Because loading is false here,
                        // loadMoreTask becomes the retry task and page stays unchanged.
                        if (!next.status.success)
                        {
                            showLoadResult(activity, next.status);
                            return;
                        }
                        page++;
                        entries.addAll(next.entries);
                        adapter.notifyDataSetChanged();
                        // pageCount comes from the data set through setPageData and is not updated
                        // here. For example, with 3 pages the button stays visible after page 2
                        // loads and is hidden after page 3.
                        more.setVisibility(page < pageData.pageCount ? View.VISIBLE : View.GONE);
                    }
                });
            }
            catch (Exception e)
            {
                progressDialog.dismiss();
                // Any exception from the load ends here, and a network-error alert is posted to
                // the main looper.
                handler.post(() -> ActionDispatcher.showAlertDialog(activity, activity.getString(R.string.network_error), null));
            }
        }
    };

    public PersonDetailPageView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, ShareInfo info)
    {
        this.activity = activity;
        request = item;
        // Created before the button listener and reload can need it.
        progressDialog = LoadingDialog.create(activity);
        loadRunnable = new PersonLoadTask(this);
        LayoutInflater.from(activity).inflate(R.layout.person_detail, this);
        more = findViewById(R.id.person_more);
        more.setOnClickListener(view -> {
            progressDialog.show();
            new Thread(loadMoreTask).start();
        });
        adapter = new PersonDetailAdapter(this, activity, entries);
        ((ListView) findViewById(R.id.person_list)).setAdapter(adapter);
        // Registers this view's refresh and reload listeners with the activity.
        activity.setPage(new PersonDetailRefreshListener(this), new PersonDetailReloadListener(this));
        // pageData must be set before renderTitle, because the posted runnable reads view.pageData
        // when it runs.
        setPageData(this, info);
        renderTitle(this, activity, info.person.title);
    }

    /** A failed load: its message with its actions, Retry of that load unless hidden, and Close. */
    public void showLoadResult(BaseActivity activity, LoadResult result)
    {
        // PersonLoadTask leaves loading set when its load of page 1 fails; a failed next page does not.
        retryTask = loading ? loadRunnable : loadMoreTask;
        // Cleared after the retry task is chosen, so a later failed next page is not taken for a
        // first-page failure.
        loading = false;
        progressDialog.dismiss();
        // The same items array goes to the click listener so it can match the tapped row to its
        // choice.
        CharSequence[] items = ActionDispatcher.choices(activity, result);
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(result.message)
                .setItems(items, new PersonDetailClickListener(this, result, activity, items)).show();
    }

    /** Shows the person and the first page of their entries, from any thread. */
    public static void renderTitle(final PersonDetailPageView view, final BaseActivity activity, final String title)
    {
        // Posted to the main looper because it touches views. It runs after the caller returns, so
        // the pageData held at that moment is what gets shown.
        view.handler.post(new Runnable()
        {
            public void run()
            {
                activity.applyPageData(view.pageData);
                activity.setTitle(title);
                // One size serves as both width and height, in the image URL and in the loader
                // call.
                int size = DensityUtil.dipToPx(activity, 48);
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, view.pageData.person.picture, size, size),
                        (ImageView) view.findViewById(R.id.person_head), activity.defaultImage, size, size, null, 0);
                ((TextView) view.findViewById(R.id.person_name)).setText(title);
                ((TextView) view.findViewById(R.id.person_description)).setText(view.pageData.person.description);
                // Resets paging: the list holds only pageData's entries and the button shows only
                // when there is more than one page. A reload therefore replaces whatever
                // loadMoreTask appended.
                view.page = 1;
                view.entries.clear();
                view.entries.addAll(view.pageData.entries);
                view.adapter.notifyDataSetChanged();
                view.more.setVisibility(view.pageData.pageCount > 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Loads the page again from its first page. */
    public static void reload(PersonDetailPageView view, BaseActivity activity)
    {
        // The dialog stays up until the load's result handling closes it; showLoadResult dismisses
        // it on failure.
        view.progressDialog.show();
        new Thread(view.loadRunnable).start();
    }

    public static BaseActivity getActivity(PersonDetailPageView view)
    {
        return view.activity;
    }

    public static ShareInfo getPageData(PersonDetailPageView view)
    {
        return view.pageData;
    }

    public static void setPageData(PersonDetailPageView view, ShareInfo pageData)
    {
        view.pageData = pageData;
    }

    public static ActionItem getRequest(PersonDetailPageView view)
    {
        return view.request;
    }

    public static boolean isLoading(PersonDetailPageView view)
    {
        return view.loading;
    }

    public static void setLoading(PersonDetailPageView view, boolean loading)
    {
        view.loading = loading;
    }

    public static Handler getHandler(PersonDetailPageView view)
    {
        return view.handler;
    }

    public static Dialog getProgressDialog(PersonDetailPageView view)
    {
        return view.progressDialog;
    }

    public static Runnable getLoadRunnable(PersonDetailPageView view)
    {
        return view.loadRunnable;
    }

    /** The load that failed last: page 1 again, or the same next page. */
    public static Runnable getRetryTask(PersonDetailPageView view)
    {
        return view.retryTask;
    }
}
