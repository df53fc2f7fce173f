package unnamed;

import android.content.DialogInterface;

/**
 * No to quitting the app: the dialog closes.
 */
final class HtmlTouchCancelListener implements DialogInterface.OnClickListener
{
    HtmlTouchCancelListener(HtmlTouchListener touchListener)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
