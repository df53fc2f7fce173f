package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * No to a download: the dialog closes and nothing is fetched.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener
{
    public DownloadCancelListener(DownloadListener prompter)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
