/*
 * Turns each cell of a module page into a view chosen by the cell's type string and stacks those
 * views vertically. render rebuilds everything: it clears the views, the gallery list and its two
 * flag lists, and cancels any pending slide. It then calls build once per cell and schedules this
 * Runnable after 4000 ms when a gallery was built. run advances each gallery whose touch flag at
 * the same index is false and whose active flag is true, then reposts itself, and
 * onDetachedFromWindow stops that loop. Taps on galleries, grids, lists and the image cell go
 * through ItemOpener, which dispatches the tapped item's action.
 */
package cn.zhui.client3440073.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3440073.BaseActivity;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.EditCellView;
import unnamed.GalleryCellView;
import unnamed.ImageCellView;
import unnamed.ImageLoader;
import unnamed.ListCellGroup;
import unnamed.ListCellView;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleItem;
import unnamed.ModuleListAdapter;
import unnamed.ModuleNewsAdapter;
import unnamed.ModulePage;
import unnamed.RollerCellView;
import unnamed.SizedViewCell;
import unnamed.TextCellView;

import java.util.ArrayList;

/**
 * Renders the native cells of a module page, one under the other. Galleries slide on by
 * themselves every few seconds while nobody touches them.
 */
public class ModulePageLayout extends LinearLayout implements Runnable
{
    /** The colours of rows and dividers. */
    public static class Theme
    {
        /**
         * Opaque ARGB colours, reached through getTheme; applyItemStyle here reads evenRowColor.
         */
        public int evenRowColor = 0xffffffff;
        public int oddRowColor = 0xfff1f3f4;
        public int altEvenRowColor = 0xffe3f2fd;
        public int altOddRowColor = 0xffbbdefb;
        public int dividerColor = 0xffcfd8dc;
        public int altDividerColor = 0xff1565c0;
    }

    private final BaseActivity activity;
    private final Theme theme = new Theme();
    /**
     * The flag lists are parallel to galleries: the gallery at index i pairs with the touch flag
     * and active flag at index i. Only galleries is filled in this class, and the flags are
     * reached from outside through the static getters.
     */
    private final ArrayList<Boolean> galleryTouchStates = new ArrayList<Boolean>();
    private final ArrayList<Boolean> galleryActiveFlags = new ArrayList<Boolean>();
    private final ArrayList<GalleryCellView> galleries = new ArrayList<GalleryCellView>();

    public ModulePageLayout(BaseActivity activity)
    {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
    }

    /** Builds a view for each cell of the page. */
    public void render(ModulePage page, Context context)
    {
        removeAllViews();
        galleries.clear();
        galleryTouchStates.clear();
        galleryActiveFlags.clear();
        // Cancels a pending slide, so that repeated renders don't stack several 4000 ms loops.
        removeCallbacks(this);
        for (ModulePage.Cell cell : page.cells)
            addView(build(cell, context));
        // The slide loop starts only when at least one gallery exists; from then on run reposts
        // itself.
        if (!galleries.isEmpty())
            postDelayed(this, 4000);
    }

