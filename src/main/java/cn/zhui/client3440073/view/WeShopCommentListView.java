/*
 * Lists a shop's comments and sends new ones. The constructor builds the list URL from the item's
 * query and writes it into the item's linkUrl. It then connects the filter, send and pictures
 * buttons, registers a result listener and starts the first load on a worker thread. Loads and
 * sends run on worker threads through the task classes, and refresh shows its result by posting to
 * handler. Paging, the reply target and the self-only filter live in fields that those classes
 * read and set through the static accessors.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.PagingListView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.CommentActivityResultListener;
import unnamed.CommentListAdapter;
import unnamed.CommentLoadTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentReloadTask;
import unnamed.CommentSendTask;
import unnamed.LoadingDialog;
import unnamed.ReplyItem;
import unnamed.ShopCommentPage;

import java.util.ArrayList;

/**
 * A shop's comments on one subject ("&ShopID=..&ThematicID=.." in the item's query): all or only
 * the user's, sending a comment or a reply, or a comment with pictures (the evaluation page).
 */
public class WeShopCommentListView extends LinearLayout
{
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final String baseUrl;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shown before each background load started here; refresh dismisses it on success and on
     * failure.
     */
    private final LoadingDialog progressDialog;
    /**
     * Refilled in place by refresh; getComments hands out this same list.
     */
    private final ArrayList<ReplyItem> comments = new ArrayList<ReplyItem>();
    private final CommentListAdapter adapter;
    private String replyPrefix;
    /**
     * Both are zero until their setters are called.
     */
    private long replyCommentId, replyUserId;
    private int currentPage, pageCount;
    /**
     * Starts false; only setSelfOnly changes it.
     */
    private boolean selfOnly;

    public WeShopCommentListView(BaseActivity activity, ActionItem item)
    {
        super(activity);
        this.activity = activity;
        actionItem = item;
        // With an actionParam of "&ShopID=5&ThematicID=7", the URL ends in
        // "/weshop/shop/WsCommentList." plus the extension, then "?&ShopID=5&ThematicID=7".
        baseUrl = ApiUrls.getBaseUrl(activity, "") + "/weshop/shop/WsCommentList." + ApiUrls.extension + "?" + item.actionParam;
        // This changes the item passed in. refresh loads whatever linkUrl holds at the moment it
        // runs.
        item.linkUrl = baseUrl;
        progressDialog = LoadingDialog.create(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_comment_list, this);
        adapter = new CommentListAdapter(this);
        getListView(this).setAdapter(adapter);
        // Each tap starts a new CommentLoadTask thread with the dialog shown.
        getFilterButton(this).setOnClickListener(v -> {
            progressDialog.show();
            new Thread(new CommentLoadTask(this)).start();
        });
        // Sending starts its thread without showing the dialog.
        findViewById(R.id.cl_send).setOnClickListener(v -> new Thread(new CommentSendTask(this)).start());
        findViewById(R.id.cl_pictures).setOnClickListener(v -> {
            // A new item for the evaluation page in comment mode. It carries over this item's
            // title and query, so it addresses the same shop and subject.
            ActionItem evaluation = new ActionItem();
            evaluation.type = ActionDispatcher.EVALUATION;
            evaluation.commentMode = true;
            evaluation.title = item.title;
            evaluation.actionParam = item.actionParam;
            ActionDispatcher.dispatch(activity, evaluation, null);
        });
        // Added without removing earlier ones, so each list built on the same activity adds one
        // more listener.
        activity.resultListeners.add(new CommentActivityResultListener(this));
        progressDialog.show();
        // The first load runs on a worker, so the constructor returns before any comments are
        // shown.
        new Thread(new CommentRefreshTask(this)).start();
    }

    /** Loads the first page of the list as it is filtered now; blocks, so runs on a worker. */
    public static void refresh(WeShopCommentListView view)
    {
        try
        {
            // Always asks for page 1 with a page size of 20.
            ShopCommentPage page = ApiClient.loadComments(view.activity, view.actionItem.linkUrl, 1, 20);
            // Views are updated on the main looper. The dialog is dismissed first, so it closes
            // whether or not the status succeeded.
            view.handler.post(() -> {
                view.progressDialog.dismiss();
                if (!page.status.success)
                {
                    showMessage(view, view.activity, page.status.message);
                    return;
                }
                // Paging is taken from the server's page info rather than set to 1 here.
                view.currentPage = page.pageInfo.pageIndex;
                view.pageCount = page.pageInfo.pageCount;
                view.comments.clear();
                view.comments.addAll(page.comments);
                view.adapter.notifyDataSetChanged();
            });
        }
        catch (Exception e)
        {
            // On an exception the list and paging stay as they were, and only the dialog is
            // closed.
            e.printStackTrace();
            view.handler.post(view.progressDialog::dismiss);
        }
    }

    /** Loads the list again in the background. */
    public static void reload(WeShopCommentListView view)
    {
        view.progressDialog.show();
        new Thread(new CommentReloadTask(view)).start();
    }

    public static void showMessage(WeShopCommentListView view, Context context, String message)
    {
        ActionDispatcher.showAlertDialog(view.activity, message, null);
    }

    public static BaseActivity getActivity(WeShopCommentListView view)
    {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopCommentListView view)
    {
        return view.actionItem;
    }

    public static String getBaseUrl(WeShopCommentListView view)
    {
        return view.baseUrl;
    }

    public static CommentListAdapter getAdapter(WeShopCommentListView view)
    {
        return view.adapter;
    }

    public static ArrayList<ReplyItem> getComments(WeShopCommentListView view)
    {
        return view.comments;
    }

    public static EditText getCommentInput(WeShopCommentListView view)
    {
        return view.findViewById(R.id.cl_input);
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view)
    {
        // Fetched from the activity on every call.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ImageView getFilterButton(WeShopCommentListView view)
    {
        return view.findViewById(R.id.cl_filter);
    }

    public static Handler getHandler(WeShopCommentListView view)
    {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeShopCommentListView view)
    {
        return view.progressDialog;
    }

    public static int getCurrentPage(WeShopCommentListView view)
    {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopCommentListView view, int page)
    {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopCommentListView view)
    {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, int count)
    {
        view.pageCount = count;
    }

    public static PagingListView getListView(WeShopCommentListView view)
    {
        // Looked up by id on each call, so it returns the list only after the constructor has
        // inflated the layout.
        return view.findViewById(R.id.cl_list);
    }

    public static String getReplyPrefix(WeShopCommentListView view)
    {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView view, String prefix)
    {
        view.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopCommentListView view)
    {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id)
    {
        view.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopCommentListView view)
    {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView view, long id)
    {
        view.replyUserId = id;
    }

    public static boolean isSelfOnly(WeShopCommentListView view)
    {
        return view.selfOnly;
    }

    public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly)
    {
        view.selfOnly = selfOnly;
    }
}
