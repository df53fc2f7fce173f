package cn.zhui.client3440073;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.ActionView;
import cn.zhui.client3440073.view.BaseMenuBar;
import cn.zhui.client3440073.view.ModulePageView;
import cn.zhui.client3440073.view.WeShopAlbumView;
import cn.zhui.client3440073.view.WeShopCommentListView;
import cn.zhui.client3440073.view.WeShopDetailPageView;
import cn.zhui.client3440073.view.WeShopEvaluationView;
import cn.zhui.client3440073.view.WeShopShopHomeView;

import unnamed.AbstractActionBarActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.ActivityTouchListener2;
import unnamed.AlbumGroup;
import unnamed.AlbumImage;
import unnamed.Applicable;
import unnamed.HideViewClickListener;
import unnamed.MenuBarClickListener;
import unnamed.ModulePage;
import unnamed.PageData;
import unnamed.ProgressTask;
import unnamed.Refreshable;

import java.util.ArrayList;

/**
 * The screen every page is shown in: the page named by the Intent's extras fills its container,
 * tabs along the bottom switch between embedded pages, and the menu button slides out the menu.
 */
public class BaseActivity extends AbstractActionBarActivity implements BaseMenuBar.ActionListener
{
    /** A layer over the screen, hidden by a tap. */
    public View overlayView;
    /** Shown in image views until their picture has loaded. */
    public Bitmap defaultImage;
    public Handler handler = new Handler();
    /** Shows the data of the page shown in this screen again. */
    public Refreshable refreshAction;
    /** What the menu's Reload does for the page shown. */
    public Applicable reloadAction;
    public int screenWidth;
    /** The container pages are shown in (= container), for pages that swap their own views. */
    public LayoutRelative contentLayout;
    public final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();

    /** The screen's own menu items, shown before those of its page. */
    protected ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
    protected LayoutRelative container;
    public BaseMenuBar menuBar;
    private LinearLayout tabBar;
    private ProgressBar progressBar;
    private ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        container = (LayoutRelative) findViewById(R.id.container);
        contentLayout = container;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        menuBar = (BaseMenuBar) findViewById(R.id.menu_bar);
        tabBar = (LinearLayout) findViewById(R.id.tab_bar);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        overlayView = findViewById(R.id.overlay);
        overlayView.setOnClickListener(new HideViewClickListener(this));
        container.setTouchListener(new ActivityTouchListener(this));
        tabBar.setOnTouchListener(new ActivityTouchListener2(this));
        findViewById(R.id.menu_button).setOnClickListener(new MenuBarClickListener(menuBar));
        menuBar.init(this, imageLoader);
        show(getIntent());
    }

    /** Shows the page the extras name. */
    protected void show(Intent intent)
    {
        ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        if (item != null)
            setTitle(item.title);
        if (intent.hasExtra("ModulePage") && item.type == ActionDispatcher.ACTION_VIEW)
        {
            ActionView view = new ActionView(this);
            view.init(this, item, (ModulePage) intent.getSerializableExtra("ModulePage"));
            container.addView(view, new RelativeLayout.LayoutParams(-1, -1));
        }
        else if (intent.hasExtra("ModulePage"))
        {
            ModulePageView view = new ModulePageView(this);
            view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            view.init(this, item, (ModulePage) intent.getSerializableExtra("ModulePage"));
            container.addView(view);
        }
        View shopPage = item == null ? null : createShopPage(item);
        if (shopPage != null)
            container.addView(shopPage, new RelativeLayout.LayoutParams(-1, -1));
    }

    /** The shop page the item opens, null when it opens none. */
    public View createShopPage(ActionItem item)
    {
        switch (item.type)
        {
        case ActionDispatcher.GOODS_DETAIL:
            return new WeShopDetailPageView(this, item);
        case ActionDispatcher.SHOP_HOME:
            return new WeShopShopHomeView(this, item);
        case ActionDispatcher.SHOP_COMMENTS:
            return new WeShopCommentListView(this, item);
        case ActionDispatcher.EVALUATION:
            return new WeShopEvaluationView(this, item);
        case ActionDispatcher.PICTURE_PICKER:
            WeShopAlbumView picker = new WeShopAlbumView(this);
            picker.bind(this, (AlbumGroup) getIntent().getSerializableExtra("CoverInfo"),
                    getIntent().<AlbumImage>getParcelableArrayListExtra("SelectedPics"));
            return picker;
        default:
            return null;
        }
    }

    /** Registers how the page shown refreshes its data here and reloads from the menu. */
    public void setPage(Refreshable refresh, Applicable reload)
    {
        refreshAction = refresh;
        reloadAction = reload;
        BaseMenuBar.setActionListener(menuBar, this);
    }

    public void setTopTitle(String title, String subtitle)
    {
        setTitle(title);
        setSubtitle(subtitle);
    }

    /** Shows a page's title and its actions in the menu. */
    public void applyPageData(PageData data)
    {
        if (!data.getTitle().equals(""))
            setTitle(data.getTitle());
        ArrayList<ActionItem> items = new ArrayList<ActionItem>(menuItems);
        items.addAll(data.getActions());
        menuBar.setItems(items);
    }

    /** The menu's Reload. */
    public void onAction()
    {
        reloadAction.apply();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (refreshAction != null)
            refreshAction.refresh();
    }

    /** Puts one button a tab along the bottom. */
    public void setTabs(ArrayList<ActionItem> items)
    {
        tabs = items;
        for (int i = 0; i < items.size(); i++)
        {
            Button button = new Button(this);
            button.setText(items.get(i).title);
            button.setOnClickListener(new ActivityIndexClickListener(this, i));
            tabBar.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
        }
    }

    /** Shows tab index, embedding its page; with reload false a tab already shown stays. */
    public void switchTo(int index, boolean reload)
    {
        if (!reload && index == getSelectedTab())
            return;
        for (int i = 0; i < tabs.size(); i++)
            tabBar.getChildAt(i + 1).setSelected(i == index);
        container.removeAllViews();
        new ProgressTask(this).execute(new Integer[] {100, 10});
        ActionDispatcher.dispatch(this, tabs.get(index), container);
    }

    private int getSelectedTab()
    {
        for (int i = 0; i < tabs.size(); i++)
            if (tabBar.getChildAt(i + 1).isSelected())
                return i;
        return -1;
    }

    /** A touch on the page closes the menu. */
    public void handleTouch()
    {
        if (menuBar.isOpen())
            menuBar.toggle();
    }

    /** A touch on the tab bar hides the overlay. */
    public void dismissPopups()
    {
        overlayView.setVisibility(View.GONE);
    }

    public static void setProgressShown(BaseActivity activity, boolean shown)
    {
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static void setProgressValue(BaseActivity activity, int delta)
    {
        activity.progressBar.incrementProgressBy(delta);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners))
            listener.onActivityResult(requestCode, resultCode, data);
    }
}
