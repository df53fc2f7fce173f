/*
 * Builds the account management screen: a list of four labelled actions whose taps go to
 * ManageAccountItemListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3440073.ManageAccountActivity;
import cn.zhui.client3440073.R;

public final class ManageAccountLayout extends RelativeLayout{
	final ManageAccountActivity activity;
	
	public ManageAccountLayout(final ManageAccountActivity activity, final Context context) {
		super(context);
		this.activity=activity;
		inflate(context, R.layout.manageaccount, this);
        // The ListView is stored on the activity, so the activity can reach it after this
        // constructor returns.
        this.activity.listView = (ListView)findViewById(R.id.ListView);
        this.activity.listView.setDividerHeight(1);
        // This label order defines the positions that ManageAccountItemListener switches on;
        // reordering here changes which screen each row opens.
        this.activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] {activity.getString(R.string.change_username), activity.getString(R.string.change_password), activity.getString(R.string.accountmanage_addaccount), activity.getString(R.string.profile)}));
        this.activity.listView.setOnItemClickListener(new ManageAccountItemListener(this,activity));
        // The header comes from the accountmanage string.
        this.activity.setHeader(getResources().getString(R.string.accountmanage), null);
	}
}
