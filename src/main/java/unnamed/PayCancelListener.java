package unnamed;

import android.content.DialogInterface;

/**
 * Leaves the UnionPay plugin uninstalled and the payment undone.
 */
final class PayCancelListener implements DialogInterface.OnClickListener
{
    PayCancelListener(PayTask2 task)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
