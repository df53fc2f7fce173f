/*
 * Parses one entry of a list page from JSON into texts, an optional extra block with goods, a
 * detail block holding a map item and a list of actions. The grid and list adapters call
 * defaultAction to pick the action a tap runs.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An item of a list page: its picture, title and description, the goods it shows (extra type 1),
 * its place on the map and its actions.
 */
public class FeedItem
{
    public String id;
    public String imageUrl;
    public String title;
    public String description;
    public Extra extra;
    public Detail detail;
    public ArrayList<ActionItem> actions;

    public FeedItem(JSONObject node)
    {
        id = JsonNode.text(node, "id");
        imageUrl = JsonNode.text(node, "imageUrl");
        title = JsonNode.text(node, "title");
        description = JsonNode.text(node, "description");
        JSONObject extra = node.optJSONObject("extra");
        // Extra stays null when the key is missing, unlike detail below, which is always built.
        this.extra = extra == null ? null : new Extra(extra);
        detail = new Detail(node.optJSONObject("detail"));
        actions = ActionItem.listFrom(node.optJSONArray("actions"));
    }

    /** The action flagged isDefault, else the first one; null when there is none. */
    public ActionItem defaultAction()
    {
        // For actions [A, B flagged, C] the loop returns B; for [A, B] with none flagged it falls
        // through and returns A; an empty list gives null.
        for (ActionItem action : actions)
            if (action.isDefault)
                return action;
        return actions.isEmpty() ? null : actions.get(0);
    }

    public static class Extra
    {
        public int type;
        public Goods goods;

        Extra(JSONObject node)
        {
            type = node.optInt("type");
            goods = new Goods(node.optJSONObject("goods"));
        }
    }

    public static class Goods
    {
        public String imageUrl;
        public String name;
        public String price;
        public String originalPrice;

        Goods(JSONObject node)
        {
            imageUrl = JsonNode.text(node, "imageUrl");
            name = JsonNode.text(node, "name");
            price = JsonNode.text(node, "price");
            originalPrice = JsonNode.text(node, "originalPrice");
        }
    }

    public static class Detail
    {
        public MapItem mapItem;

        Detail(JSONObject node)
        {
            // A missing detail object still builds a MapItem, handed null.
            mapItem = new MapItem(node == null ? null : node.optJSONObject("mapItem"));
        }
    }
}
