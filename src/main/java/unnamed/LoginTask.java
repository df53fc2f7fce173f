/*
 * Posts the login form to the server on a worker thread, then stores the session or reports the
 * outcome on the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3440073.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener owner;
	private String username;
    private String password;
    
	LoginTask(final LoginClickListener owner, final String username, 
			final String password){
		this.owner=owner;
		this.username=username;
		this.password=password;
	}
    
    @Override
    public final void run() {
        try{
        	// The credentials go in the form body.
        	JsonNode response = HttpClient.post(owner.owner.activity, ApiUrls.getBaseUrl(owner.owner.activity, "") 
        			+ "/passport/UserLogin." + ApiUrls.extension + "?" + ApiUrls.getCommonParams(owner.owner.activity), 
        			"u=" + URLEncoder.encode(username)+ "&p=" + URLEncoder.encode(password));
        	// A successful status saves loginStr both in ApiUrls for later requests and in the
        	// "login" preferences.
        	LoginResponse result = new LoginResponse(response);
        	if(result.status.success) {
        		ApiUrls.loginStr = result.loginStr;
        		final SharedPreferences.Editor edit = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                edit.putString("loginstr", result.loginStr);
                edit.putString("username", username);
                // The password is stored as an empty string; only the username and loginStr are
                // kept.
                edit.putString("password", "");
                edit.commit();
                // Reports RESULT_OK to the caller before finishing.
                owner.owner.activity.setResult(Activity.RESULT_OK);
                owner.owner.activity.finish();
        	}else{
        		// A failed status is handed to LoginResultHandler on the activity's handler
        		// thread.
        		LoginActivity.getHandler(owner.owner.activity).post(new LoginResultHandler(this, result));
            }
        }catch(Exception e){
        	// Any exception, including network or parse errors, is shown through LoginErrorHandler
        	// on the handler thread.
        	LoginActivity.getHandler(owner.owner.activity).post(new LoginErrorHandler(this, e));
        }
    }
}
