/*
 * Builds the shell from activity_base: a container, a slide-out menu bar, a bottom tab bar, a
 * progress bar and an overlay. It then picks one page view from the Intent's extras and adds it to
 * the container at full size. Pages report back through setPage, applyPageData and setHeader,
 * which store refresh and reload callbacks, menu items and the title on this activity; onResume
 * and the menu's Reload later call those callbacks. Tabs given to setTabs are switched by
 * switchTo, which empties the container and hands it to ActionDispatcher. Subclasses add their own
 * layout to container after super.onCreate returns.
 */
package cn.zhui.client3440073;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.ActionView;
import cn.zhui.client3440073.view.BaseMenuBar;
import cn.zhui.client3440073.view.CommodityDetailPageView;
import cn.zhui.client3440073.view.ContentShowView;
import cn.zhui.client3440073.view.InnerWebView;
import cn.zhui.client3440073.view.MListView;
import cn.zhui.client3440073.view.ModulePageView;
import cn.zhui.client3440073.view.PersonDetailPageView;
import cn.zhui.client3440073.view.WeShopAlbumView;
import cn.zhui.client3440073.view.WeShopAreaPickerView;
import cn.zhui.client3440073.view.WeShopAroundDetailView;
import cn.zhui.client3440073.view.WeShopAroundView;
import cn.zhui.client3440073.view.WeShopCartView;
import cn.zhui.client3440073.view.WeShopCommentListView;
import cn.zhui.client3440073.view.WeShopDetailPageView;
import cn.zhui.client3440073.view.WeShopEvaluationView;
import cn.zhui.client3440073.view.WeShopFriendDynamicView;
import cn.zhui.client3440073.view.WeShopLoginView;
import cn.zhui.client3440073.view.WeShopLogisticView;
import cn.zhui.client3440073.view.WeShopMyOrderView;
import cn.zhui.client3440073.view.WeShopOrderCartView;
import cn.zhui.client3440073.view.WeShopOrderDetailPage;
import cn.zhui.client3440073.view.WeShopOrderSubmitView;
import cn.zhui.client3440073.view.WeShopPersonalCenterView;
import cn.zhui.client3440073.view.WeShopReceiverAddressAddView;
import cn.zhui.client3440073.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3440073.view.WeShopShopHomeView;
import cn.zhui.client3440073.view.WeShopUserInfoView;
import cn.zhui.client3440073.view.WeiboDetailPageView;

