/*
 * Loads the user's info on a background thread and presents it on the main thread. The constructor
 * creates and shows a loading dialog, which onPostExecute dismisses in every branch. A successful
 * result either starts an activity with the user info and the action item's fields as extras, or,
 * for a negative mode, binds a user-info view into the given container. A failed status shows an
 * alert with its message, and a null result shows a network error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.WeShopUserInfoView;

public final class UserInfoTask extends AsyncTask {
	private ActionItem item;
	private int mode;
	private ActionInnerItem innerItem;
	private LoadingDialog progressDialog;
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private UserInfo userInfo;
	private String plusParams;
	private Context context;

	@Override
	protected final Object doInBackground(Object[] params) {
		// Returns the userInfo field, so the result in onPostExecute and this.userInfo are the
		// same object.
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object resultObject) {
		UserInfo result = (UserInfo) resultObject;
		if (result != null) {
			if (result.status.success) {
				// a negative mode shows the user info inline instead of starting an activity
				if (this.mode >= 0) {
					this.intent = new Intent(this.context,
							BaseActivity.class);
					this.intent.putExtra("UserInfo", this.userInfo);
					this.intent.putExtra("PlusParams", this.plusParams);
					this.intent.putExtra("ActionItem", this.item);
					this.intent.putExtra("ZID", this.item.zid);
					this.intent.putExtra("ActionID", this.item.actionId);
					this.intent.putExtra("SourceID", this.item.sourceId);
					this.intent.putExtra("ActionParam", this.item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the started activity is not kept in the back stack.
					if (!this.item.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

					// Mode 0 starts the activity normally and mode 1 starts it for a result. Any
					// other non-negative mode builds the intent but starts nothing.
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1)
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
				} else {
					WeShopUserInfoView userInfoView = new WeShopUserInfoView(
							context);
					userInfoView
							.setLayoutParams(this.layoutParams);
					userInfoView.bind(
							(BaseActivity) this.context, this.userInfo,
							this.plusParams);
					this.container.addView(userInfoView);
				}
			} else
				ActionDispatcher.showAlertDialog((Activity) this.context, result.status.message,
						result.status);
		} else
			ActionDispatcher.showAlertDialog((Activity) this.context, this.context.getString(R.string.network_error), null);
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	public UserInfoTask(Context context, ActionItem item,
			String plusParams, int mode,
			ActionInnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private UserInfo loadUserInfo() {
		try {
			// On an exception the field keeps its earlier value, which is null for a new task;
			// onPostExecute reports that as a network error.
			this.userInfo = ApiClient.loadUserInfo(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.userInfo;
	}
}
