package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo of every server reply: whether it succeeded, its message, the actions it offers
 * and whether the retry entry is hidden.
 */
public class LoadResult implements Serializable
{
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean hideRetry;

    public LoadResult()
    {
    }

    public LoadResult(JSONObject node)
    {
        if (node == null)
            return;
        success = node.optBoolean("success");
        message = JsonNode.text(node, "message");
        actions = ActionItem.listFrom(node.optJSONArray("actions"));
        hideRetry = node.optBoolean("hideRetry");
    }
}
