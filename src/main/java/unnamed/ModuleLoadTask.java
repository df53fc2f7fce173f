/*
 * Fetches a module page in the background, then acts on the UI thread. On success it either starts
 * BaseActivity with the page and action details as extras, or embeds a ModulePageView in a given
 * container. On failure it shows an alert. A loading dialog covers the whole run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.ModulePageView;

public final class ModuleLoadTask extends AsyncTask
{
	private Context			context;
	private ActionItem		actionItem;
	private String			path;
	private int				mode;
	private LoadingDialog	dialog;
	private LayoutRelative	container;
	private RelativeLayout.LayoutParams	layoutParams;
	private ModulePage		modulePage;
	private ActionInnerItem	innerItem;
	private Intent			intent;

	public ModuleLoadTask(Context context, ActionItem actionItem, String path, int mode, ActionInnerItem item, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		super();
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = item;
		this.container = container;
		this.layoutParams = layoutParams;
		this.path = path;
		
		// Shown from the constructor, so the task must be built on the UI thread. It is dismissed
		// in onPostExecute on every outcome.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * Returns null when the fetch throws, which onPostExecute reports as a network error.
	 */
	private ModulePage loadModule()
	{
		try
		{
			// The request path is actionParam with path appended, e.g. "id=5" and "&p=2" give
			// "id=5&p=2".
			this.modulePage = ApiClient.fetch(this.context, this.actionItem.baseUrl, this.actionItem.actionParam + this.path);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return modulePage;
	}

	/**
	 * Reads the modulePage field set by doInBackground, which holds the same object as the
	 * parameter.
	 */
	protected final void onPostExecute(Object modulepage)
	{
		if (modulePage != null)
		{
			if (modulePage.result.success)
			{
				// A non-negative mode opens a new activity. A negative mode builds the page view
				// inside container with layoutParams, which requires context to be a BaseActivity.
				if (mode >= 0)
				{
					intent = new Intent(this.context, BaseActivity.class);
					intent.putExtra("ModulePage", modulePage);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem",innerItem);
					// Without keepHistory the opened activity is left out of the back stack once
					// the user leaves it.
					if(!actionItem.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 0 plain start. Mode 1 starts for a result with request code 60234 and
					// needs an Activity context.
					if (this.mode == 0)
					{
						this.context.startActivity(intent);
					}
					else if (this.mode == 1)
					{
						((Activity) this.context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					ModulePageView modulePageView = new ModulePageView(this.context);
					modulePageView.setLayoutParams(layoutParams);
					modulePageView.init((BaseActivity) this.context, actionItem, modulePage);
					this.container.addView(modulePageView);
				}
			}
			else
			{
				// A failed result shows the server's message and passes the result to the alert.
				ActionDispatcher.showAlertDialog((Activity)this.context, this.modulePage.result.message, modulePage.result);
			}
		}
		else
		{
			ActionDispatcher.showAlertDialog((Activity)this.context, this.context.getString(R.string.network_error), null);
		}
		this.dialog.dismiss();
		super.onPostExecute(modulepage);
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadModule();
	}
}
