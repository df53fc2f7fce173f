/*
 * Builds a goods page from its layout, fetches the goods on a worker thread and fills the page on
 * the main thread through mainHandler. load shows the loading dialog and posts its result to show,
 * which fills the page and starts the auto-slide thread once. show also hands load to the activity
 * as a callback, together with the page's start task. sendComment sends a comment or reply the
 * same way and adds the result to the comment list. The static accessors give the listener and
 * task classes access to the widgets and the shared state: the loaded detail, the cart and login
 * tasks, the panel flags and the reply target.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.MyGallery;
import cn.zhui.client3440073.component.MyRange;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AlbumItemClickListener;
import unnamed.ApiClient;
import unnamed.AutoSlideRunnable;
import unnamed.CommentSendResult;
import unnamed.DetailStartTask;
import unnamed.DetailToggleListener;
import unnamed.ExpandClickListener;
import unnamed.CommentsTabClickListener;
import unnamed.GoodsDetail;
import unnamed.ImageGridAdapter;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.PicAdapter;
import unnamed.ReplyAdapter;
import unnamed.PicturesTabClickListener;
import unnamed.DetailsTabClickListener;
import unnamed.ShopCartCountTask;

/**
 * A shop goods page: its sliding pictures, texts, tabs (details, comments, buyers' pictures),
 * the cart badge and the buy panel with the SKU and the count.
 */
public class WeShopDetailPageView extends RelativeLayout
{
    private final BaseActivity activity;
    private final ActionItem actionItem;
    /**
     * Bound to the main looper, so work posted from the loading and sending threads runs on the
     * thread that may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LoadingDialog progressDialog;
    /**
     * Stays null until a load succeeds; sendComment reads its shopId and getSkuId its SKU ids, so
     * both expect a loaded page.
     */
    private GoodsDetail detailInfo;
    private ReplyAdapter commentAdapter;
    private ShopCartCountTask cartCountTask;
    private LoginCheckTask loginCheckTask;
    private Thread slider;
    /**
     * sendComment treats the text as a reply only while the comment box still contains this
     * prefix.
     */
    private String replyPrefix;
    /**
     * Sent with a reply; when the text is not a reply, 0 is sent in their place.
     */
    private long replyTargetId, replyCommentId;
    private boolean animating, slidingBack, userScrolled;
    /**
     * Starts at TRUE, matching the buy panel that the constructor pushes down by its own height.
     */
    private Boolean collapsed = Boolean.TRUE;

    public WeShopDetailPageView(BaseActivity activity, ActionItem item)
    {
        super(activity);
        this.activity = activity;
        actionItem = item;
        progressDialog = LoadingDialog.create(activity);
        inflate(activity, R.layout.weshop_detail, this);
        findViewById(R.id.wd_tab0).setOnClickListener(new DetailsTabClickListener(this));
        findViewById(R.id.wd_tab1).setOnClickListener(new CommentsTabClickListener(this));
        findViewById(R.id.wd_tab2).setOnClickListener(new PicturesTabClickListener(this));
        findViewById(R.id.wd_arrow).setOnClickListener(new ExpandClickListener(this));
        findViewById(R.id.wd_buy).setOnClickListener(new DetailToggleListener(this));
        findViewById(R.id.wd_send).setOnClickListener(v -> sendComment());
        getCountSelector(this).setRange(1, Integer.MAX_VALUE, 1);
        getGallery(this).setOnItemClickListener(new AlbumItemClickListener(this));
        View panel = getExpandPanel(this);
        // The panel has no height until it is laid out, so the call is posted to run after layout;
        // it then shifts the panel down by its full height, out of its laid-out place.
        panel.post(() -> panel.setTranslationY(panel.getHeight()));
        load();
    }

