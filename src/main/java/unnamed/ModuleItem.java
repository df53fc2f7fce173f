/*
 * Parses one module cell item into its text fields, an optional action and a link. The link's
 * nested target and picture are parsed only when they are present in the JSON.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One item of a module cell and the action it opens. A link of type 2 points at a target whose
 * picture stands in for a missing image.
 */
public class ModuleItem implements Serializable
{
    public String title;
    public String subtitle;
    public String detail;
    public String imageUrl;
    public ActionItem action;
    public Link link;

    public ModuleItem(JSONObject node)
    {
        title = JsonNode.text(node, "title");
        subtitle = JsonNode.text(node, "subtitle");
        detail = JsonNode.text(node, "detail");
        imageUrl = JsonNode.text(node, "imageUrl");
        JSONObject action = node.optJSONObject("action");
        // A missing action stays null, so click handlers must check it before dispatching.
        this.action = action == null ? null : new ActionItem(action);
        // The link is always built, even when the key is absent. With a null node its constructor
        // leaves type at 0 and target null.
        link = new Link(node.optJSONObject("link"));
    }

    public static class Link implements Serializable
    {
        public int type;
        public Target target;

        Link(JSONObject node)
        {
            if (node == null)
                return;
            type = node.optInt("type");
            JSONObject target = node.optJSONObject("target");
            this.target = target == null ? null : new Target(target);
        }
    }

    public static class Target implements Serializable
    {
        public Picture picture;
        public String imageUrl;

        /**
         * Only called with a non-null node, because Link checks for the target first.
         */
        Target(JSONObject node)
        {
            imageUrl = JsonNode.text(node, "imageUrl");
            JSONObject picture = node.optJSONObject("picture");
            // A target without a picture keeps picture null, so readers must check it before using
            // its URL.
            this.picture = picture == null ? null : new Picture(picture);
        }
    }

    public static class Picture implements Serializable
    {
        public String url;

        Picture(JSONObject node)
        {
            url = JsonNode.text(node, "url");
        }
    }
}
