package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop user: who it is, the level and how far it is to the next one.
 */
public class UserInfo implements Serializable
{
    public LoadResult status;
    public String userId;
    public String userName;
    public String level;
    /** Percent of the way to the next level. */
    public int progress;
    /** "1" hides the account entry of the options, "0" shows it. */
    public String hideAccount;

    public UserInfo(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        userId = JsonNode.text(node, "userId");
        userName = JsonNode.text(node, "userName");
        level = JsonNode.text(node, "level");
        progress = node.optInt("progress");
        hideAccount = JsonNode.text(node, "hideAccount");
    }
}
