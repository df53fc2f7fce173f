/*
 * Reads the login form when its button is tapped and runs the login on a background thread, but
 * only when both fields hold text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3440073.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginLayout owner;
	private EditText userField;
	private EditText passField;
	
    LoginClickListener(final LoginLayout owner, final LoginActivity activity, 
    		final EditText userField, final EditText passField){
    	this.owner = owner;
    	this.userField=userField;
        this.passField=passField;
    }
    
    @Override
    public final void onClick(final View v) {
        // Both values are trimmed first, so a field holding only spaces counts as empty.
        String username = userField.getText().toString().trim();
        String password = passField.getText().toString().trim();
        // When either field is empty nothing happens and the user gets no message.
        if(username != null && password != null && !username.equals("") && !password.equals(""))
        	new Thread(new LoginTask(this,username,password)).start();
    }
}
