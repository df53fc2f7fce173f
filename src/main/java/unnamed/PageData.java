package unnamed;

import java.util.ArrayList;

/**
 * What a page tells the screen it is shown in: its title and the actions of its menu.
 */
public interface PageData
{
    String getTitle();

    ArrayList<ActionItem> getActions();

    /** The page's action groups, which its "actionitems:N" links show. */
    default ArrayList<ActionGroup> getGroups()
    {
        return new ArrayList<ActionGroup>();
    }
}
