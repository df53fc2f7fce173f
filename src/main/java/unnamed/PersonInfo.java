package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A person, a link card of a person's entry, or a row of a weibo's lists: a title, a description,
 * a picture and its like and read counts.
 */
public class PersonInfo implements Serializable, IListItem
{
    public String title;
    public String description;
    public String picture;
    public int likeCount;
    public int readCount;

    public PersonInfo(JSONObject node)
    {
        title = JsonNode.text(node, "title");
        description = JsonNode.text(node, "description");
        picture = JsonNode.text(node, "picture");
        likeCount = node.optInt("likeCount");
        readCount = node.optInt("readCount");
    }
}
