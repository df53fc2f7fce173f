/*
 * Builds the grid cells of the menu bar from a list of ActionItem objects. Each cell gets an icon,
 * a title and a click listener. Four fixed item types get built-in icons and strings. Every other
 * item gets its icon from its actionId and title, or from its image URL. The listeners hold this
 * adapter and read its menuBar and activity fields when clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.BaseMenuBar;

import java.util.ArrayList;

public final class ActionItemAdapter extends BaseAdapter 
{
	private LayoutInflater inflater;
	/**
	 * Untyped list; getView casts each entry to ActionItem.
	 */
	private ArrayList items;
	/**
	 * Package-private so the click listeners created here can start activities from it.
	 */
	Activity activity;
	/**
	 * Supplies resources and the image loader here, and is toggled or queried by the listeners.
	 */
	final BaseMenuBar menuBar;
	String label;

	public ActionItemAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String label)
	{
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.label = label;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount() 
	{
		return items.size();
	}

	public Object getItem(int position) 
	{
	    return items.get(position);
	}
	public long getItemId(int position) 
	{
	    return position;
	}
	
	/**
	 * Reuses the recycled view only when its tag is an ItemViewHolder, so views from other
	 * adapters are re-inflated rather than mis-cast.
	 */
	public View getView(int position, View view, ViewGroup viewgroup)
	{
		ActionItem item = (ActionItem) items.get(position);
	    // A null entry returns the passed view untouched, which is null when nothing is being
	    // recycled.
	    if(item ==  null)
	    	return view;
	    ItemViewHolder ih;
	    if (view == null || view.getTag() == null || !(view.getTag() instanceof ItemViewHolder))
	    {
	      ih = new ItemViewHolder(this);
	      view = inflater.inflate(R.layout.item_action_icon, null);
	      ih.icon = (ImageView)view.findViewById(R.id.flex_action_icon);
	      ih.title = (TextView)view.findViewById(R.id.flex_action_title);
	      view.setTag(ih);
	    }
	    else
	    {
	      ih = (ItemViewHolder) view.getTag();
	    }
	    

	    int i = 0;
	    // Types 100, 101, 102 and 105 map to main, like, reload and search, each with its own
	    // listener. Every other type falls to default.
	    switch(item.type)
	    {
        case 100:
        	i=R.drawable.icon_action_main;
	    	ih.icon.setBackgroundResource(i);
	    	ih.title.setText(menuBar.getResources().getString(R.string.main_start));
	        view.setOnClickListener(new MainLaunchListener(this));
	    	break;
        case 101:
        	i=R.drawable.icon_action_attention;
	    	ih.icon.setBackgroundResource(i);
	    	ih.title.setText(menuBar.getResources().getString(R.string.main_like));
	        view.setOnClickListener(new LikeActionListener(this));
	    	break;
        case 102:
        	i=R.drawable.icon_action_reload;
	    	ih.icon.setBackgroundResource(i);
	    	ih.title.setText(menuBar.getResources().getString(R.string.main_reload));
	        view.setOnClickListener(new MenuBarActionListener(this));
	    	break;
        case 105:
        	i=R.drawable.icon_action_search;
	    	ih.icon.setBackgroundResource(i);
	    	ih.title.setText(menuBar.getResources().getString(R.string.main_search));
	        view.setOnClickListener(new SearchActionListener(this));
	    	break;
        // The default branch checks conditions in order and the first match wins. For example,
        // actionId 401 always gets the accounts icon whatever its title. actionId 500 with a title
        // containing the language string gets the language icon. actionId 500 matching no title
        // string gets the generic icon.
        default:
    		i = 0;
    	    // An exception thrown while testing a condition leaves i at 0, so the item falls
    	    // through to its image URL.
    	    try
    	    {
    	        if(item.actionId == 401)
    	        	i = R.drawable.icon_action_accounts;
    	        else if((item.zid == 5) && (item.actionId == 1) && (item.title.indexOf(activity.getString(R.string.list_more_setting)) != -1))
    	        	i = R.drawable.icon_action_setting;
    	        else if((item.actionId == 500) && (item.title.indexOf(activity.getString(R.string.list_more_lang)) != -1))
    	        	i = R.drawable.icon_action_language;
    	        else if((item.actionId == 500) && (item.title.indexOf(activity.getString(R.string.list_more_about)) != -1))
    	        	i = R.drawable.icon_action_about;
    	        else if(item.actionId == 800)
    	        	i = R.drawable.icon_action_logout;
    	        else if((item.actionId == 500) && (item.title.indexOf(activity.getString(R.string.list_more_upgrade)) != -1))
    	        	i = R.drawable.icon_action_upgrade;
    	        else if((item.actionId == 500) && (item.title.indexOf(activity.getString(R.string.list_more_clear_cache)) != -1))
    	        	i = R.drawable.icon_action_clean;
    	        else if((item.actionId == 500) && (item.title.indexOf(activity.getString(R.string.list_more_copyright)) != -1))
    	        	i = R.drawable.icon_action_copyright;
    	        else if((item.title.indexOf(activity.getString(R.string.list_feed_like)) != -1) || (item.title.indexOf(activity.getString(R.string.list_feed_unlike)) != -1))
    	        	i = R.drawable.icon_action_feed_like;
    	        else if(item.title.indexOf(activity.getString(R.string.list_feed_delete)) != -1)
    	        	i = R.drawable.icon_action_delete;
    	        else if(item.title.indexOf(activity.getString(R.string.com_like)) != -1)
    	        	i = R.drawable.icon_action_like;
    	        else if(item.title.indexOf(activity.getString(R.string.action_keyword)) != -1)
    	        	i = R.drawable.icon_action_keyword;
    	        else if(item.actionId == 500)
    	        	i = R.drawable.icon_action_default;
    	    } 
    	    catch (Exception exception){}
    	    
    	    // A built-in icon takes priority. Only when none matched, and the URL is non-empty, is
    	    // the remote image loaded.
    	    if (i != 0)
    	    	ih.icon.setBackgroundResource(i);
    	    else if (!item.imageUrl.equals(""))
    	    {
    	    	// Requests the larger variant, e.g. "a_32x32.png" becomes "a_64x64.png". The item
    	    	// is changed in place, so later calls find nothing to replace.
    	    	item.imageUrl = item.imageUrl.replace("32x32", "64x64");
    	    	BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.imageUrl, ih.icon, null, 128, 128, null, 0);
    	    }
    	    // An empty title leaves whatever text the inflated or recycled view already holds.
    	    if(!item.title.equals(""))
    	    {
    	    	ih.title.setText(item.title);
    	    }
	        view.setOnClickListener(new ItemActionListener(this, item));
        	break;
	    }
	    
	    return view;
	}
}
