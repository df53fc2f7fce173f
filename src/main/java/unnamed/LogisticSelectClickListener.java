/*
 * Makes the clicked option the only selected one, redraws the options, then starts a new thread
 * that loads that option's logistic data.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.WeShopLogisticView;

import java.util.List;

public final class LogisticSelectClickListener implements View.OnClickListener {
    final WeShopLogisticView view;
    private List list;
    final ActionItem item;

    public LogisticSelectClickListener(WeShopLogisticView view, List list, ActionItem actionItem) {
        this.view = view;
        this.list = list;
        this.item = actionItem;
    }

    @Override
    public final void onClick(View view) {
        // Clearing every flag first leaves item as the single selected entry before refreshOptions
        // reads the flags.
        for (int i = 0; i < list.size(); i++) {
            ((ActionItem) list.get(i)).selected = false;
        }
        item.selected = true;
        this.view.refreshOptions(list, WeShopLogisticView.getOptionsLayout(this.view));
        new Thread(new LogisticFetchRunnable(this)).start();
    }
}
