/*
 * Static helpers for Robolectric tests that reach screens the way the app does. home builds a bare
 * BaseActivity to dispatch from. open fills an ActionItem, dispatches it with no container, and
 * hands over to next, which polls with the inherited waitFor until the shadow has recorded a
 * started intent, then builds and sets up a BaseActivity from it. page and find then locate
 * content inside such a screen, with find also polling until the text appears.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the order group's screens the way the app does: an ActionItem dispatched from a screen,
 * then the screen that dispatch starts.
 */
public abstract class OrderTestBase extends AppTestBase
{
    protected static BaseActivity home()
    {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * The null container makes the dispatch start a new screen rather than embed a page, which is
     * why next is needed to pick it up.
     */
    protected static ActivityController<BaseActivity> open(Activity from, int type, String param)
    {
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        ActionDispatcher.dispatch(from, item, null);
        return next(from);
    }

    /** The screen the activity started last, once it has. */
    protected static ActivityController<BaseActivity> next(Activity from)
    {
        // A one-element array lets the lambda store the intent it polled, since a lambda can't
        // assign a local. getNextStartedActivity removes the intent from the shadow's queue, so
        // each started screen can be taken only once.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(BaseActivity.class, intent[0]).setup();
    }

    /**
     * Same polling as next but returns the raw intent, for launches whose target is not a
     * BaseActivity or whose extras are checked directly.
     */
    protected static Intent started(Activity from)
    {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    protected static View page(Activity activity)
    {
        // Assumes the layout has a container ViewGroup whose first child is the loaded page; a
        // missing container gives a NullPointerException.
        return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    /** The text view under root showing text, once there is one. */
    protected static TextView find(View root, String text)
    {
        TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = search(root, text)) != null);
        return found[0];
    }

    /**
     * Depth-first, pre-order search: the view itself is tested first, then children in index
     * order. The loop stops at the first match, and a non-ViewGroup that doesn't match yields
     * null. Text must match exactly, case included.
     */
    private static TextView search(View view, String text)
    {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return (TextView) view;
        TextView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found = search(((ViewGroup) view).getChildAt(i), text);
        return found;
    }
}