    private View build(ModulePage.Cell cell, Context context)
    {
        final ArrayList<ModuleItem> items = cell.items;
        // Every cell is sized from the full screen width in pixels, not from this layout's
        // measured width.
        int width = getPageWidth(this);
        if (cell.type.equals("gallery"))
        {
            final GalleryCellView view = new GalleryCellView(this, context);
            // A gallery is 5/8 as tall as it is wide: on a 1080 px screen it is 675 px high, and
            // each picture is requested at 1080×675.
            view.gallery.getLayoutParams().height = width * 5 / 8;
            view.gallery.setAdapter(new PictureAdapter(items, width, width * 5 / 8));
            view.pointView.setPageCount(items.size());
            view.gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id)
                {
                    // Keeps the gallery cell's indicator in step with the picture now selected.
                    view.selectPage(position);
                }

                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
            // The list form of ItemOpener, so a tap at position n opens item n.
            view.gallery.setOnItemClickListener(new ItemOpener(items));
            galleries.add(view);
            return view;
        }
        // An image cell shows only its first item, at half the width in height (1080 px wide gives
        // 540 px high). An empty image cell fails this test and falls through to the text cell at
        // the end.
        if (cell.type.equals("image") && !items.isEmpty())
        {
            ImageCellView view = new ImageCellView(this, context);
            view.image.setLayoutParams(new LinearLayout.LayoutParams(width, width / 2));
            getImageLoader(this).loadImage(context, ApiClient.getImageUrl(context, items.get(0).imageUrl, width, width / 2),
                    view.image, getImageHandler(this), width, width / 2, null, 0);
            view.image.setOnClickListener(new ItemOpener(items.get(0)));
            return view;
        }
        if (cell.type.equals("grid"))
        {
            ModuleGridAdapter adapter = new ModuleGridAdapter(this, context, items, cell.style, cell.config);
            // Clamps the column count to at least 1, so the modulo below never divides by zero.
            int columns = Math.max(cell.config.columnCount, 1);
            LinearLayout grid = new LinearLayout(context);
            grid.setOrientation(VERTICAL);
            LinearLayout row = null;
            for (int i = 0; i < items.size(); i++)
            {
                // A new row starts at each multiple of the column count: with 3 columns, items 0–2
                // fill the first row and 3–5 the second.
                if (i % columns == 0)
                {
                    row = new LinearLayout(context);
                    grid.addView(row);
                }
                // Views come straight from the adapter with no view to recycle, so each item gets
                // a fresh view.
                View item = adapter.getView(i, null, row);
                item.setOnClickListener(new ItemOpener(items.get(i)));
                // -2 is WRAP_CONTENT for the height, and the width comes from the adapter.
                row.addView(item, new LinearLayout.LayoutParams(adapter.getItemWidth(), -2));
            }
            return grid;
        }
        if (cell.type.equals("list"))
        {
            ListCellView view = new ListCellView(this, context);
            view.list.setAdapter(new ModuleListAdapter(this, context, items, cell.config));
            view.list.setOnItemClickListener(new ItemOpener(items));
            return view;
        }
        if (cell.type.equals("news"))
        {
            ListCellGroup view = new ListCellGroup(this, context);
            view.list.setAdapter(new ModuleNewsAdapter(this, context, items, cell.config));
            return view;
        }
        if (cell.type.equals("roller"))
        {
            RollerCellView view = new RollerCellView(this, context);
            ArrayList<String> lines = new ArrayList<String>();
            // The roller shows only the titles of the items.
            for (ModuleItem item : items)
                lines.add(item.title);
            view.roller.setLines(lines);
            return view;
        }
        if (cell.type.equals("edit"))
        {
            EditCellView view = new EditCellView(this, context);
            view.label.setText(cell.text);
            return view;
        }
        if (cell.type.equals("layout"))
            return new SizedViewCell(this, context, cell.layout);
        // Any type not matched above, including an unknown one, becomes a text cell. Its text is
        // parsed as HTML, and style 1 is passed on as a flag.
        TextCellView view = new TextCellView(this, context, cell.config, cell.style == 1);
        view.text.setText(Html.fromHtml(cell.text));
        return view;
    }

    /** Slides on each gallery that is not being touched. */
    public void run()
    {
        for (int i = 0; i < galleries.size(); i++)
        {
            MyGallery gallery = galleries.get(i).gallery;
            // Skips a gallery while its touch flag is set, while its active flag is clear, or when
            // it holds one picture or none. Otherwise it wraps from the last picture to the first:
            // with 4 pictures, position 3 goes to 0.
            if (!galleryTouchStates.get(i) && galleryActiveFlags.get(i) && gallery.getCount() > 1)
                gallery.setSelection((gallery.getSelectedItemPosition() + 1) % gallery.getCount());
        }
        // Reposts every time, so the loop runs until render or onDetachedFromWindow removes it.
        postDelayed(this, 4000);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Stops the self-posting loop once the view leaves the window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /**
     * These static accessors expose this layout's private state to code that holds a reference to
     * it.
     */
    public static ArrayList<Boolean> getGalleryTouchStates(ModulePageLayout layout)
    {
        return layout.galleryTouchStates;
    }

    public static ArrayList<Boolean> getGalleryActiveFlags(ModulePageLayout layout)
    {
        return layout.galleryActiveFlags;
    }

    public static int getPageWidth(ModulePageLayout layout)
    {
        // The screen width in pixels, taken from the activity's display metrics.
        return layout.activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static ImageLoader getImageLoader(ModulePageLayout layout)
    {
        return layout.activity.imageLoader;
    }

    public static android.graphics.Bitmap getImageHandler(ModulePageLayout layout)
    {
        return layout.activity.defaultImage;
    }

    public static Theme getTheme(ModulePageLayout layout)
    {
        return layout.theme;
    }

    /**
     * Gives a row the background of its style and returns the colour its text takes: 0 keeps the
     * background, 3 is light text on dark, others dark text on white.
     */
    public static int applyItemStyle(ModulePageLayout layout, View view, int style)
    {
        if (style == 0)
            return Color.BLACK;
        if (style == 3)
        {
            view.setBackgroundColor(0xff37474f);
            return Color.WHITE;
        }
        // Every style other than 0 and 3 lands here: style 2, for example, gets the theme's even
        // row colour and black text.
        view.setBackgroundColor(layout.theme.evenRowColor);
        return Color.BLACK;
    }

    /** Opens the action of the item tapped. */
    private final class ItemOpener implements View.OnClickListener, AdapterView.OnItemClickListener
    {
        /**
         * ItemOpener copies the items into its own list, so later changes to the caller's list
         * don't change what a tap opens.
         */
        private final ArrayList<ModuleItem> items = new ArrayList<ModuleItem>();

        ItemOpener(ArrayList<ModuleItem> items)
        {
            this.items.addAll(items);
        }

        ItemOpener(ModuleItem item)
        {
            items.add(item);
        }

        public void onClick(View view)
        {
            // A plain click always opens the first item, which is the only one when built from a
            // single item.
            open(items.get(0).action);
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // position indexes the copied list directly, and this matches the adapter built from
            // the same items.
            open(items.get(position).action);
        }

        private void open(ActionItem action)
        {
            // Tapping an item without an action does nothing.
            if (action != null)
                ActionDispatcher.dispatch(activity, action, null);
        }
    }

    /** The pictures of a gallery. */
    private final class PictureAdapter extends BaseAdapter
    {
        private final ArrayList<ModuleItem> items;
        private final int width;
        private final int height;

        PictureAdapter(ArrayList<ModuleItem> items, int width, int height)
        {
            // Shares the cell's list rather than copying it.
            this.items = items;
            this.width = width;
            this.height = height;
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

        public View getView(int position, View view, ViewGroup parent)
        {
            // Reuses a recycled ImageView when one is passed in and otherwise makes one. Layout
            // params and scale type are set again on each call.
            ImageView image = view instanceof ImageView ? (ImageView) view : new ImageView(activity);
            image.setLayoutParams(new android.widget.Gallery.LayoutParams(width, height));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            getImageLoader(ModulePageLayout.this).loadImage(activity,
                    ApiClient.getImageUrl(activity, items.get(position).imageUrl, width, height), image,
                    getImageHandler(ModulePageLayout.this), width, height, null, 0);
            return image;
        }
    }
}
