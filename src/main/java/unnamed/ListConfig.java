package unnamed;

import java.io.Serializable;

/**
 * How a list adapter shows its rows; the lists here use the defaults, which have no settings.
 */
public class ListConfig implements Serializable
{
}
