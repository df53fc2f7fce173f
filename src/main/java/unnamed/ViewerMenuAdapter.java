/*
 * List adapter for the image viewer's menu that turns each ActionItem into a row with an icon, a
 * label and a click handler chosen by the item's type. Rows are recycled through a ViewHolder
 * stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.ImageViewerActivity;
import cn.zhui.client3440073.R;

import java.util.ArrayList;

public final class ViewerMenuAdapter extends BaseAdapter
{
  Context context;
  final ImageViewerActivity activity;
  private LayoutInflater inflater;
  private ArrayList items;

  public ViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The position serves as the ID, so an item's ID changes if the list is reordered.
    return position;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    ViewHolder holder;
    // A recycled view is reused only if its tag is a ViewHolder; otherwise a new row is inflated
    // and tagged.
    if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ViewHolder)))
    {
      holder = (ViewHolder)view.getTag();
    }
    else
    {
      holder = new ViewHolder(this);
      // Inflating with a null parent means the row's root layout parameters are not taken from the
      // list.
      view = this.inflater.inflate(R.layout.viewer_menu_item, null);
      holder.icon = ((ImageView)view.findViewById(R.id.viewer_menu_icon));
      holder.label = ((TextView)view.findViewById(R.id.viewer_menu_label));
      view.setTag(holder);
    }
    ActionItem item = (ActionItem)this.items.get(position);
    // Type 100 gets the main entry and type 105 the reload entry. Any other type leaves the row as
    // it was, which for a recycled view keeps the previous item's icon, label and listener.
    switch (item.type)
    {
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.icon_action_main));
      holder.label.setText(this.activity.getResources().getString(R.string.main_start));
      view.setOnClickListener(new MainClickListener(this));
      break;
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.icon_action_reload));
      holder.label.setText(this.activity.getResources().getString(R.string.main_reload));
      view.setOnClickListener(new ReloadClickListener(this));
      break;
    default:
      break;
    }
    return view;
  }
}
