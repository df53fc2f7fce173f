/*
 * The text-entry row of an action. It inflates item_input_text into itself and exposes the icon,
 * send button, input field and character counter as public fields. TextLimitWatcher updates the
 * counter as the text changes.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ActionView;

public final class InputLayout extends LinearLayout
{
	public InputLayout(ActionView actionview, Context context)
	{
		super(context);
		inflate(context, R.layout.item_input_text, this);
		icon = (ImageView) findViewById(R.id.input_icon);
		sendButton = (Button) findViewById(R.id.input_send);
		inputView = (EditText) findViewById(R.id.input_message);
		counterView = (TextView) findViewById(R.id.input_counter);
	}
	
	public ImageView icon;
	public Button sendButton;
	public EditText inputView;
	public TextView counterView;
}
