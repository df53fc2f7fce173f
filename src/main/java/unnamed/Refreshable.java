package unnamed;

/**
 * Something a screen asks to refresh what it shows.
 */
public interface Refreshable
{
    void refresh();
}
