package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog telling that a shake failed; the next shake tries again.
 */
final class ShakeErrorDialogListener implements DialogInterface.OnClickListener
{
    ShakeErrorDialogListener(ShakeErrorDialog dialog)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
