/*
 * Parses one comment from JSON. Every field uses an opt getter or JsonNode.text, so a missing
 * number reads as 0 and a missing flag as false. The picture urls come from DetailData.strings.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment: its writer, text and pictures; targetId is the user it answers.
 */
public class ReplyItem implements Serializable
{
    public long commentId;
    public long userId;
    public long targetId;
    public String avatarUrl;
    public String userName;
    public String subtitle;
    public String content;
    public int gender;
    /**
     * Set per comment by the server; a missing key reads as false.
     */
    public boolean deletable;
    public ArrayList<String> images;

    public ReplyItem(JSONObject node)
    {
        commentId = node.optLong("commentId");
        userId = node.optLong("userId");
        targetId = node.optLong("targetId");
        avatarUrl = JsonNode.text(node, "avatarUrl");
        userName = JsonNode.text(node, "userName");
        subtitle = JsonNode.text(node, "subtitle");
        content = JsonNode.text(node, "content");
        gender = node.optInt("gender");
        deletable = node.optBoolean("deletable");
        // When the images key is absent, optJSONArray gives null and that null is passed to
        // DetailData.strings.
        images = DetailData.strings(node.optJSONArray("images"));
    }
}
