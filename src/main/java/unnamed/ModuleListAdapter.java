/*
 * Turns module items into list rows with an icon, a title and a subtitle, and hides each part
 * whose value is empty. The icon size is taken from config.iconSize once, in the constructor. It
 * is used both to request a scaled image URL and as the width given to the loader. Rows are reused
 * through a holder stored in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListAdapter extends BaseAdapter {
    private ModulePageLayout pageLayout;
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private ModuleConfig config;
    private int itemSize;

    public ModuleListAdapter(ModulePageLayout pageLayout, Context context, ArrayList list, ModuleConfig config) {
        this.pageLayout = pageLayout;
        this.context = context;
        items = list;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // iconSize 1, 2 and 3 give 32, 64 and 96 dp converted to pixels, and any other value also
        // gives 96 dp.
        switch(config.iconSize) {
        case 1:
            itemSize = DensityUtil.dipToPx(this.context, 32F);
            break;
        case 2:
            itemSize = DensityUtil.dipToPx(this.context, 64F);
            break;
        case 3:
            itemSize = DensityUtil.dipToPx(this.context, 96F);
            break;
        default:
            itemSize = DensityUtil.dipToPx(this.context, 96F);
            break;
        }
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int i) {
        return items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup parent) {
        ModuleItem item = (ModuleItem)items.get(i);
        ListItemHolder holder;
        // A view with no tag is rebuilt just like a null one, because the child views are reached
        // only through the holder.
        if(view == null || view.getTag() == null) {
            holder = new ListItemHolder(this);
            view = inflater.inflate(R.layout.item_module_list, null);
            holder.title = (TextView)view.findViewById(R.id.title);
            holder.subtitle = (TextView)view.findViewById(R.id.list_subtitle);
            holder.image = (ImageView)view.findViewById(R.id.list_icon);
            view.setTag(holder);
        } else {
            holder = (ListItemHolder)view.getTag();
        }
        // Each check below sets visibility on both branches, so a reused row never keeps an icon
        // or text from the item it showed before.
        if(!item.imageUrl.equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getScaledImageUrl(context, item.imageUrl, itemSize), holder.image, ModulePageLayout.getImageHandler(pageLayout), itemSize, 0, null, 0);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        // Null and empty titles are treated alike, and the title color is applied again from
        // config.textColor on every bind.
        if(item.title != null && !item.title.equals("")) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.title);
            holder.title.setTextColor(config.textColor);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        if(item.subtitle != null && !item.subtitle.equals("")) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(item.subtitle);
            holder.subtitle.setTextColor(config.secondaryTextColor);
        } else {
            holder.subtitle.setVisibility(View.GONE);
        }
        return view;
    }
}
