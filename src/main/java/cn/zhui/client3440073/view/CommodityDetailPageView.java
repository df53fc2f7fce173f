package cn.zhui.client3440073.view;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;

import unnamed.ActionItem;
import unnamed.ShareInfo;

/**
 * Placeholder of the goods detail page (the shop group writes it): only what ContentOpenTask
 * calls.
 */
public class CommodityDetailPageView extends RelativeLayout
{
    public CommodityDetailPageView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, ShareInfo info)
    {
    }
}
