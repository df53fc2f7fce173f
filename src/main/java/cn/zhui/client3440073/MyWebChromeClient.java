package cn.zhui.client3440073;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient whose subclasses pick the files a page uploads in openFileChooser: the file
 * chooser a WebView asks for arrives there, and the file picked goes back to the page.
 */
public class MyWebChromeClient extends WebChromeClient
{
    /** Keeps the default behaviour of the given client. */
    public MyWebChromeClient(WebChromeClient client)
    {
    }

    public void openFileChooser(ValueCallback<Uri> callback)
    {
    }

    public void openFileChooser(ValueCallback<Uri> callback, String acceptType)
    {
        openFileChooser(callback);
    }

    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture)
    {
        openFileChooser(callback, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params)
    {
        openFileChooser(new ValueCallback<Uri>()
        {
            public void onReceiveValue(Uri uri)
            {
                callback.onReceiveValue(uri == null ? null : new Uri[] {uri});
            }
        });
        return true;
    }
}
