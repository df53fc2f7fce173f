package unnamed;

import android.os.Bundle;

/**
 * Saves what it shows into the state of its screen.
 */
public interface SaveStateCallback
{
    void saveState(Bundle state);
}
