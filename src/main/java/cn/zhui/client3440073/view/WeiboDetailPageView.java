package cn.zhui.client3440073.view;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;

import unnamed.ActionItem;
import unnamed.ShareInfo;

/**
 * A detail page; it comes with issue 4.
 */
public class WeiboDetailPageView extends RelativeLayout
{
    public WeiboDetailPageView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, ShareInfo info)
    {
    }
}
