/*
 * Builds the cancelable progress dialog that shows the app's loading text. Callers get it through
 * create, because the constructor is private.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3440073.R;

/**
 * The spinning "Loading…" dialog shown while a page loads.
 */
public final class LoadingDialog extends ProgressDialog
{
    private LoadingDialog(Context context)
    {
        super(context);
        setMessage(context.getString(R.string.loading));
        setCancelable(true);
    }

    public static LoadingDialog create(Context context)
    {
        return new LoadingDialog(context);
    }
}
