/*
 * Turns module items into news rows with an optional square icon, HTML title, subtitle and detail
 * text, and an optional divider. Styling that depends only on the config is done once, when a row
 * is inflated: the page layout applies the item style and returns the text color used for all
 * three texts. Per-item content, the alternating background of styles 8 and 9, and fresh touch and
 * click listeners are set on every bind.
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

public final class ModuleNewsAdapter extends BaseAdapter {
    /**
     * pageLayout and config are package-visible because NewsTouchListener reads them to restyle a
     * row after a press.
     */
    final ModulePageLayout pageLayout;
    Context context;
    ModuleConfig config;
    private ArrayList items;
    private LayoutInflater inflater;
    private int itemSize;

    public ModuleNewsAdapter(ModulePageLayout pageLayout, Context context, ArrayList list, ModuleConfig config) {
        this.pageLayout = pageLayout;
        this.context = context;
        items = list;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.config = config;
        // iconSize 1, 2 and 3 give 32, 64 and 96 dp in pixels, and any other value gives 96 dp.
        switch(config.iconSize) {
        case 1:
            itemSize = DensityUtil.dipToPx(context, 32F);
            break;
        case 2:
            itemSize = DensityUtil.dipToPx(context, 64F);
            break;
        case 3:
            itemSize = DensityUtil.dipToPx(context, 96F);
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
        NewsItemHolder holder;
        // A reused view without a holder tag is rebuilt, because its child views are reached only
        // through the holder.
        if(view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.item_news, null);
            holder = new NewsItemHolder(this);
            holder.title = (TextView)view.findViewById(R.id.news_title);
            holder.image = (ImageView)view.findViewById(R.id.news_icon);
            holder.detail = (TextView)view.findViewById(R.id.news_detail);
            holder.subtitle = (TextView)view.findViewById(R.id.news_subtitle);
            int textColor = ModulePageLayout.applyItemStyle(pageLayout, view, config.itemStyle);
            holder.title.setTextColor(textColor);
            holder.subtitle.setTextColor(textColor);
            holder.detail.setTextColor(textColor);
            // dividerStyle 0 leaves the divider as the layout defines it; 1 uses the theme's
            // divider color and any other value the alternate divider color.
            if(config.dividerStyle != 0) {
                holder.divider = view.findViewById(R.id.news_divider);
                holder.divider.setVisibility(View.VISIBLE);
                if(config.dividerStyle == 1)
                    holder.divider.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).dividerColor);
                else
                    holder.divider.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).altDividerColor);
            }
            view.setTag(holder);
        } else {
            holder = (NewsItemHolder)view.getTag();
        }
        // styles 8 and 9 alternate the row background, set on every bind as rows are reused
        if(config.itemStyle > 7)
            if(config.itemStyle == 8) {
                // Rows 0, 2 and 4 get the even color and rows 1, 3 and 5 the odd one; other styles
                // above 7 leave the background unchanged.
                if(i % 2 == 0)
                    view.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).evenRowColor);
                else
                    view.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).oddRowColor);
            } else
            if(config.itemStyle == 9)
                if(i % 2 == 0)
                    view.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).altEvenRowColor);
                else
                    view.setBackgroundColor(ModulePageLayout.getTheme(pageLayout).altOddRowColor);
        if(!item.imageUrl.equals("")) {
            holder.image.setVisibility(View.VISIBLE);
            // The icon is sized square to itemSize on every bind, for example 64 dp in pixels for
            // iconSize 2.
            holder.image.getLayoutParams().width = itemSize;
            holder.image.getLayoutParams().height = itemSize;
            ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.getScaledImageUrl(context, item.imageUrl, itemSize), holder.image, ModulePageLayout.getImageHandler(pageLayout), itemSize, 0, null, 0);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        // The title is always shown, and its HTML markup is rendered through Html.fromHtml.
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(Html.fromHtml(item.title));
        // Null and empty subtitle or detail values are treated alike and hide their view.
        if(item.subtitle != null && !item.subtitle.equals("")) {
            holder.subtitle.setText(Html.fromHtml(item.subtitle));
            holder.subtitle.setVisibility(View.VISIBLE);
        } else {
            holder.title.setMinLines(2);
            holder.subtitle.setVisibility(View.GONE);
        }
        if(item.detail != null && !item.detail.equals("")) {
            holder.detail.setText(Html.fromHtml(item.detail));
            holder.detail.setVisibility(View.VISIBLE);
        } else {
            holder.detail.setVisibility(View.GONE);
        }
        // New listeners are made on each bind, so the touch listener holds this row's current
        // position for the alternating colors and the click listener holds the current item.
        view.setClickable(true);
        view.setOnTouchListener(new NewsTouchListener(this, i));
        view.setOnClickListener(new NewsClickListener(this, item));
        return view;
    }
}
