/*
 * The launch activity reads the saved login string, shows a loading dialog and fetches the start
 * data on a background thread. It then returns to the main thread through the handler to dismiss
 * the dialog and build the screen. showStart either reports an error, hands over to the HTML-mode
 * activity, or sets the title, menu, links and tabs and opens the first tab. A launch that carries
 * notification extras then opens that content.
 */
package cn.zhui.client3440073;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiUrls;
import unnamed.LoadingDialog;
import unnamed.StartData;

/**
 * The launcher: fetches the app's start data, then shows the home with its tabs and menu.
 */
public class main extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores the saved login string before any request is made; it is empty when none was
        // saved.
        ApiUrls.loginStr = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        final LoadingDialog dialog = LoadingDialog.create(this);
        dialog.show();
        new Thread(new Runnable()
        {
            public void run()
            {
                StartData data = null;
                try
                {
                    data = ApiClient.loadStart(main.this);
                }
                catch (Exception e)
                {
                    // A failed load leaves data null, which showStart reports as a network error.
                    e.printStackTrace();
                }
                final StartData start = data;
                // The dialog and the screen are UI work, so they run back on the main thread
                // through the handler.
                handler.post(new Runnable()
                {
                    public void run()
                    {
                        dialog.dismiss();
                        showStart(start);
                    }
                });
            }
        }).start();
    }

    private void showStart(StartData data)
    {
        if (data == null)
        {
            ActionDispatcher.showAlertDialog(this, getString(R.string.network_error), null);
            return;
        }
        if (!data.result.success)
        {
            ActionDispatcher.showAlertDialog(this, data.result.message, data.result);
            return;
        }
        // A non-empty start address means the app runs in HTML mode, so this activity hands over
        // and closes.
        if (!data.htmlMode.startUrl.equals(""))
        {
            startActivity(new Intent(this, HtmlModeActivity.class).putExtra("HtmlModeConfig", data.htmlMode));
            finish();
            return;
        }
        setTitle(data.title);
        menuItems = data.menu;
        MyApplication.primaryLink = data.primaryLink;
        MyApplication.secondaryLink = data.secondaryLink;
        menuBar.setItems(menuItems);
        setTabs(data.tabs);
        // Opens the first tab only when there is at least one.
        if (!data.tabs.isEmpty())
            switchTo(0, true);
        if (getIntent().hasExtra("ZhuiType"))
            openNewContent();
    }

    /** Opens the new content that the background notification's alert names in the extras. */
    private void openNewContent()
    {
        // Rebuilds the action from the notification extras. Missing numbers default to 0, so a
        // missing SCID becomes "0".
        ActionItem item = new ActionItem();
        item.type = getIntent().getIntExtra("ZhuiType", 0);
        item.zid = getIntent().getIntExtra("ZhuiID", 0);
        item.sourceId = String.valueOf(getIntent().getIntExtra("SCID", 0));
        item.title = getIntent().getStringExtra("NewContent");
        ActionDispatcher.dispatch(this, item, null);
    }
}
