/*
 * A scrolling column of rows built from a module page's groups: kind 1 becomes a checkbox, kind 2
 * a text input with a Send button, and any other group with items an action row. The checkbox and
 * input views are kept in fields, and the key for each sits in keys at the same index. Send turns
 * them into an encoded query string, shows the loading dialog and runs loadTask on a new thread.
 * loadTask fetches the page with that string appended and posts show back to the UI thread. init
 * must run first, because it creates the dialog and the row container.
 */
package cn.zhui.client3440073.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import unnamed.ActionDialogClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionLayout;
import unnamed.ApiClient;
import unnamed.CheckBoxLayout;
import unnamed.ImageViewClickListener;
import unnamed.InputLayout;
import unnamed.KeyValuePair;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.TextLimitWatcher;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * A page of action rows: a row opens its action, a checkbox row and an input row give values
 * that the input's Send sends with the page's query.
 */
public class ActionView extends ScrollView
{
    /** How the rows open their actions (a mode of ActionDispatcher.open). */
    public static class State
    {
        /**
         * Defaults to mode 1 and is exposed through getState.
         */
        public int mode = 1;
    }

    private BaseActivity activity;
    private ActionItem item;
    private final State state = new State();
    private LoadingDialog loadingDialog;
    private LinearLayout rows;
    private final ArrayList<View> fields = new ArrayList<View>();
    private final ArrayList<String> keys = new ArrayList<String>();
    /**
     * Empty until send fills it; loadTask appends it to the item's parameters.
     */
    private String values = "";

    private final Runnable loadTask = new Runnable()
    {
        public void run()
        {
            try
            {
                // Runs off the main thread. The request is the item's parameters followed by the
                // latest values from send.
                final ModulePage page = ApiClient.fetch(activity, item.baseUrl, item.actionParam + values);
                // post hands the page to the UI thread, where show dismisses the dialog.
                post(new Runnable()
                {
                    public void run()
                    {
                        show(page);
                    }
                });
            }
            catch (Exception e)
            {
                // On any failure the dialog is dismissed here, because show is never reached.
                post(new Runnable()
                {
                    public void run()
                    {
                        loadingDialog.dismiss();
                        ActionDispatcher.showAlertDialog(activity, activity.getString(R.string.network_error), null);
                    }
                });
            }
        }
    };

    public ActionView(Context context)
    {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, ModulePage page)
    {
        this.activity = activity;
        this.item = item;
        // The dialog must exist before show runs, since show dismisses it on every call.
        loadingDialog = LoadingDialog.create(activity);
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        show(page);
    }

    /** Shows the rows of a page, or for a failed reply its message with its actions. */
    private void show(ModulePage page)
    {
        // Dismisses the dialog first, whether the reply succeeded or not.
        loadingDialog.dismiss();
        LoadResult result = page.result;
        if (!result.success)
        {
            // A failed reply shows its message with the choices derived from it and returns before
            // clearing, so the current rows stay as they are.
            CharSequence[] items = ActionDispatcher.choices(activity, result);
            new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(result.message)
                    .setItems(items, new ActionDialogClickListener(this, result, items)).show();
            return;
        }
        activity.applyPageData(page);
        // Rows, fields and keys are cleared together, so that index i in fields and in keys keeps
        // matching.
        rows.removeAllViews();
        fields.clear();
        keys.clear();
        for (ActionGroup group : page.groups)
        {
            if (group.kind == 1)
            {
                CheckBoxLayout row = new CheckBoxLayout(this, activity);
                row.checkBox.setText(group.title);
                addField(row, row.checkBox, group);
            }
            else if (group.kind == 2)
            {
                final InputLayout row = new InputLayout(this, activity);
                row.inputView.setHint(group.title);
                row.inputView.addTextChangedListener(new TextLimitWatcher(this, row));
                row.sendButton.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View view)
                    {
                        send();
                    }
                });
                addField(row, row.inputView, group);
            }
            else if (!group.items.isEmpty())
            {
                ActionLayout row = new ActionLayout(this, activity);
                ActionItem first = group.items.get(0);
                // An empty group title falls back to the first item's title.
                row.actionButton.setText(group.title.equals("") ? first.title : group.title);
                if (!first.imageUrl.equals(""))
                    activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, first.imageUrl, 64, 64),
                            row.thumbnail, 64, 64, null, 0);
                // A picture action (one with a source) shows its picture in the preview.
                if (!first.sourceId.equals(""))
                    row.thumbnail.setOnClickListener(new ImageViewClickListener(this, first));
                // Both the row and its button open the group's action.
                row.setOnClickListener(new ActionItemClickListener(this, group));
                row.actionButton.setOnClickListener(new ActionItemClickListener(this, group));
                rows.addView(row);
            }
        }
    }

    private void addField(View row, View field, ActionGroup group)
    {
        rows.addView(row);
        fields.add(field);
        // A field's key is the first item's parameter, or the group title when the group has no
        // items.
        keys.add(group.items.isEmpty() ? group.title : group.items.get(0).actionParam);
    }

    /** Sends the values of the checkbox and input rows with the page's query. */
    private void send()
    {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < fields.size(); i++)
        {
            View field = fields.get(i);
            // A checkbox gives "1" or "0", and any other field is read as an EditText, so fields
            // may hold only these two kinds.
            String value = field instanceof android.widget.CheckBox
                    ? (((android.widget.CheckBox) field).isChecked() ? "1" : "0")
                    : ((android.widget.EditText) field).getText().toString();
            KeyValuePair pair = new KeyValuePair(this, keys.get(i), value);
            // Each pair becomes &key=value with both parts URL-encoded: key q with the text "a b"
            // gives &q=a+b.
            query.append('&').append(URLEncoder.encode(pair.key)).append('=').append(URLEncoder.encode(pair.value));
        }
        // The values are stored before the thread starts, because loadTask reads them.
        values = query.toString();
        loadingDialog.show();
        new Thread(loadTask).start();
    }

    public static Activity getActivity(ActionView view)
    {
        return view.activity;
    }

    public static LoadingDialog getLoadingDialog(ActionView view)
    {
        return view.loadingDialog;
    }

    public static Runnable getLoadTask(ActionView view)
    {
        return view.loadTask;
    }

    public static State getState(ActionView view)
    {
        return view.state;
    }

    public static void dispatch(ActionView view, Activity activity, ActionItem item, int mode)
    {
        // Forwards to ActionDispatcher.open with the given activity, item and mode.
        ActionDispatcher.open(activity, item, mode, null);
    }
}
