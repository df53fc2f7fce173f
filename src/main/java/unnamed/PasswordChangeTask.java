/*
 * Sends the old and new passwords to the server on a worker thread and reports the server's
 * message on the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3440073.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
	final ChangePasswordClickListener owner;
	
	PasswordChangeTask(ChangePasswordClickListener owner){
		this.owner = owner;
	}
		
	@Override
	public final void run() {
		try {
			// Both fields are read here, on the worker thread, when the task runs.
			String oldPass = this.owner.oldPasswordField.getText().toString();
			String newPass = this.owner.newPasswordField.getText().toString();
			ChangePasswordActivity activity = this.owner.owner.activity;
			// Both passwords go URL-encoded in the query string of the UserPswEdit request.
			String url = ApiUrls.getBaseUrl(activity, "") + "/passport/UserPswEdit." + ApiUrls.extension + "?OldPassWord=" + URLEncoder.encode(oldPass) + "&NewPassWord="
					+ URLEncoder.encode(newPass) + ApiUrls.getCommonParams(activity);
			JsonNode response = HttpClient.request(activity, url, 0, false, true);
			PasswordEditResponse resp = new PasswordEditResponse(response);
			String message = resp.result.message;
			// The server message is posted whether or not the change succeeded.
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordResultHandler(this, message));
			// Only on success is the stored password cleared in the "login" preferences and the
			// activity finished.
			if (resp.result.success) {
				SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				editor.commit();
				this.owner.owner.activity.finish();
			}
		} catch (Exception e) {
			// Any exception is shown through PasswordErrorHandler on the handler thread.
			ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordErrorHandler(this, e));
		}
	}
}
