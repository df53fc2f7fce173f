package cn.zhui.client3440073;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionDispatcher;
import unnamed.ApiClient;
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
                    e.printStackTrace();
                }
                final StartData start = data;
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
        if (!data.htmlMode.startUrl.equals(""))
        {
            startActivity(new Intent(this, HtmlModeActivity.class).putExtra("HtmlModeConfig", data.htmlMode));
            finish();
            return;
        }
        setTitle(data.title);
        menuItems = data.menu;
        menuBar.setItems(menuItems);
        setTabs(data.tabs);
        if (!data.tabs.isEmpty())
            switchTo(0, true);
    }
}
