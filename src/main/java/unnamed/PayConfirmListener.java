/*
 * Confirm handler of the dialog that offers the UnionPay plugin: a tap hands the task's activity
 * to PayUtil to install it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Installs the UnionPay plugin the payment needs.
 */
final class PayConfirmListener implements DialogInterface.OnClickListener
{
    private PayTask2 task;

    PayConfirmListener(PayTask2 task)
    {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        PayUtil.installUPPayPlugin(task.activity);
    }
}