import unnamed.AbstractActionBarActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityResultListener;
import unnamed.PopupDismissTouchListener;
import unnamed.ActivityTouchListener;
import unnamed.AlbumGroup;
import unnamed.AlbumImage;
import unnamed.Applicable;
import unnamed.AreaItem;
import unnamed.CityListResult;
import unnamed.ContentMenuHolder;
import unnamed.CouponResult;
import unnamed.DynamicList;
import unnamed.HideViewClickListener;
import unnamed.HomePageData;
import unnamed.ListScreens;
import unnamed.LogisticResult;
import unnamed.MenuBarClickListener;
import unnamed.ModulePage;
import unnamed.MyOrderResult;
import unnamed.OrderDetailModel;
import unnamed.PageData;
import unnamed.ProgressTask;
import unnamed.ReceiverAddress;
import unnamed.Refreshable;
import unnamed.ShareInfo;
import unnamed.ShopCartResult;
import unnamed.ShopItem;
import unnamed.ShopSearchResult;
import unnamed.UserInfo;
import unnamed.WsOrderResult;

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
    /** The screen's width in pixels. */
    public int screenWidth;
    /**
     * Created with the activity on its main thread, so runnables posted here run on that thread;
     * ChangePasswordActivity hands it out through a static getter.
     */
    public Handler handler = new Handler();
    /** Shows the data of the page shown in this screen again. */
    public Refreshable refreshAction;
    /** What the menu's Reload does for the page shown. */
    public Applicable reloadAction;
    /**
     * Each listener registered here receives every onActivityResult of this activity, in the order
     * it was added.
     */
    public final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
    /** The page shown, as it told its title, actions and action groups. */
    public PageData pageData;
    /** Fills the options menu of the content page shown. */
    public ContentMenuHolder menuHolder;

    /** The screen's own menu items, shown before those of its page. */
    protected ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();
    /**
     * The layout's container view. The page views from show, showPage and switchTo are all added
     * to it or cleared from it.
     */
    protected LayoutRelative container;
    /** The container, for the pages shown in it. */
    public LayoutRelative contentLayout;
    /**
     * The slide-out menu. handleTouch closes it only when it is open.
     */
    public BaseMenuBar menuBar;
    private LinearLayout tabBar;
    private ProgressBar progressBar;
    /**
     * The tab items in order. Item i matches the button read as the tab bar's child i + 1.
     */
    private ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        container = (LayoutRelative) findViewById(R.id.container);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // contentLayout and container are the same view, so pages and subclasses reach it by
        // either name.
        contentLayout = container;
        menuBar = (BaseMenuBar) findViewById(R.id.menu_bar);
        tabBar = (LinearLayout) findViewById(R.id.tab_bar);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        overlayView = findViewById(R.id.overlay);
        overlayView.setOnClickListener(new HideViewClickListener(this));
        container.setTouchListener(new ActivityTouchListener(this));
        tabBar.setOnTouchListener(new PopupDismissTouchListener(this));
        findViewById(R.id.menu_button).setOnClickListener(new MenuBarClickListener(menuBar));
        // init needs the parent class's imageLoader. It comes before show adds a page, because
        // pages may call setPage or applyPageData, and both use menuBar.
        menuBar.init(this, imageLoader);
        // For subclasses, show may add nothing when no extra matches; they then add their own view
        // after this returns.
        show(getIntent());
    }

    /** Shows the page the extras name. */
    protected void show(Intent intent)
    {
        // item is null when the extra is missing. The title is then left as it was and no shop
        // page is made at the end.
        ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
        if (item != null)
            setTitle(item.title);
        // The branches are tested in order and only the first match adds a view, so an Intent with
        // several of these extras shows only the earliest. A ModulePage with an ACTION_VIEW item
        // gets an ActionView; any other ModulePage gets a ModulePageView.
        if (intent.hasExtra("ModulePage") && item.type == ActionDispatcher.ACTION_VIEW)
        {
            ActionView view = new ActionView(this);
            view.init(this, item, (ModulePage) intent.getSerializableExtra("ModulePage"));
            container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else if (intent.hasExtra("ModulePage"))
        {
            ModulePageView view = new ModulePageView(this);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            view.init(this, item, (ModulePage) intent.getSerializableExtra("ModulePage"));
            container.addView(view);
        }
        else if (intent.hasExtra("HtmlPageInfo"))
        {
            // The item's subType, not the extra, picks which detail view shows the loaded page.
            showPage(item, (ShareInfo) intent.getSerializableExtra("HtmlPageInfo"));
        }
        else if (intent.hasExtra("FriendDynamicList"))
        {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            view.setData(this, (DynamicList) intent.getSerializableExtra("FriendDynamicList"));
            container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else if (item != null && item.type == ActionDispatcher.WEB_PAGE)
        {
            InnerWebView view = new InnerWebView(this);
            view.init(this, item);
            container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else if (intent.hasExtra("ShopList"))
        {
            WeShopAroundView view = new WeShopAroundView(this);
            // Only ShopList decides this branch; DistrictList is read alongside it and comes
            // through as null when absent.
            view.setData(this, (ArrayList<AreaItem>) intent.getSerializableExtra("DistrictList"), item,
                    (ShopSearchResult) intent.getSerializableExtra("ShopList"));
            container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else if (intent.hasExtra("AroundShopDetail"))
        {
            WeShopAroundDetailView view = new WeShopAroundDetailView(this);
            view.bind(this, (ShopItem) intent.getSerializableExtra("AroundShopDetail"));
            container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else if (intent.hasExtra("useCouponList"))
        {
            MListView view = new MListView(this);
            view.showCouponList(this, item, (CouponResult) intent.getSerializableExtra("useCouponList"));
            container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else if (intent.hasExtra("ListView"))
        {
            // ListScreens builds the view from the item alone; the ListView extra only selects
            // this branch.
            container.addView(ListScreens.create(this, item), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        else if (intent.hasExtra("HomePage"))
        {
            // From here on, pages go through addPage, which adds them with the same full-size
            // params as the branches above.
            WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
            view.bindData(this, item, (HomePageData) intent.getSerializableExtra("HomePage"));
            addPage(view);
        }
        else if (intent.hasExtra("UserInfo"))
        {
            WeShopUserInfoView view = new WeShopUserInfoView(this);
            view.bind(this, (UserInfo) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
            addPage(view);
        }
        else if (intent.hasExtra("Order"))
        {
            WeShopMyOrderView view = new WeShopMyOrderView(this);
            view.setData(this, (MyOrderResult) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"),
                    intent.getStringExtra("ActionParam"));
            addPage(view);
        }
        else if (intent.hasExtra("OrderDetailInfo"))
        {
            WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
            view.setData(this, (OrderDetailModel) intent.getSerializableExtra("OrderDetailInfo"));
            addPage(view);
        }
        else if (intent.hasExtra("LogisticInfo"))
        {
            WeShopLogisticView view = new WeShopLogisticView(this);
            view.setData(this, (LogisticResult) intent.getSerializableExtra("LogisticInfo"));
            addPage(view);
        }
        else if (intent.hasExtra("ShopCartListInfo"))
        {
            WeShopCartView view = new WeShopCartView(this);
            view.setData(this, (ShopCartResult) intent.getSerializableExtra("ShopCartListInfo"));
            addPage(view);
        }
        else if (intent.hasExtra("OrderCartInfo"))
        {
            WeShopOrderCartView view = new WeShopOrderCartView(this);
            view.setData(this, (ShopCartResult) intent.getSerializableExtra("OrderCartInfo"));
            addPage(view);
        }
        else if (intent.hasExtra("WsOrderInfo"))
        {
            WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
            view.setData(this, (WsOrderResult) intent.getSerializableExtra("WsOrderInfo"));
            addPage(view);
        }
        else if (intent.hasExtra("cityListInfo"))
        {
            WeShopAreaPickerView view = new WeShopAreaPickerView(this);
            view.show(this, ((CityListResult) intent.getSerializableExtra("cityListInfo")).areas);
            addPage(view);
        }
        else if (item != null && item.type == 213)
        {
            WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
            view.init(this, intent.getBooleanExtra("IsModify", false), (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo"));
            addPage(view);
        }
        else if (intent.hasExtra("ReceiverInfo"))
        {
            WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
            view.init(this, (ReceiverAddress) intent.getSerializableExtra("ReceiverInfo"));
            addPage(view);
        }
        // This runs whichever branch ran above. An item whose type names a shop page adds a second
        // full-size view after the first; in the RelativeLayout the one added later draws on top.
        // For example, a GOODS_DETAIL item with a ModulePage extra gets both a ModulePageView and
        // a WeShopDetailPageView.
        View shopPage = item == null ? null : createShopPage(item);
        if (shopPage != null)
            container.addView(shopPage, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** Shows a loaded content page in the view its subType names, as ContentOpenTask embeds it. */
    private void showPage(ActionItem item, ShareInfo info)
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // subType picks the view: 2 gives CommodityDetailPageView, 3 gives WeiboDetailPageView,
        // 301 gives PersonDetailPageView, and any other value gives ContentShowView. All of them
        // get the same full-size params and the same init arguments.
        if (item.subType == 2)
        {
            CommodityDetailPageView view = new CommodityDetailPageView(this);
            view.init(this, item, info);
            container.addView(view, params);
        }
        else if (item.subType == 3)
        {
            WeiboDetailPageView view = new WeiboDetailPageView(this);
            view.init(this, item, info);
            container.addView(view, params);
        }
        else if (item.subType == 301)
        {
            PersonDetailPageView view = new PersonDetailPageView(this);
            view.init(this, item, info);
            container.addView(view, params);
        }
        else
        {
            ContentShowView view = new ContentShowView(this);
            view.init(this, item, info);
            container.addView(view, params);
        }
    }

    /** Shows a screen's header: its title. No caller gives a header button. */
    public void setHeader(String title, View button)
    {
        setTitle(title);
    }

    private void addPage(View view)
    {
        container.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** The shop page the item opens, null when it opens none. */
    public View createShopPage(ActionItem item)
    {
        // Each listed type builds a new view. The login view and the picture picker need an init
        // or bind call after construction; the others take the item in their constructor. Any
        // other type gives null, which show reads as no shop page.
        switch (item.type)
        {
        case ActionDispatcher.SHOP_LOGIN:
            WeShopLoginView login = new WeShopLoginView(this);
            login.init(this);
            return login;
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
            // CoverInfo and SelectedPics come from the activity's own Intent, not from the item; a
            // missing extra comes through as null.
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
        // A later call replaces both callbacks, so only the latest page's refresh and reload are
        // used.
        refreshAction = refresh;
        reloadAction = reload;
        // Clearing menuHolder means onPrepareOptionsMenu no longer updates the menu for a page
        // that set one earlier.
        menuHolder = null;
        // Makes this activity the menu bar's ActionListener, so the menu's Reload reaches onAction
        // and then reloadAction.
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
        pageData = data;
        // An empty title keeps the current one; getTitle must not return null here.
        if (!data.getTitle().equals(""))
            setTitle(data.getTitle());
        // A new list on each call: the screen's own menuItems first, then the page's actions.
        // menuItems itself never grows, so repeated calls do not pile up actions.
        ArrayList<ActionItem> items = new ArrayList<ActionItem>(menuItems);
        items.addAll(data.getActions());
        menuBar.setItems(items);
    }

    /** The menu's Reload. */
    public void onAction()
    {
        // Runs whatever reload setPage registered last.
        reloadAction.apply();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The page's holder adjusts the menu each time it is about to show; with no holder, the
        // parent handles the menu alone.
        if (menuHolder != null)
            menuHolder.updateMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshes the page each time the screen returns to the front, including the first resume
        // after onCreate, once setPage has given a refresh action.
        if (refreshAction != null)
            refreshAction.refresh();
    }

    /** Puts one button a tab along the bottom. */
    public void setTabs(ArrayList<ActionItem> items)
    {
        // One button per item is added after whatever the tab bar already holds. With width 0 and
        // weight 1 the buttons share the width equally; -2 is WRAP_CONTENT for the height.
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
        // With reload false, choosing the selected tab does nothing; with reload true, that tab's
        // page is rebuilt.
        if (!reload && index == getSelectedTab())
            return;
        for (int i = 0; i < tabs.size(); i++)
            tabBar.getChildAt(i + 1).setSelected(i == index);
        // The old page is removed before ActionDispatcher is given the container, so nothing of it
        // is left.
        container.removeAllViews();
        new ProgressTask(this).execute(new Integer[] {100, 10});
        ActionDispatcher.dispatch(this, tabs.get(index), container);
    }

    private int getSelectedTab()
    {
        // Returns the first selected tab, or -1 when none is. New buttons start unselected, so the
        // first switchTo after setTabs never returns early.
        for (int i = 0; i < tabs.size(); i++)
            if (tabBar.getChildAt(i + 1).isSelected())
                return i;
        return -1;
    }

    /** A touch on the page closes the menu. */
    public void handleTouch()
    {
        // Only an open menu is toggled, so a touch on the page never opens it.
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
        // Reset to 0 when shown and when hidden, so each load counts up from empty through
        // setProgressValue.
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static void setProgressValue(BaseActivity activity, int delta)
    {
        // Adds delta to the current value; ProgressBar keeps the result within its maximum.
        activity.progressBar.incrementProgressBy(delta);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Iterates over a copy, so a listener may add or remove listeners while results are handed
        // out without a ConcurrentModificationException.
        for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners))
            listener.onActivityResult(requestCode, resultCode, data);
    }
}
