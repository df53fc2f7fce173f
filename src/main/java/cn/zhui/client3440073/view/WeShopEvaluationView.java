/*
 * Sets up the evaluation form and holds the state its listener classes share: the chosen pictures,
 * the finished uploads, the picture adapter and the text box. The constructor wires the
 * add-picture, character-counter and submit listeners, and registers a result handler and a
 * refresh action on the activity. canSubmit and getPicGroups read the picture list and the upload
 * map together, so a picture counts only once its upload is in the map.
 */
package cn.zhui.client3440073.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.AddPicClickListener;
import unnamed.AlbumGroup;
import unnamed.AlbumImage;
import unnamed.CharCounterWatcher;
import unnamed.EvaluationDismissListener;
import unnamed.EvaluationGroup;
import unnamed.EvaluationRefresher;
import unnamed.PicSelectAdapter;
import unnamed.PicSelectResultHandler;
import unnamed.SubmitClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Evaluating an order, or commenting with pictures (commentMode): up to 140 characters and
 * pictures from the phone, uploaded as they are chosen.
 */
public class WeShopEvaluationView extends RelativeLayout
{
    private final BaseActivity activity;
    private final ActionItem orderData;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<AlbumGroup> coverInfos;
    /**
     * The constructor puts one blank AlbumImage in it before anything else.
     */
    private ArrayList<AlbumImage> selectedPics = new ArrayList<AlbumImage>();
    /** Each finished upload, by the media id of its picture. */
    private final HashMap<String, EvaluationGroup> uploads = new HashMap<String, EvaluationGroup>();
    private PicSelectAdapter picAdapter;

    public WeShopEvaluationView(BaseActivity activity, ActionItem item)
    {
        super(activity);
        this.activity = activity;
        orderData = item;
        inflate(activity, R.layout.weshop_evaluation, this);
        coverInfos = AlbumGroup.load(activity, null);
        selectedPics.add(new AlbumImage());
        getAddPicView(this).setOnClickListener(new AddPicClickListener(this));
        getInputEdit(this).addTextChangedListener(new CharCounterWatcher(this));
        // Setting the text after the watcher is attached runs the watcher once, so the counter
        // shows its start value before any typing.
        getInputEdit(this).setText("");
        findViewById(R.id.ev_submit).setOnClickListener(new SubmitClickListener(this, item));
        // The handler joins the activity's result listeners, so results the activity passes to
        // them reach this view.
        activity.resultListeners.add(new PicSelectResultHandler(this));
        // Replaces whatever refresh action the activity held with one for this view.
        activity.refreshAction = new EvaluationRefresher(this);
    }

    public static ActionItem getOrderData(WeShopEvaluationView view)
    {
        return view.orderData;
    }

    /** Shows what is evaluated. */
    public static void bindOrderData(WeShopEvaluationView view, ActionItem order)
    {
        ((TextView) view.findViewById(R.id.ev_order)).setText(order.title);
    }

    public static String getOrderParams(WeShopEvaluationView view)
    {
        return view.orderData.actionParam;
    }

    /** Whether every chosen picture is uploaded and there is a text or a picture to send. */
    public static boolean canSubmit(WeShopEvaluationView view)
    {
        // The loop leaves out the list's last entry; with only the blank AlbumImage from the
        // constructor it does not run. With entries [a at 100, b at 40, last] it stops at b and
        // returns false.
        for (int i = 0; i < view.selectedPics.size() - 1; i++)
            if (view.selectedPics.get(i).uploadState != 100)
                return false;
        // Once the pictures pass, a single typed character or one finished upload is enough.
        return getInputEdit(view).length() > 0 || !getPicGroups(view).isEmpty();
    }

    public static void showMessage(WeShopEvaluationView view, Context context, String message)
    {
        // The dialog is built on the context argument, and its confirm button carries an
        // EvaluationDismissListener for this view.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.confirm,
                new EvaluationDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopEvaluationView view)
    {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopEvaluationView view)
    {
        return view.uiHandler;
    }

    public static ArrayList<AlbumGroup> getCoverInfos(WeShopEvaluationView view)
    {
        return view.coverInfos;
    }

    public static ArrayList<AlbumImage> getSelectedPics(WeShopEvaluationView view)
    {
        return view.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView view, ArrayList<AlbumImage> pics)
    {
        // Replaces the list that canSubmit and getPicGroups read from then on.
        view.selectedPics = pics;
    }

    public static View getAddPicView(WeShopEvaluationView view)
    {
        return view.findViewById(R.id.ev_add_pic);
    }

    public static GridView getPicGrid(WeShopEvaluationView view)
    {
        return view.findViewById(R.id.evaluation_pics);
    }

    public static PicSelectAdapter getPicAdapter(WeShopEvaluationView view)
    {
        return view.picAdapter;
    }

    public static void setPicAdapter(WeShopEvaluationView view, PicSelectAdapter adapter)
    {
        view.picAdapter = adapter;
    }

    public static View getContentLayout(WeShopEvaluationView view)
    {
        return view.findViewById(R.id.ev_content);
    }

    /** The uploads of the pictures on the page, in their order. */
    public static ArrayList<EvaluationGroup> getPicGroups(WeShopEvaluationView view)
    {
        ArrayList<EvaluationGroup> groups = new ArrayList<EvaluationGroup>();
        // Example: pictures a, b and c with uploads stored only for a and c give [upload of a,
        // upload of c]; uploads whose picture is no longer in the list are left out.
        for (AlbumImage pic : view.selectedPics)
            if (view.uploads.containsKey(pic.imageId))
                groups.add(view.uploads.get(pic.imageId));
        return groups;
    }

    public static HashMap<String, EvaluationGroup> getUploads(WeShopEvaluationView view)
    {
        return view.uploads;
    }

    public static EditText getInputEdit(WeShopEvaluationView view)
    {
        return view.findViewById(R.id.ev_input);
    }

    public static InputMethodManager getInputManager(WeShopEvaluationView view)
    {
        // Fetched from the activity on each call.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static TextView getCounterText(WeShopEvaluationView view)
    {
        return view.findViewById(R.id.ev_counter);
    }
}
