package unnamed;

import android.content.DialogInterface;

/**
 * No to a download: the dialog closes and nothing is fetched.
 */
final class ModuleDownloadCancelListener implements DialogInterface.OnClickListener
{
    ModuleDownloadCancelListener(DownloadConfirmListener2 prompter)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
