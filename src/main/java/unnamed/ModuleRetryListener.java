/*
 * Reloads the module page through ModulePageView.reloadPage when apply is called, with the same
 * effect as ModuleReloadListener.
 */
package unnamed;

import cn.zhui.client3440073.view.ModulePageView;

public final class ModuleRetryListener implements Applicable {
    private ModulePageView view;

    public ModuleRetryListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void apply() {
        ModulePageView.reloadPage(view);
    }
}
