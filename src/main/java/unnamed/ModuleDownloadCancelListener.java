package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * No to a download: the dialog closes and nothing is fetched.
 */
final class ModuleDownloadCancelListener implements DialogInterface.OnClickListener
{
    ModuleDownloadCancelListener(DownloadListener prompter)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
