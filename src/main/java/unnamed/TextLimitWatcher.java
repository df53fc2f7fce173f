/*
 * Counts the characters in an input row and caps them at 140. Each change rewrites the counter
 * text and colors it red when the text is cut. Only onTextChanged does work.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.ActionView;

public final class TextLimitWatcher implements TextWatcher
{
    public TextLimitWatcher(ActionView actionview, InputLayout inputLayout)
    {
      actionView = actionview;
      holder = inputLayout;
    }

    public final void afterTextChanged(Editable editable)
    {
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // The counter shows the current length followed by the image_max_len string, e.g. 12
        // characters gives "12" plus that suffix.
        holder.counterView.setText((new StringBuilder(String.valueOf(holder.inputView.getText().length()))).append(actionView.getResources().getString(R.string.image_max_len)).toString());
        // Pasting 150 characters keeps the first 140 and moves the cursor to the end. setText
        // calls this watcher again at length 140, which sets dark gray. Back in the outer call the
        // counter is then set red.
        if (holder.inputView.getText().length() > 140)
        {
          holder.inputView.setText(holder.inputView.getText().subSequence(0, 140));
          holder.inputView.setSelection(140);
          holder.counterView.setTextColor(Color.RED);
        }
        else
        {
          holder.counterView.setTextColor(actionView.getResources().getColor(R.color.dark_gray));
        }
    }

    private InputLayout holder;
    private ActionView actionView;
}
