/*
 * Page script calls open on a WebView background thread, not the main thread, so open only posts
 * the work to the activity's handler; parsing the JSON and dispatching the action then run on the
 * main thread.
 */
package cn.zhui.client3440073;

import org.json.JSONObject;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/**
 * The "zhuievent" bridge of HTML mode: a page opens one of the app's actions with
 * zhuievent.open(actionJson).
 */
public class JavascriptInterface
{
    private HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity)
    {
        this.activity = activity;
    }

    @android.webkit.JavascriptInterface
    public void open(final String action)
    {
        activity.handler.post(new Runnable()
        {
            public void run()
            {
                try
                {
                    ActionDispatcher.dispatch(activity, new ActionItem(new JSONObject(action)), null);
                }
                catch (Exception e)
                {
                    // Malformed JSON or a failing dispatch is only printed; the page gets no
                    // answer.
                    e.printStackTrace();
                }
            }
        });
    }
}
