/*
 * Shows a nearby shop's details and its web page. bind inflates the layout, sets up the web view
 * with its page, download and chrome clients, connects the dial button to the shop, and posts
 * DetailInfoUpdater, which reaches the text and image views through the static getters. The
 * getters look each view up by id on every call, so they work only after bind has inflated the
 * layout.
 */
package cn.zhui.client3440073.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.AlertChromeClient;
import unnamed.AroundShopDialClickListener;
import unnamed.DetailInfoUpdater;
import unnamed.ShopItem;
import unnamed.WeShopDownloadListener;
import unnamed.WeShopWebViewClient;

/**
 * A nearby shop's detail: name, picture, hours, address, phone with a button that dials it, tag,
 * discount, description and the shop's web page.
 */
public class WeShopAroundDetailView extends RelativeLayout
{
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ShopItem shop;
    private WebView webView;

    public WeShopAroundDetailView(Context context)
    {
        super(context);
    }

    public void bind(BaseActivity activity, ShopItem shop)
    {
        this.activity = activity;
        this.shop = shop;
        LayoutInflater.from(activity).inflate(R.layout.view_weshop_around_detail, this);
        webView = (WebView) findViewById(R.id.around_detail_web);
        // JavaScript is on, and images from the network are not loaded while setBlockNetworkImage
        // is true.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new WeShopWebViewClient(this));
        webView.setDownloadListener(new WeShopDownloadListener(this));
        // A default WebChromeClient is passed into AlertChromeClient together with this view.
        webView.setWebChromeClient(new AlertChromeClient(this, new WebChromeClient()));
        findViewById(R.id.around_detail_dial).setOnClickListener(new AroundShopDialClickListener(this, shop));
        // Posted rather than run here, so the fields are filled on the main looper after bind
        // returns.
        handler.post(new DetailInfoUpdater(this));
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view)
    {
        return view.activity;
    }

    public static ShopItem getShop(WeShopAroundDetailView view)
    {
        return view.shop;
    }

    public static Handler getHandler(WeShopAroundDetailView view)
    {
        return view.handler;
    }

    public static WebView getWebView(WeShopAroundDetailView view)
    {
        return view.webView;
    }

    public static ImageView getImageView(WeShopAroundDetailView view)
    {
        return (ImageView) view.findViewById(R.id.around_detail_image);
    }

    public static TextView getNameView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.around_detail_name);
    }

    public static TextView getHoursView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.around_detail_hours);
    }

    public static TextView getAddressView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.around_detail_address);
    }

    public static TextView getDescriptionView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.around_detail_description);
    }

    public static TextView getPhoneView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.around_detail_phone);
    }

    public static TextView getTagView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.around_detail_tag);
    }

    public static TextView getDiscountView(WeShopAroundDetailView view)
    {
        return (TextView) view.findViewById(R.id.around_detail_discount);
    }
}
