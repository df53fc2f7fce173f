package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An entry of a person's page or of the friend dynamics: who wrote it and when, a picture or a
 * link card, its comment count and the action a tap opens (null when none).
 */
public class PersonEntry implements Serializable
{
    public String headPic;
    public String name;
    public String time;
    public String picture;
    public String commentCount;
    public PersonInfo link;
    public ActionItem action;

    public PersonEntry(JSONObject node)
    {
        headPic = JsonNode.text(node, "headPic");
        name = JsonNode.text(node, "name");
        time = JsonNode.text(node, "time");
        picture = JsonNode.text(node, "picture");
        commentCount = JsonNode.text(node, "commentCount");
        link = node.has("link") ? new PersonInfo(node.optJSONObject("link")) : null;
        action = node.has("action") ? new ActionItem(node.optJSONObject("action")) : null;
    }
}
