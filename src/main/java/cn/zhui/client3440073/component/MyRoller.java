/*
 * Shows one string at a time from its list, moving on every 3000 ms through a self-posting
 * Runnable and wrapping at the end.
 */
package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A line that rolls through the titles of its items, one every three seconds.
 */
public class MyRoller extends TextView implements Runnable
{
    private ArrayList<String> lines = new ArrayList<String>();
    private int index;

    public MyRoller(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setLines(ArrayList<String> lines)
    {
        this.lines = lines;
        // Starting at -1 makes the immediate run below show index 0. Removing callbacks first
        // keeps only one loop alive.
        index = -1;
        removeCallbacks(this);
        run();
    }

    public void run()
    {
        // An empty list ends the loop, because nothing is reposted.
        if (lines.isEmpty())
            return;
        // Wraps around: with 3 lines, index 2 goes to 0.
        index = (index + 1) % lines.size();
        setText(lines.get(index));
        postDelayed(this, 3000);
    }
}
