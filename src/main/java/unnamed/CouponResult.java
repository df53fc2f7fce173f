package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the coupon list: its status, its rows, the number of pages and the link to the next
 * page.
 */
public class CouponResult implements Serializable
{
    public LoadResult status;
    public ArrayList<ListItem> items;
    public int pageCount;
    public NextPage nextPage;

    public CouponResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        items = JsonNode.list(node.optJSONArray("items"), ListItem::new);
        pageCount = node.optInt("pageCount");
        JSONObject next = node.optJSONObject("nextPage");
        nextPage = next == null ? null : new NextPage(next);
    }

    public static class NextPage implements Serializable
    {
        public String url;
        public String title;

        NextPage(JSONObject node)
        {
            url = JsonNode.text(node, "url");
            title = JsonNode.text(node, "title");
        }
    }
}
