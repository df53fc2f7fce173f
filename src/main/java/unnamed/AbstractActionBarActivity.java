package unnamed;

import android.app.Activity;

/**
 * An activity with an action bar and the app's image loader.
 */
public abstract class AbstractActionBarActivity extends Activity
{
    public ImageLoader imageLoader = new ImageLoader();

    public void setSubtitle(String subtitle)
    {
        if (getActionBar() != null)
            getActionBar().setSubtitle(subtitle);
    }
}
