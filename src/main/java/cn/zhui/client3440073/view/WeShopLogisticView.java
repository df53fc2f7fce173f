/*
 * Shows a row of option buttons above a tracking text. setData must run first: it keeps the
 * activity, makes the loading dialog and both child views, then fills them from the first result.
 * refreshOptions rebuilds the buttons from a list of ActionItem, giving each button's listener the
 * whole list and its own item. showTracking rewrites the text.
 */
package cn.zhui.client3440073.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticResult;
import unnamed.LogisticSelectClickListener;

import java.util.List;

/**
 * The tracking of an order's parcel, with its options (such as the order's other parcels) to
 * switch to; the chosen option is marked.
 */
public class WeShopLogisticView extends LinearLayout
{
    private BaseActivity activity;
    private LoadingDialog loadingDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout options;
    private TextView tracking;

    public WeShopLogisticView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, LogisticResult result)
    {
        // activity, loadingDialog, options and tracking stay null until this runs, and both
        // refresh methods use them.
        this.activity = activity;
        loadingDialog = LoadingDialog.create(activity);
        options = new LinearLayout(activity);
        addView(options);
        tracking = new TextView(activity);
        addView(tracking);
        refreshOptions(result.options, options);
        showTracking(result);
    }

    /** Shows the options, the chosen one marked; once shown, a switch loads its tracking. */
    public void refreshOptions(List list, LinearLayout layout)
    {
        // The dialog is shown only while the view is in a window, so a call made before the view
        // is attached fills the buttons without it. Nothing in this class dismisses it;
        // getLoadingDialog hands it out.
        if (isAttachedToWindow())
            loadingDialog.show();
        // Old buttons go first, so each call leaves one button per list item.
        layout.removeAllViews();
        for (Object option : list)
        {
            // Each element must be an ActionItem, or the cast throws ClassCastException.
            ActionItem item = (ActionItem) option;
            Button button = new Button(activity);
            // The chosen item's title gets a check mark in front, and its button is selected.
            button.setText((item.selected ? "\u2713 " : "") + item.title);
            button.setSelected(item.selected);
            button.setOnClickListener(new LogisticSelectClickListener(this, list, item));
            layout.addView(button);
        }
    }

    public void showTracking(LogisticResult result)
    {
        // Title and tracking go on separate lines.
        tracking.setText(result.title + "\n" + result.tracking);
    }

    public static BaseActivity getActivity(WeShopLogisticView view)
    {
        return view.activity;
    }

    public static Dialog getLoadingDialog(WeShopLogisticView view)
    {
        return view.loadingDialog;
    }

    public static Handler getMainHandler(WeShopLogisticView view)
    {
        return view.handler;
    }

    public static LinearLayout getOptionsLayout(WeShopLogisticView view)
    {
        return view.options;
    }
}
