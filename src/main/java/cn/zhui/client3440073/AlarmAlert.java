/*
 * Takes the NotifyInfo from the Intent and at once shows its newContent in a dialog. The two
 * button listeners are given this activity, and they decide what Open and Close do.
 */
package cn.zhui.client3440073;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmFinishListener;
import unnamed.AlarmOpenListener;
import unnamed.NotifyInfo;

/**
 * Tells of new content found by the background check ("NotifyInfo"): Open shows it, Close closes.
 */
public class AlarmAlert extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // CheckNewService puts this extra when it starts the screen.
        NotifyInfo info = (NotifyInfo) getIntent().getSerializableExtra("NotifyInfo");
        // The dialog is not cancelable, so Back or a tap outside cannot dismiss it; only one of
        // the two buttons ends it.
        new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.app_name).setMessage(info.newContent)
                .setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, info))
                .setNegativeButton(R.string.alert_finish_btn, new AlarmFinishListener(this)).setCancelable(false).show();
    }
}
