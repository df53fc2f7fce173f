/*
 * Shows a weibo's detail as HTML in a WebView above a list whose adapter switches between two
 * ItemAdapters via the two tabs. init builds the views, stores the ShareInfo and calls
 * applyResult. applyResult, posted to the main looper, fills the page and resets both lists to a
 * single "load more" row, so showing a list triggers its first load. Loads run on new threads
 * (DetailLoadRunnable for list pages, WeiboDetailHtmlLoadTask for the whole page) behind one
 * loading dialog, and failures come back through handleResult. Static accessors expose the shared
 * state (list type, per-list page numbers, adapters, loading flag) to those runnables.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.DetailLoadRunnable;
import unnamed.IListItem;
import unnamed.WeiboChoiceListener;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.LoadingItem;
import unnamed.PersonInfo;
import unnamed.ShareInfo;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailHtmlLoadTask;
import unnamed.WeiboDetailReloadListener;

import java.util.ArrayList;

/**
 * A weibo's detail page: the weibo's HTML, and below it two lists (such as comments and reposts)
 * to switch between, each loading its next page from its "load more" row.
 */
public class WeiboDetailPageView extends RelativeLayout
{
    private BaseActivity activity;
    private ActionItem item;
    private ShareInfo info;
    private WeiboDetail detail;
    /**
     * Which list is shown: 1 for the first tab, 2 for the second. getWeiboId picks the list id
     * from it.
     */
    private int listType = 1;
    private final ItemAdapter firstAdapter = new ItemAdapter();
    private final ItemAdapter secondAdapter = new ItemAdapter();
    /**
     * Page counters, one per list; applyResult sets both back to 1.
     */
    private int firstListPage = 1;
    private int secondListPage = 1;
    private WebView webView;
    private Button firstTab;
    private Button secondTab;
    private ListView listView;
    private LoadingDialog progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once in init and reused by every reload.
     */
    private Runnable loadRunnable;
    /**
     * Cleared by handleResult when a load fails.
     */
    private boolean loading;