    /** Loads the goods named by the item's query and shows it. */
    private void load()
    {
        // The dialog stays up until show dismisses it, on success and on failure alike.
        progressDialog.show();
        new Thread(() -> {
            GoodsDetail detail = null;
            try
            {
                // Any exception leaves detail null, which show turns into the network-error alert.
                detail = ApiClient.loadGoodsDetail(activity, actionItem.actionParam);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The lambda below needs an effectively final variable, and detail is reassigned
            // inside the try, so its final value is copied here.
            GoodsDetail loaded = detail;
            mainHandler.post(() -> show(loaded));
        }).start();
    }

    private void show(GoodsDetail detail)
    {
        progressDialog.dismiss();
        // A null detail means the request threw; a detail whose status.success is false carries
        // the server's message and status into the alert. Either way detailInfo and the views keep
        // what they showed before.
        if (detail == null || !detail.status.success)
        {
            ActionDispatcher.showAlertDialog(activity, detail == null ? activity.getString(R.string.network_error)
                    : detail.status.message, detail == null ? null : detail.status);
            return;
        }
        detailInfo = detail;
        ((TextView) findViewById(R.id.wd_title)).setText(detail.goodsInfo.title);
        ((TextView) findViewById(R.id.wd_price)).setText(detail.goodsInfo.price);
        ((TextView) findViewById(R.id.wd_description)).setText(detail.goodsInfo.description);
        getGallery(this).setAdapter(new ImageGridAdapter(this, detail.goodsInfo.pictures));
        RadioGroup skus = findViewById(R.id.wd_skus);
        // Clearing first keeps the SKU buttons from piling up if show runs more than once.
        skus.removeAllViews();
        for (int i = 0; i < detail.goodsInfo.skuIds.length; i++)
        {
            RadioButton sku = new RadioButton(activity);
            sku.setText(detail.goodsInfo.skuNames[i]);
            // Ids start at 1 so every button id is positive, unlike the -1 a RadioGroup reports
            // when nothing is checked; getSkuId subtracts 1 to get the index back, so skuNames
            // must have an entry for each skuIds index.
            sku.setId(i + 1);
            skus.addView(sku);
        }
        skus.check(1);
        commentAdapter = new ReplyAdapter(this, detail.comments);
        getCommentListView(this).setAdapter(commentAdapter);
        // Exactly one of the comment list and the empty note is visible, chosen by whether the
        // loaded comments are empty.
        getCommentLayout(this).setVisibility(detail.comments.isEmpty() ? View.GONE : View.VISIBLE);
        getEmptyLayout(this).setVisibility(detail.comments.isEmpty() ? View.VISIBLE : View.GONE);
        getEmptyTextView(this).setText(R.string.info_no_comments);
        ((GridView) findViewById(R.id.wd_pictures)).setAdapter(new PicAdapter(this, detail.pictures));
        setTab(0);
        // The slider thread is made at most once per view; a later show leaves the running one in
        // place.
        if (slider == null)
        {
            slider = new Thread(new AutoSlideRunnable(this));
            // As a daemon it does not keep the process alive; onDetachedFromWindow interrupts it
            // when the view leaves the window.
            slider.setDaemon(true);
            slider.start();
        }
        DetailStartTask start = new DetailStartTask(this, detail.pageInfo);
        activity.setPage(start, this::load);
        start.refresh();
    }

    /** Sends the comment box, a reply while its "@name:" is in it; the sent comment shows at the top. */
    private void sendComment()
    {
        // The text is read here on the main thread, before the worker starts, because views must
        // not be read from other threads.
        String text = getCommentEditText(this).getText().toString();
        // Example: after a reply action set the prefix to "@name:", the text "@name: thanks" goes
        // out with the stored comment and target ids; if the prefix was deleted from the box, both
        // ids go out as 0.
        boolean reply = replyPrefix != null && text.contains(replyPrefix);
        // actionParam is a query string without its "?", so one is added for Uri to parse it:
        // "GoodsID=42&Page=1" becomes "?GoodsID=42&Page=1" and yields 42. A missing or non-numeric
        // GoodsID makes Long.parseLong throw NumberFormatException here on the main thread.
        long goodsId = Long.parseLong(Uri.parse("?" + actionItem.actionParam).getQueryParameter("GoodsID"));
        new Thread(() -> {
            CommentSendResult result = null;
            try
            {
                result = ApiClient.sendComment(activity, detailInfo.shopId, text, reply ? replyCommentId : 0,
                        reply ? replyTargetId : 0, goodsId, "", "");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            CommentSendResult sent = result;
            mainHandler.post(() -> {
                // On failure only the alert is shown; the typed text stays in the box.
                if (sent == null || !sent.status.success)
                {
                    showMessage(this, activity, sent == null ? activity.getString(R.string.network_error) : sent.status.message);
                    return;
                }
                EditText edit = getCommentEditText(this);
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edit.getWindowToken(), 0);
                edit.setText("");
                edit.setBackgroundResource(R.drawable.comment_input);
                edit.clearFocus();
                // Index 0 puts the new comment at the head of the loaded comments.
                detailInfo.comments.add(0, sent.comment);
                commentAdapter.notifyDataSetChanged();
                // The page now has at least one comment, so the list replaces the empty note even
                // if the note was showing.
                getCommentLayout(this).setVisibility(View.VISIBLE);
                getEmptyLayout(this).setVisibility(View.GONE);
            });
        }).start();
    }

    /** Shows tab 0 (details), 1 (comments) or 2 (buyers' pictures). */
    public void setTab(int tab)
    {
        // A tab value other than 0, 1 or 2 hides all three contents and selects no tab.
        findViewById(R.id.wd_description).setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.wd_comments_tab).setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.wd_pictures).setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.wd_tab0).setSelected(tab == 0);
        findViewById(R.id.wd_tab1).setSelected(tab == 1);
        findViewById(R.id.wd_tab2).setSelected(tab == 2);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (slider != null)
            slider.interrupt();
    }

    /**
     * Widget getters from here on look the view up by id on each call; the others read or write
     * the private fields directly.
     */
    public static BaseActivity getActivity(WeShopDetailPageView view)
    {
        return view.activity;
    }

    public static Handler getMainHandler(WeShopDetailPageView view)
    {
        return view.mainHandler;
    }

    public static GoodsDetail getDetailInfo(WeShopDetailPageView view)
    {
        return view.detailInfo;
    }

    public static MyGallery getGallery(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_gallery);
    }

    public static View getArrowView(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_arrow);
    }

    public static TextView getCartView(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_cart);
    }

    public static ShopCartCountTask getCartCountTask(WeShopDetailPageView view)
    {
        return view.cartCountTask;
    }

    public static void setCartCountTask(WeShopDetailPageView view, ShopCartCountTask task)
    {
        view.cartCountTask = task;
    }

    public static LoginCheckTask getLoginCheckTask(WeShopDetailPageView view)
    {
        return view.loginCheckTask;
    }

    public static void setLoginCheckTask(WeShopDetailPageView view, LoginCheckTask task)
    {
        view.loginCheckTask = task;
    }

    public static ReplyAdapter getCommentAdapter(WeShopDetailPageView view)
    {
        return view.commentAdapter;
    }

    public static EditText getCommentEditText(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_comment_edit);
    }

    public static View getCommentLayout(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_comment_layout);
    }

    public static ListView getCommentListView(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_comment_list);
    }

    public static View getEmptyLayout(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_empty_layout);
    }

    public static TextView getEmptyTextView(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_empty_text);
    }

    public static MyRange getCountSelector(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_count);
    }

    /** The chosen SKU's id. */
    public static long getSkuId(WeShopDetailPageView view)
    {
        RadioGroup skus = view.findViewById(R.id.wd_skus);
        // Example: with three SKUs the buttons have ids 1, 2 and 3; checking the second gives id 2
        // and returns skuIds[1]. With nothing checked the RadioGroup reports -1 and the result is
        // 0.
        return skus.getCheckedRadioButtonId() > 0 ? view.detailInfo.goodsInfo.skuIds[skus.getCheckedRadioButtonId() - 1] : 0;
    }

    public static View getExpandPanel(WeShopDetailPageView view)
    {
        return view.findViewById(R.id.wd_panel);
    }

    /** Moves the buy panel up by dy pixels (down when negative). */
    public static void moveExpandPanel(WeShopDetailPageView view, int dy)
    {
        View panel = getExpandPanel(view);
        // Positive dy lowers the translation and so lifts the panel: a translation of 300 and a dy
        // of 100 give 200, and at 0 the panel sits at its laid-out place.
        panel.setTranslationY(panel.getTranslationY() - dy);
    }

    public static Boolean isCollapsed(WeShopDetailPageView view)
    {
        // Boxed Boolean, starting at TRUE.
        return view.collapsed;
    }

    public static void setCollapsed(WeShopDetailPageView view, Boolean collapsed)
    {
        view.collapsed = collapsed;
    }

    public static boolean isAnimating(WeShopDetailPageView view)
    {
        return view.animating;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean animating)
    {
        view.animating = animating;
    }

    public static boolean isSlidingBack(WeShopDetailPageView view)
    {
        return view.slidingBack;
    }

    public static void setSlidingBack(WeShopDetailPageView view, boolean back)
    {
        view.slidingBack = back;
    }

    public static void setUserScrolled(WeShopDetailPageView view, boolean scrolled)
    {
        view.userScrolled = scrolled;
    }

    public static String getReplyPrefix(WeShopDetailPageView view)
    {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String prefix)
    {
        view.replyPrefix = prefix;
    }

    public static void setReplyTargetId(WeShopDetailPageView view, long id)
    {
        view.replyTargetId = id;
    }

    public static void setReplyCommentId(WeShopDetailPageView view, long id)
    {
        view.replyCommentId = id;
    }

    public static void showMessage(WeShopDetailPageView view, Context context, String message)
    {
        ActionDispatcher.showAlertDialog(view.activity, message, null);
    }
}
