package cn.zhui.client3440073.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3440073.R;

import unnamed.ActionItem;
import unnamed.ActionItemAdapter;
import unnamed.ImageLoader;
import unnamed.MenuBarCloseListener;
import unnamed.MenuBarOpenListener;

import java.util.ArrayList;

/**
 * The menu that slides out from the left: Home, Follow, Refresh and Search, then the items of
 * the page shown.
 */
public class BaseMenuBar extends LinearLayout
{
    /** Told when the menu's Refresh is chosen. */
    public interface ActionListener
    {
        void onAction();
    }

    private Activity activity;
    private ImageLoader imageLoader;
    private ActionListener actionListener;
    private ListView list;
    private boolean open;
    private boolean animating;

    public BaseMenuBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void init(Activity activity, ImageLoader imageLoader)
    {
        this.activity = activity;
        this.imageLoader = imageLoader;
        list = (ListView) findViewById(R.id.menu_list);
        setItems(new ArrayList<ActionItem>());
    }

    /** Shows the fixed entries followed by these items. */
    public void setItems(ArrayList<ActionItem> items)
    {
        ArrayList<ActionItem> entries = new ArrayList<ActionItem>();
        for (int type : new int[] {100, 101, 102, 105})
        {
            ActionItem entry = new ActionItem();
            entry.type = type;
            entries.add(entry);
        }
        entries.addAll(items);
        list.setAdapter(new ActionItemAdapter(this, activity, entries, ""));
    }

    /**
     * Told whether a swipe on the page may move the menu (a page at its left edge allows it). This
     * menu moves only by its button, so there is nothing to allow or hold back.
     */
    public void setTouchable(boolean touchable)
    {
    }

    public void hide()
    {
        if (open)
            toggle();
    }

    public boolean isOpen()
    {
        return open;
    }

    /** Slides the menu in or out; a toggle while it moves is ignored. */
    public void toggle()
    {
        if (animating)
            return;
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, open ? 0 : -1,
                Animation.RELATIVE_TO_SELF, open ? -1 : 0, 0, 0, 0, 0);
        animation.setDuration(250);
        animation.setAnimationListener(open ? new MenuBarCloseListener(this) : new MenuBarOpenListener(this));
        setVisibility(View.VISIBLE);
        startAnimation(animation);
    }

    @Override
    protected void onAnimationEnd()
    {
        super.onAnimationEnd();
        // The animation's own listener sets open; look once it has run.
        post(new Runnable()
        {
            public void run()
            {
                if (!open)
                    setVisibility(View.GONE);
            }
        });
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar)
    {
        return bar.imageLoader;
    }

    public static ActionListener getActionListener(BaseMenuBar bar)
    {
        return bar.actionListener;
    }

    public static void setActionListener(BaseMenuBar bar, ActionListener listener)
    {
        bar.actionListener = listener;
    }

    public static void setOpen(BaseMenuBar bar, boolean open)
    {
        bar.open = open;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating)
    {
        bar.animating = animating;
    }
}