    public WeiboDetailPageView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, ShareInfo info)
    {
        this.activity = activity;
        this.item = item;
        progressDialog = LoadingDialog.create(activity);
        loadRunnable = new WeiboDetailHtmlLoadTask(this);
        LayoutInflater.from(activity).inflate(R.layout.weibo_detail, this);
        webView = findViewById(R.id.weibo_web);
        firstTab = findViewById(R.id.weibo_first);
        secondTab = findViewById(R.id.weibo_second);
        listView = findViewById(R.id.weibo_list);
        firstTab.setOnClickListener(view -> showList(1));
        secondTab.setOnClickListener(view -> showList(2));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Only the "load more" row reacts; entry rows do nothing on click.
                if (parent.getItemAtPosition(position) instanceof LoadingItem)
                    loadList();
            }
        });
        activity.setPage(new WeiboDetailRefreshListener(this), new WeiboDetailReloadListener(this));
        // info must be set before applyResult, whose posted runnable reads view.info and its
        // detail.
        setPageData(this, info);
        applyResult(this, activity, info.detail.position);
    }

    /** Shows list 1 or 2, loading its first page if it has none yet. */
    private void showList(int type)
    {
        // Tab selection follows the type, and any type other than 1 shows the second list.
        listType = type;
        firstTab.setSelected(type == 1);
        secondTab.setSelected(type == 2);
        ItemAdapter adapter = type == 1 ? firstAdapter : secondAdapter;
        listView.setAdapter(adapter);
        // Recomputed on every switch because the two lists differ in row count.
        setListViewHeightBasedOnChildren(listView);
        // A list holding only its "load more" row has never loaded, which is the state reset
        // leaves, so its first page is fetched now.
        if (adapter.items.size() == 1 && adapter.items.get(0) instanceof LoadingItem)
            loadList();
    }

    private void loadList()
    {
        progressDialog.show();
        new Thread(new DetailLoadRunnable(this)).start();
    }

    /** Makes the list as high as its rows, as it scrolls with the page. */
    public void setListViewHeightBasedOnChildren(ListView list)
    {
        // Adds each row's measured height plus one divider. For example, three rows of 60 px with
        // 2 px dividers give 186. Each row is built anew with a null recycled view, and the "load
        // more" row is counted too.
        int height = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
        {
            View row = list.getAdapter().getView(i, null, list);
            // measure(0, 0) passes unspecified size specs, so each row reports its natural height.
            row.measure(0, 0);
            height += row.getMeasuredHeight() + list.getDividerHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = height;
        list.setLayoutParams(params);
    }

    /** A failed load: its message with its actions, Retry unless hidden, and Close. */
    public void handleResult(BaseActivity activity, LoadResult result)
    {
        // Clears the loading flag and dialog first, so a retry chosen from the dialog can start a
        // new load.
        loading = false;
        progressDialog.dismiss();
        // Choices in order: the result's action titles, Retry unless hidden, and Close last. For
        // example, two actions with Retry shown give four rows, with Close at index 3.
        CharSequence[] items = ActionDispatcher.choices(activity, result);
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(result.message)
                .setItems(items, new WeiboChoiceListener(this, result, activity, items)).show();
    }

    public void showResult(BaseActivity activity, LoadResult result)
    {
        handleResult(activity, result);
    }

    /** Shows the detail loaded, from any thread: its HTML and its lists from their first page. */
    public static void applyResult(final WeiboDetailPageView view, final BaseActivity activity, final int position)
    {
        // Posted to the main looper, so callers on load threads do not touch views directly.
        view.handler.post(new Runnable()
        {
            public void run()
            {
                // The HTML is loaded with empty base and history URLs.
                view.webView.loadDataWithBaseURL("", view.info.html, "text/html", "utf-8", "");
                view.firstTab.setText(view.info.detail.firstTitle);
                view.secondTab.setText(view.info.detail.secondTitle);
                // Both lists go back to their single "load more" row, so the showList below loads
                // the chosen list's first page.
                view.firstAdapter.reset(activity);
                view.secondAdapter.reset(activity);
                view.firstListPage = 1;
                view.secondListPage = 1;
                activity.applyPageData(view.info);
                // Position 2 opens the second list; any other value opens the first.
                view.showList(position == 2 ? 2 : 1);
            }
        });
    }

    public static void reload(WeiboDetailPageView view, BaseActivity activity)
    {
        // Re-runs the full page load with the stored runnable; the activity argument is not used
        // here.
        view.progressDialog.show();
        new Thread(view.loadRunnable).start();
    }

    public static int getListType(WeiboDetailPageView view)
    {
        return view.listType;
    }

    public static WeiboDetail getDetail(WeiboDetailPageView view)
    {
        return view.detail;
    }

    public static void setDetail(WeiboDetailPageView view, WeiboDetail detail)
    {
        view.detail = detail;
    }

    public static ItemAdapter getFirstAdapter(WeiboDetailPageView view)
    {
        return view.firstAdapter;
    }

    public static ItemAdapter getSecondAdapter(WeiboDetailPageView view)
    {
        return view.secondAdapter;
    }

    public static int getFirstListPage(WeiboDetailPageView view)
    {
        return view.firstListPage;
    }

    public static void setFirstListPage(WeiboDetailPageView view, int page)
    {
        view.firstListPage = page;
    }

    public static int getSecondListPage(WeiboDetailPageView view)
    {
        return view.secondListPage;
    }

    public static void setSecondListPage(WeiboDetailPageView view, int page)
    {
        view.secondListPage = page;
    }

    public static ListView getListView(WeiboDetailPageView view)
    {
        return view.listView;
    }

    public static BaseActivity getActivity(WeiboDetailPageView view)
    {
        return view.activity;
    }

    public static BaseActivity getPresenter(WeiboDetailPageView view)
    {
        // Returns the same activity as getActivity.
        return view.activity;
    }

    public static Dialog getProgressDialog(WeiboDetailPageView view)
    {
        return view.progressDialog;
    }

    /** The id of the list shown. */
    public static String getWeiboId(WeiboDetailPageView view)
    {
        // The id of the list shown: firstList when listType is 1, secondList otherwise.
        return view.listType == 1 ? view.info.detail.firstList : view.info.detail.secondList;
    }

    public static Handler getHandler(WeiboDetailPageView view)
    {
        return view.handler;
    }

    public static Runnable getLoadRunnable(WeiboDetailPageView view)
    {
        return view.loadRunnable;
    }

    public static boolean isLoading(WeiboDetailPageView view)
    {
        return view.loading;
    }

    public static void setLoading(WeiboDetailPageView view, boolean loading)
    {
        view.loading = loading;
    }

    public static void setPageData(WeiboDetailPageView view, ShareInfo info)
    {
        view.info = info;
    }

    public static ShareInfo getPageData(WeiboDetailPageView view)
    {
        return view.info;
    }

    public static ActionItem getRequest(WeiboDetailPageView view)
    {
        return view.item;
    }

    /** The rows of one list: entries with their text, and the "load more" row. */
    public static class ItemAdapter extends BaseAdapter
    {
        public ArrayList<IListItem> items = new ArrayList<IListItem>();

        /**
         * Leaves exactly one row, the "load more" item, and redraws.
         */
        void reset(Context context)
        {
            items.clear();
            items.add(new LoadingItem(context.getString(R.string.loading_more)));
            notifyDataSetChanged();
        }

        public int getCount()
        {
            return items.size();
        }

        public Object getItem(int position)
        {
            return items.get(position);
        }

        public long getItemId(int position)
        {
            // Rows have no ids of their own, so the position serves as the id.
            return position;
        }

        public View getView(int position, View row, ViewGroup parent)
        {
            // Rows are recycled when given; otherwise the platform two-line layout is inflated.
            if (row == null)
                row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            IListItem item = items.get(position);
            // PersonInfo rows show title and description. Any other item is treated as the "load
            // more" row, with an empty second line.
            boolean entry = item instanceof PersonInfo;
            ((TextView) row.findViewById(android.R.id.text1)).setText(entry ? ((PersonInfo) item).title : ((LoadingItem) item).text);
            ((TextView) row.findViewById(android.R.id.text2)).setText(entry ? ((PersonInfo) item).description : "");
            return row;
        }
    }
}
