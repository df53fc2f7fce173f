package unnamed;

import android.view.View;

/**
 * The update row of the options screen: checks for a newer version.
 */
final class UpdateHolder implements View.OnClickListener
{
    final OptionListLayout parent;

    UpdateHolder(OptionListLayout parent)
    {
        this.parent = parent;
    }

    public final void onClick(View view)
    {
        new Thread(new UpdateCheckTask(this)).start();
    }
}
