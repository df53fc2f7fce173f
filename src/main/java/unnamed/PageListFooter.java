package unnamed;

import org.json.JSONObject;

/**
 * Marks the end of the loaded FeedItems while the next page loads.
 */
public class PageListFooter extends FeedItem
{
    public PageListFooter()
    {
        super(new JSONObject());
    }
}
