package unnamed;

import android.content.Intent;

/**
 * A view of BaseActivity told of the results of the screens it started.
 */
public interface ActivityResultListener
{
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
