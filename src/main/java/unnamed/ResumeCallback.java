package unnamed;

/**
 * Told when the screen showing it comes back.
 */
public interface ResumeCallback
{
    void refresh();
}
