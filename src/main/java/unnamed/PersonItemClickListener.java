package unnamed;

import android.view.View;

/**
 * A tap on an entry of a person's page opens the entry's action, if it has one.
 */
final class PersonItemClickListener implements View.OnClickListener
{
    private PersonDetailAdapter adapter;
    private PersonEntry entry;

    PersonItemClickListener(PersonDetailAdapter adapter, PersonEntry entry)
    {
        this.adapter = adapter;
        this.entry = entry;
    }

    public void onClick(View view)
    {
        if (entry.action != null)
            ActionDispatcher.dispatch(adapter.activity, entry.action, null);
    }
}
