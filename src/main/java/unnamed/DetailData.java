/*
 * Turns the JSON body of a commodity page into four part objects and a list of recommended
 * thumbnails. The constructor passes each part's sub-object to its class. Product, Contact, Links
 * and Element each swap a missing sub-object for an empty JSONObject, so none of the four fields
 * is ever null after construction, though their action and button fields may be. The static
 * helpers strings and action are shared by these parts, and strings is also used by GoodsDetail.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A commodity page's body: the product, its contact, a second link, an element and the
 * recommended items. An absent action is null.
 */
public class DetailData
{
    public Product product;
    public Contact contact;
    public Links links;
    public Element element;
    /**
     * Built through JsonNode.list from the recommendations array, with ThumbnailInfo's constructor
     * for each element.
     */
    public ArrayList<ThumbnailInfo> recommendations;

    public DetailData(JSONObject node)
    {
        product = new Product(node.optJSONObject("product"));
        contact = new Contact(node.optJSONObject("contact"));
        links = new Links(node.optJSONObject("links"));
        element = new Element(node.optJSONObject("element"));
        recommendations = JsonNode.list(node.optJSONArray("recommendations"), ThumbnailInfo::new);
    }

    /** The strings of an array; an absent array gives an empty list. */
    static ArrayList<String> strings(JSONArray array)
    {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(array.optString(i));
        return list;
    }

    /**
     * Gives an ActionItem whenever the key is present at all; a present key whose value is not an
     * object still yields one, built from the null that optJSONObject returns.
     */
    static ActionItem action(JSONObject node, String name)
    {
        return node.has(name) ? new ActionItem(node.optJSONObject(name)) : null;
    }

    public static class Product
    {
        public String title, price, summary, originalPrice, promotion, remark, extraInfo;
        public String[] pictureUrls;
        public ActionItem linkAction;
        public LinkButton linkButton;

        Product(JSONObject node)
        {
            // Reading from an empty object lets every field below take its missing-key value
            // instead of failing on null; Contact, Links and Element do the same.
            node = node == null ? new JSONObject() : node;
            title = JsonNode.text(node, "title");
            price = JsonNode.text(node, "price");
            summary = JsonNode.text(node, "summary");
            originalPrice = JsonNode.text(node, "originalPrice");
            promotion = JsonNode.text(node, "promotion");
            remark = JsonNode.text(node, "remark");
            extraInfo = JsonNode.text(node, "extraInfo");
            // Copying to an array means a missing pictureUrls key gives a zero-length array, never
            // null.
            pictureUrls = strings(node.optJSONArray("pictureUrls")).toArray(new String[0]);
            linkAction = action(node, "linkAction");
            // Null when the key is absent; only a present key builds a LinkButton.
            linkButton = node.has("linkButton") ? new LinkButton(node.optJSONObject("linkButton")) : null;
        }
    }

    public static class Contact
    {
        public String title, name, description;
        public ActionItem action;

        Contact(JSONObject node)
        {
            node = node == null ? new JSONObject() : node;
            title = JsonNode.text(node, "title");
            name = JsonNode.text(node, "name");
            description = JsonNode.text(node, "description");
            action = action(node, "action");
        }
    }

    public static class Links
    {
        public ActionItem linkAction;
        public LinkButton linkButton;

        /**
         * The same two links that Product carries, read here from a separate top-level links
         * object.
         */
        Links(JSONObject node)
        {
            node = node == null ? new JSONObject() : node;
            linkAction = action(node, "linkAction");
            linkButton = node.has("linkButton") ? new LinkButton(node.optJSONObject("linkButton")) : null;
        }
    }

    public static class Element
    {
        public String title, imageUrl, iconName;
        public ActionItem action;

        Element(JSONObject node)
        {
            node = node == null ? new JSONObject() : node;
            title = JsonNode.text(node, "title");
            imageUrl = JsonNode.text(node, "imageUrl");
            iconName = JsonNode.text(node, "iconName");
            action = action(node, "action");
        }
    }

    /** A link button: shown or not, tappable or not, its label and background style 0, 1 or 2. */
    public static class LinkButton
    {
        public boolean visible, disabled;
        public String label;
        public int style;

        LinkButton(JSONObject node)
        {
            visible = node.optBoolean("visible");
            disabled = node.optBoolean("disabled");
            label = JsonNode.text(node, "label");
            style = node.optInt("style");
        }
    }
}
