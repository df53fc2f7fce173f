/*
 * Finishes the person page's activity when the user picks the negative button in
 * PersonLoadErrorDialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3440073.view.PersonDetailPageView;

final class PersonErrorFinishListener implements DialogInterface.OnClickListener {
    private PersonLoadErrorDialog dialog;

    PersonErrorFinishListener(PersonLoadErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PersonDetailPageView.getActivity(this.dialog.task.view).finish();
    }
}
