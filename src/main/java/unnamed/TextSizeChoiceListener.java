/*
 * Handles a pick in the text-size dialog. It saves the matching platform text appearance under
 * txtSize in the htmlshow preferences, closes the dialog and reloads the content from page 1 on a
 * new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3440073.view.ContentShowView;

/**
 * Keeps the text size picked (Small, Medium, Large) and shows the content again in it.
 */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener
{
    /**
     * Indexed by the dialog choice, so the dialog's items must keep the order Small, Medium,
     * Large; an index of 3 or more would throw.
     */
    private static final int[] SIZES = {android.R.style.TextAppearance_Small,
            android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large};
    private TextSizeMenuListener listener;

    public TextSizeChoiceListener(TextSizeMenuListener listener)
    {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        ContentShowView view = listener.contentView;
        view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
        view.dialog.dismiss();
        view.CurrentPage = 1;
        new Thread(view.loadContent).start();
    }
}
