/*
 * Chrome client for the HTML-mode page that shows JavaScript alerts as the app's own dialog and
 * answers file-upload requests by opening a system content picker. It reaches the activity through
 * the setup task's host. It stores the WebView's upload callback on that activity, so the picked
 * file can be handed back when the activity gets its result for request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3440073.HtmlModeActivity;
import cn.zhui.client3440073.MyWebChromeClient;
import cn.zhui.client3440073.R;

final class FileChooserChromeClient extends MyWebChromeClient
{
  private HtmlModeSetupTask setupTask;

  FileChooserChromeClient(HtmlModeSetupTask setupTask, WebChromeClient client)
  {
    super(client);
    this.setupTask = setupTask;
  }

  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    // The only button is handled by JsAlertButtonListener. setCancelable(false) keeps back and
    // outside taps from closing the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.setupTask.host.activity).setTitle(R.string.app_name).setMessage(message).setNegativeButton(R.string.alert_finish_btn, new JsAlertButtonListener(this));
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // The JsResult is cancelled at once rather than when the button is pressed, so the page script
    // goes on without waiting. Returning true stops the WebView from showing its own alert.
    result.cancel();
    return true;
  }

  public final void openFileChooser(ValueCallback callback)
  {
    // This variant starts a picker only when no callback is pending, and it accepts any MIME type.
    // The two variants below always replace the stored callback and ask for images, ignoring
    // acceptType and capture.
    if (HtmlModeActivity.getUploadCallback(this.setupTask.host.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.setupTask.host.activity, callback);
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("*/*");
      this.setupTask.host.activity.startActivityForResult(Intent.createChooser(intent, this.setupTask.host.activity.getString(R.string.content_imgeupload)), 1);
    }
  }

  public final void openFileChooser(ValueCallback callback, String acceptType)
  {
    HtmlModeActivity.setUploadCallback(this.setupTask.host.activity, callback);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    this.setupTask.host.activity.startActivityForResult(Intent.createChooser(intent, this.setupTask.host.activity.getString(R.string.file_chooser)), 1);
  }

  public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
  {
    HtmlModeActivity.setUploadCallback(this.setupTask.host.activity, callback);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    this.setupTask.host.activity.startActivityForResult(Intent.createChooser(intent, this.setupTask.host.activity.getString(R.string.file_chooser)), 1);
  }
}
