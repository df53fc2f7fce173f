/*
 * Menu item handler. It toggles the menu bar, then shows a dialog with a text field. A non-empty
 * keyword becomes a module-page ActionItem for the search page, which is dispatched through
 * ActionDispatcher.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3440073.R;

import java.net.URLEncoder;

/**
 * The menu's Search: asks for a keyword and opens the search page for it.
 */
final class SearchActionListener implements View.OnClickListener
{
    private ActionItemAdapter adapter;

    SearchActionListener(ActionItemAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        adapter.menuBar.toggle();
        final EditText input = new EditText(adapter.activity);
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.main_search).setView(input)
                .setPositiveButton(R.string.main_search, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The keyword is trimmed before the check, so one made only of spaces does
                        // nothing.
                        String keyword = input.getText().toString().trim();
                        if (keyword.equals(""))
                            return;
                        ActionItem item = new ActionItem();
                        item.type = ActionDispatcher.MODULE_PAGE;
                        item.title = keyword;
                        // The keyword is URL-encoded with the platform's default charset, so "red
                        // shoe" becomes Keyword=red+shoe.
                        item.actionParam = "PageID=search&Keyword=" + URLEncoder.encode(keyword);
                        ActionDispatcher.dispatch(adapter.activity, item, null);
                    }
                }).setNegativeButton(R.string.alert_cancel_btn, null).show();
    }
}
