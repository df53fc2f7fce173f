/*
 * Handles a choice from the options shown after a failed detail load. Indexes below the action
 * count dispatch that action. The index just past them starts a new load thread unless retry is
 * hidden. Higher indexes do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeiboDetailPageView;

public final class WeiboChoiceListener
    implements android.content.DialogInterface.OnClickListener
{

    public WeiboChoiceListener(WeiboDetailPageView pageView, LoadResult result, Context context, CharSequence options[])
    {
        this.pageView = pageView;
        this.result = result;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // For example, with 2 actions, choices 0 and 1 dispatch an action and choice 2 retries the
        // load.
        if(i < result.actions.size())
            ActionDispatcher.dispatch(context, result.actions.get(i), null);
        else
        if(i == result.actions.size() && !result.hideRetry)
            (new Thread(WeiboDetailPageView.getLoadRunnable(pageView))).start();
    }

    private WeiboDetailPageView pageView;
    private LoadResult result;
    private Context context;
    private CharSequence options[];
}
