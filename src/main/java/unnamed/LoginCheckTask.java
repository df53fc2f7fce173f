/*
 * Runs a login check off the UI thread by requesting the WsUserLoginCheck endpoint built from
 * ApiUrls and wrapping the reply in a LoginResponse. onPostExecute copies the user id, name and
 * token into MyApplication statics when the status reports success. If no response object was
 * produced, it shows a network error dialog instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;

public final class LoginCheckTask extends AsyncTask<Void, Void, LoginResponse> {
	private LoginResponse result;
	private Context context;

	@Override
	protected final LoginResponse doInBackground(Void... params) {
		return this.requestLogin();
	}

	@Override
	protected final void onPostExecute(LoginResponse result) {
		if (result != null) {
			if (result.status.success) {
				// The field is read here; requestLogin set it, so it holds the same object as the
				// parameter.
				MyApplication.weShopUserId = this.result.userId;
				MyApplication.weShopUserName = this.result.userName;
				MyApplication.weShopUserToken = this.result.userToken;
			}
		} else {
            // The context must be an Activity, because it is cast for the dialog.
            ActionDispatcher.showAlertDialog((Activity) this.context, this.context.getString(R.string.network_error), null);
		}
		super.onPostExecute(result);
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	public LoginCheckTask(Context context) {
		this.context = context;
	}

	private LoginResponse requestLogin() {
		try {
			Context context = this.context;
			String url = ApiUrls.getBaseUrl(context, "") + "/weshop/login/WsUserLoginCheck" + "." + ApiUrls.extension + "?" + ApiUrls.getCommonParams(context);
			this.result = new LoginResponse(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// After an exception the field keeps its earlier value, which is null on a fresh task and
		// is handled as a network error.
		return this.result;
	}
}
