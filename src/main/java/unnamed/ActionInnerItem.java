package unnamed;

import java.io.Serializable;

/**
 * Passed along with an opened page as the "InnerItem" extra.
 */
public class ActionInnerItem implements Serializable
{
}
