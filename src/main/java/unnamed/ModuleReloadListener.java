/*
 * Reloads the module page through ModulePageView.reloadPage when apply is called.
 */
package unnamed;

import cn.zhui.client3440073.view.ModulePageView;

public final class ModuleReloadListener implements Applicable {
    private ModulePageView view;

    public ModuleReloadListener(ModulePageView view) {
        this.view = view;
    }

    @Override
    public final void apply() {
        ModulePageView.reloadPage(view);
    }
}
