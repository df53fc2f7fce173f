package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3440073.view.ModulePageView;

/**
 * Handles a tap in the list of choices built from a LoadResult. The first entries map to the
 * result's actions, and the entry after them retries the load.
 */
public final class ModuleChoiceListener implements DialogInterface.OnClickListener {
    private ModulePageView view;
    private LoadResult info;
    private Context context;
    private CharSequence[] options;

    public ModuleChoiceListener(ModulePageView modulePageView, LoadResult loadResult, Context context, CharSequence[] options) {
        view = modulePageView;
        info = loadResult;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // For example, with 3 actions, taps 0 to 2 dispatch an action and tap 3 reloads on a new
        // thread, unless hideRetry is set. Any higher index does nothing.
        if (i < info.actions.size()) {
            ActionDispatcher.dispatch(context, info.actions.get(i), null);
        } else if (i == info.actions.size() && !info.hideRetry) {
            new Thread(ModulePageView.getLoadRunnable(view)).start();
        }
    }
}
