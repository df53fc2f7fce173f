package unnamed;

/**
 * Told when what it shows goes for good.
 */
public interface DestroyCallback
{
    void destroy();
}
