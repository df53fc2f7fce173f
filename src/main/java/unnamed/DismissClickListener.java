package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.BaseActivity;

/**
 * Closes the dialog whichever button was pressed. The activity argument is not kept.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener
{
    public DismissClickListener(BaseActivity activity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
