package unnamed;

/**
 * Something a screen asks to apply, such as a reload.
 */
public interface Applicable
{
    void apply();
}
