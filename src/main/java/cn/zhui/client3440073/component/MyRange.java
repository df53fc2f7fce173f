/*
 * Lays out a minus button, a value label and a plus button in a row, and clamps the value to the
 * bounds on every change.
 */
package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number to pick between a least and a most, with - and + buttons.
 */
public class MyRange extends LinearLayout
{
    private int min;
    private int max;
    private int value;
    private final TextView valueText;

    public MyRange(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        valueText = new TextView(context);
        addStep("-", -1);
        addView(valueText);
        addStep("+", 1);
    }

    private void addStep(String text, int step)
    {
        Button button = new Button(getContext());
        button.setText(text);
        // Each press reapplies the current bounds with the value shifted by one step, so the clamp
        // in setRange stops it at either end.
        button.setOnClickListener(view -> setRange(min, max, value + step));
        addView(button);
    }

    public void setRange(int min, int max, int value)
    {
        this.min = min;
        this.max = max;
        // Clamps into [min, max]: with bounds 1..5, a value of 7 becomes 5 and -2 becomes 1.
        this.value = Math.max(min, Math.min(max, value));
        valueText.setText(String.valueOf(this.value));
    }

    public int getValue()
    {
        return value;
    }
}
