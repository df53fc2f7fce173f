package unnamed;

import android.content.DialogInterface;

/**
 * No to quitting the app: the dialog closes.
 */
final class ExitCancelListener2 implements DialogInterface.OnClickListener
{
    ExitCancelListener2(HtmlTouchListener touchListener)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
