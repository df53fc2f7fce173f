/*
 * Dialog button handler that finishes the alarm alert activity when clicked, whichever dialog or
 * button fired it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.AlarmAlert;

public final class AlarmFinishListener implements DialogInterface.OnClickListener
{
    private AlarmAlert alarmAlert;

    public AlarmFinishListener(AlarmAlert alarmAlert)
    {
        this.alarmAlert = alarmAlert;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        alarmAlert.finish();
    }
}
