package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shop user's personal center: the profile (its avatar and VIP picture addresses "" for
 * none), which opens the user's page, and the entries.
 */
public class HomePageData implements Serializable
{
    public LoadResult status;
    public String userId;
    public String userName;
    public String level;
    public String email;
    public String phone;
    public String avatar;
    public String vipImage;
    public ListItem profile;
    public ArrayList<ListItem> entries;

    public HomePageData(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        userId = JsonNode.text(node, "userId");
        userName = JsonNode.text(node, "userName");
        level = JsonNode.text(node, "level");
        email = JsonNode.text(node, "email");
        phone = JsonNode.text(node, "phone");
        avatar = JsonNode.text(node, "avatar");
        vipImage = JsonNode.text(node, "vipImage");
        if (node.optJSONObject("profile") != null)
            profile = new ListItem(node.optJSONObject("profile"));
        entries = JsonNode.list(node.optJSONArray("entries"), ListItem::new);
    }
}
