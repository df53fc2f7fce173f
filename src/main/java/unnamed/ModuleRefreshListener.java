/*
 * Redraws the module page's current content through refreshContent when refresh is called, without
 * fetching it again.
 */
package unnamed;

import cn.zhui.client3440073.view.ModulePageView;

public final class ModuleRefreshListener implements Refreshable {
    private ModulePageView view;

    public ModuleRefreshListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void refresh() {
        ModulePageView.refreshContent(view);
    }
}
