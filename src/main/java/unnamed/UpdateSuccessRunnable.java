/*
 * Shows a dialog on the options screen's activity with the given text and download address.
 * Download opens the address with an ACTION_VIEW intent, and Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3440073.R;

/**
 * Shows the newer version's details; Download opens its address.
 */
final class UpdateSuccessRunnable implements Runnable
{
    private UpdateCheckTask task;
    private String content;
    private String downloadUrl;

    UpdateSuccessRunnable(UpdateCheckTask task, String content, String downloadUrl)
    {
        this.task = task;
        this.content = content;
        this.downloadUrl = downloadUrl;
    }

    public final void run()
    {
        // The address is appended below the content, so it can be read before Download is pressed.
        new AlertDialog.Builder(task.holder.parent.activity).setTitle(R.string.alert_inupdate_title)
                .setMessage(content + "\n" + downloadUrl)
                .setPositiveButton(R.string.download, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        task.holder.parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    }
                }).setNegativeButton(R.string.alert_cancel_btn, null).show();
    }
}
