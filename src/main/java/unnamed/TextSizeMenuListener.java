/*
 * Menu action that shows a single-choice dialog of small, medium and large text, with the stored
 * txtSize style preselected. TextSizeChoiceListener handles the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ContentShowView;

public final class TextSizeMenuListener implements
		MenuItem.OnMenuItemClickListener {

	public TextSizeMenuListener(ContentShowView contentView)
	{
		this.contentView = contentView;
	}
	ContentShowView contentView;
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences pInfo=contentView.context.getSharedPreferences("htmlshow",Context.MODE_PRIVATE);
		int txtSize=pInfo.getInt("txtSize", android.R.style.TextAppearance_Small);
		int checked=0;
		// Small maps to index 0 and medium to 1. Any other stored value, large or unknown,
		// preselects index 2.
		if(txtSize==android.R.style.TextAppearance_Small)
			checked=0;
		else if(txtSize==android.R.style.TextAppearance_Medium)
			checked=1;
		else
			checked=2;
		
		// The dialog is stored in contentView.dialog after show() returns it.
		contentView.dialog=new AlertDialog.Builder(contentView.context).setIcon(R.drawable.icon).setTitle(R.string.txtsize)
				.setSingleChoiceItems(
						new CharSequence[]{
								contentView.context.getString(R.string.txtSmall),
								contentView.context.getString(R.string.txtMedium),
								contentView.context.getString(R.string.txtLarge)
								}
					,checked,new TextSizeChoiceListener(this)).show();
		return false;
	}

}
