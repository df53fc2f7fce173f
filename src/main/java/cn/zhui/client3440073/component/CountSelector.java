package cn.zhui.client3440073.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * How many to buy: "-", the count (at least 1) and "+".
 */
public class CountSelector extends LinearLayout
{
    private int count = 1;
    private final TextView countView;

    public CountSelector(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(v -> setCount(count - 1));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> setCount(count + 1));
        countView = new TextView(context);
        addView(minus);
        addView(countView);
        addView(plus);
        setCount(1);
    }

    private void setCount(int value)
    {
        count = Math.max(1, value);
        countView.setText(String.valueOf(count));
    }

    public int getCount()
    {
        return count;
    }
}
