package cn.zhui.client3440073.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.Applicable;
import unnamed.HomePageData;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterPresenter;
import unnamed.PersonalCenterRefreshTask;
import unnamed.Refreshable;

/**
 * The shop user's personal center: the profile and the entries, and "more", which loads the
 * center again. An entry opened has the center loaded again when the user comes back.
 */
public class WeShopPersonalCenterView extends LinearLayout implements Refreshable, Applicable
{
    /** What the center shows and how often it has loaded more. */
    public static class State
    {
        /** The data the center was opened with; its user is asked for more. */
        public HomePageData request;
        public boolean loaded;
        public int count = 1;
        public HomePageData data;
    }

    private BaseActivity activity;
    private PersonalCenterPresenter presenter;
    private final State state = new State();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean needRefresh;
    private LinearLayout content;
    private Button countView;
    private TextView statusView;
    private ProgressBar loadingView;

    public WeShopPersonalCenterView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bindData(BaseActivity activity, ActionItem item, HomePageData data)
    {
        this.activity = activity;
        presenter = new PersonalCenterPresenter(activity, this);
        state.request = data;
        state.data = data;
        content = new LinearLayout(activity);
        content.setOrientation(VERTICAL);
        addView(content);
        countView = new Button(activity);
        countView.setText(R.string.person_more);
        countView.setOnClickListener(view -> apply());
        addView(countView);
        statusView = new TextView(activity);
        addView(statusView);
        loadingView = new ProgressBar(activity);
        loadingView.setVisibility(GONE);
        addView(loadingView);
        activity.setPage(this, this);
        refreshView(this);
    }

    /** On coming back: loads the center again when an entry was opened. */
    public void refresh()
    {
        if (needRefresh)
        {
            needRefresh = false;
            apply();
        }
    }

    /** Loads the center again, then shows it. */
    public void apply()
    {
        loadingView.setVisibility(VISIBLE);
        new Thread(() -> {
            new PersonalCenterLoadTask(this).run();
            handler.post(new PersonalCenterRefreshTask(this));
            handler.post(new PersonalCenterHideTask(this));
        }).start();
    }

    public static Context getContext(WeShopPersonalCenterView view)
    {
        return view.activity;
    }

    public static Handler getHandler(WeShopPersonalCenterView view)
    {
        return view.handler;
    }

    public static State getState(WeShopPersonalCenterView view)
    {
        return view.state;
    }

    public static TextView getCountView(WeShopPersonalCenterView view)
    {
        return view.countView;
    }

    public static TextView getStatusView(WeShopPersonalCenterView view)
    {
        return view.statusView;
    }

    public static View getLoadingView(WeShopPersonalCenterView view)
    {
        return view.loadingView;
    }

    public static void refreshView(WeShopPersonalCenterView view)
    {
        view.presenter.show(view.content, view.state.data);
    }

    public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh)
    {
        view.needRefresh = needRefresh;
    }
}
