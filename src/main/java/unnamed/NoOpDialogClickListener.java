/*
 * Lets a dialog button have a listener that takes no action; the constructor argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeShopLoginView;

/**
 * Does nothing.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(WeShopLoginView weShopLoginView) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
