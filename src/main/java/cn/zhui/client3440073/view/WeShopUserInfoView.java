/*
 * Builds the shop user's page in code. bind fills the vertical layout with the name and level, a
 * horizontal progress bar and six buttons, each with its own listener, then starts a
 * ProgressAnimationTask. The static methods let those listeners and the task read the activity and
 * hidden account, record an action code and advance the bar.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.ProgressAnimationTask;
import unnamed.UserInfo;
import unnamed.UserInfoCartClickListener;
import unnamed.UserInfoOptionClickListener;

/**
 * The shop user's page: name, level and the progress to the next one, shortcuts to the orders of
 * each status, the cart and the options.
 */
public class WeShopUserInfoView extends LinearLayout
{
    /**
     * Null until bind runs; addButton and the listeners depend on it.
     */
    private BaseActivity activity;
    private UserInfo userInfo;
    /** The action code of the shortcut used last. */
    private int actionCode;
    private ProgressBar progressBar;

    public WeShopUserInfoView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Must run after construction. Each call appends another full set of views rather than
     * replacing the ones already there.
     */
    public void bind(BaseActivity activity, UserInfo userInfo, String plusParams)
    {
        this.activity = activity;
        this.userInfo = userInfo;
        TextView name = new TextView(activity);
        name.setText(userInfo.userName + "  " + userInfo.level);
        addView(name);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar);
        addButton(R.string.order_waitforpay, new FilterType3ClickListener(this));
        addButton(R.string.order_paid, new FilterType4ClickListener(this));
        addButton(R.string.order_receipt, new FilterType5ClickListener(this));
        addButton(R.string.order_finish, new FilterType8ClickListener(this));
        addButton(R.string.user_cart, new UserInfoCartClickListener(this));
        addButton(R.string.user_options, new UserInfoOptionClickListener(this));
        new ProgressAnimationTask(this).execute(userInfo.progress, 5);
    }

    private void addButton(int text, View.OnClickListener listener)
    {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button);
    }

    public static BaseActivity getActivity(WeShopUserInfoView view)
    {
        return view.activity;
    }

    public static String getHideAccount(WeShopUserInfoView view)
    {
        // Reads the bound UserInfo, so bind must have run first.
        return view.userInfo.hideAccount;
    }

    public static void setActionCode(WeShopUserInfoView view, int actionCode)
    {
        view.actionCode = actionCode;
    }

    /** Moves the progress by delta. */
    public static void setProgress(WeShopUserInfoView view, int delta)
    {
        // The bar keeps its value and adds delta, so calls accumulate: starting at 0, two calls
        // with 5 give 10. ProgressBar clamps the result to its range.
        view.progressBar.incrementProgressBy(delta);
    }
}
