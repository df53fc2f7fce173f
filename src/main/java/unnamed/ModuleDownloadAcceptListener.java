package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3440073.MyApplication;

/**
 * Yes to a download: the system's download manager fetches the file.
 */
final class ModuleDownloadAcceptListener implements DialogInterface.OnClickListener
{
    private String url;

    ModuleDownloadAcceptListener(DownloadListener prompter, String url)
    {
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        DownloadManager manager = (DownloadManager) MyApplication.currentActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
    }
}
