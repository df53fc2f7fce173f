/*
 * Dialog button handler that opens the main activity and then closes the alarm alert. The six
 * fields of the stored notification are copied into the intent as extras under fixed keys, so main
 * can act on that notification.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3440073.AlarmAlert;
import cn.zhui.client3440073.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener
{
    private NotifyInfo notifyInfo;
    private AlarmAlert alarmAlert;

    public AlarmOpenListener(AlarmAlert alarmAlert, NotifyInfo notifyInfo)
    {
        this.alarmAlert = alarmAlert;
        this.notifyInfo = notifyInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(alarmAlert, main.class);
        // The alarm alert is the starting context, and NEW_TASK lets main start in its own task
        // rather than joining the alert's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("SCID", notifyInfo.scid);
        bundle.putInt("SoftID", notifyInfo.softId);
        bundle.putLong("NewLastID", notifyInfo.newLastId);
        bundle.putString("NewContent", notifyInfo.newContent);
        bundle.putInt("ZhuiType", notifyInfo.zhuiType);
        bundle.putInt("ZhuiID", notifyInfo.zhuiId);
        intent.putExtras(bundle);

        this.alarmAlert.startActivity(intent);
        // The alert is finished only after startActivity, so it closes once the new screen has
        // been launched.
        this.alarmAlert.finish();
    }

}
