package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.MyWebChromeClient;

/**
 * The OK of a page's JavaScript alert: closes it.
 */
public final class JsAlertButtonListener implements DialogInterface.OnClickListener
{
    public JsAlertButtonListener(MyWebChromeClient client)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
