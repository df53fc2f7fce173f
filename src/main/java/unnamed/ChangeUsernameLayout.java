/*
 * Builds the change-username screen from its layout resource, passes the username and password
 * fields to a ChangeUsernameClickListener on the update button, and sets the activity header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3440073.ChangeUsernameActivity;
import cn.zhui.client3440073.R;

public final class ChangeUsernameLayout extends RelativeLayout {
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameLayout(final ChangeUsernameActivity activity, final Context context) {
		super(context);
		this.activity=activity;
		// The fields below exist only after this inflate has added the layout's views.
		inflate(context, R.layout.changeusername, this);
        final EditText usernameField = (EditText)findViewById(R.id.Username);
        final EditText passwordField = (EditText)findViewById(R.id.Password);
        ((TextView)findViewById(R.id.update)).setOnClickListener(new ChangeUsernameClickListener(this,activity,usernameField,passwordField));
        // The header text comes from the change_username string resource.
        this.activity.setHeader(getResources().getString(R.string.change_username), null);
	}
}
