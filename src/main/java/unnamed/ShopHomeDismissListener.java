/*
 * Dialog button listener that closes the dialog whose button was pressed, whatever button index it
 * receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.WeShopShopHomeView;

public final class ShopHomeDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public ShopHomeDismissListener(WeShopShopHomeView weshopshophomeview)
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
