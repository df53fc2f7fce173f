/*
 * Turns a list of module items into grid cells, each showing an image and an optional title. The
 * constructor fixes one cell width from the page width and column count, and one image height from
 * the configured ratio. getView applies both sizes to each new cell, builds an image URL for that
 * size and hands it to the page layout's shared image loader. Cells are reused through a holder
 * kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3440073.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleGridAdapter extends BaseAdapter {
    private ModulePageLayout pageLayout;
    private int style = 0;
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private ModuleConfig config;
    private int itemWidth;
    private int itemHeight;

    public ModuleGridAdapter(ModulePageLayout pageLayout, Context context, ArrayList list, int style, ModuleConfig config) {
        this.pageLayout = pageLayout;
        items = list;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // With no positive column count the cell spans the full page width, so there is no
        // division by zero; for example, 720 px over 3 columns gives 240.
        if(config.columnCount > 0)
            itemWidth = ModulePageLayout.getPageWidth(pageLayout) / config.columnCount;
        else
            itemWidth = ModulePageLayout.getPageWidth(pageLayout);
        // image height follows the configured aspect ratio
        switch(config.imageRatio) {
        case 1:
            itemHeight = itemWidth;
            break;
        case 0:
        case 5:
            // Ratios 0 and 5 share this height: with a 240 px width, 240 * 1000 / 1618 truncates
            // to 148.
            itemHeight = itemWidth * 1000 / 1618;
            break;
        case 2:
            itemHeight = (itemWidth * 3) / 4;
            break;
        case 3:
            itemHeight = itemWidth / 2;
            break;
        case 4:
            itemHeight = (itemWidth * 9) / 16;
            break;
        case 6:
            itemHeight = itemWidth / 6;
            break;
        case 7:
            itemHeight = itemWidth / 3;
            break;
        default:
            // Unknown ratios fall back to the same 3:4 height as ratio 2, so a width of 240 gives
            // 180.
            itemHeight = (itemWidth * 3) / 4;
            break;
        }
        this.style = style;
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

    public final int getItemWidth() {
        return itemWidth;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        ModuleItem item = (ModuleItem)items.get(position);
        ImageItemHolder holder;
        String imageUrl;
        // Image size and title layout are set only when a cell is created; itemWidth, itemHeight
        // and style are assigned only in the constructor, so a recycled cell already has the right
        // values.
        if(view == null) {
            holder = new ImageItemHolder(this);
            view = inflater.inflate(R.layout.item_module_grid, null);
            holder.image = (ImageView)view.findViewById(R.id.image);
            holder.image.getLayoutParams().width = itemWidth;
            holder.image.getLayoutParams().height = itemHeight;
            holder.label = (TextView)view.findViewById(R.id.title);
            // Styles 0, 1 and 3 follow hideTitle and match the label width to the image; style 2
            // always hides the label; other styles keep the layout's default.
            switch(style) {
            case 0:
            case 1:
            case 3:
                if(config.hideTitle) {
                    holder.label.setVisibility(View.GONE);
                } else {
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.getLayoutParams().width = itemWidth;
                }
                break;
            case 2:
                holder.label.setVisibility(View.GONE);
                break;
            }
            view.setTag(holder);
        } else {
            holder = (ImageItemHolder)view.getTag();
        }
        // items without an own image fall back to the image of their link target
        if(item.link.type == 2 && item.link.target != null && item.imageUrl.equals(""))
            if(item.link.target.picture != null)
            {
                // A target picture with an empty URL gives an empty image URL instead of falling
                // back to the target's imageUrl.
                if(!item.link.target.picture.url.equals(""))
                    imageUrl = item.link.target.picture.url;
                else
                    imageUrl = "";
            } else
            if(!item.link.target.imageUrl.equals(""))
                imageUrl = item.link.target.imageUrl;
            else
                imageUrl = "";
        else
            imageUrl = item.imageUrl;
        // The URL asks for the image at the cell's width and height, and the loader is given the
        // same size.
        if(!imageUrl.equals(""))
            ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getImageUrl(context, imageUrl, itemWidth, itemHeight), holder.image, ModulePageLayout.getImageHandler(pageLayout), itemWidth, itemHeight, null, 0);
        // Styles 2 and above 3 never show a title, so the label binding below is skipped for them.
        if(style == 2 || style > 3)
            return view;
        // With hideTitle set, the label was already hidden when the cell was created, so nothing
        // is bound here.
        if(!config.hideTitle)
            if(!item.title.equals(""))
            {
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(Html.fromHtml(item.title));
            } else
            {
                // An empty title hides the label, so a recycled cell does not show the previous
                // item's title.
                holder.label.setVisibility(View.GONE);
            }
        return view;
    }
}
