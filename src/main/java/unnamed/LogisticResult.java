package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The tracking of an order's parcel, and the options (such as its other parcels) to switch to.
 */
public class LogisticResult implements Serializable
{
    public LoadResult status;
    public ArrayList<ActionItem> options;
    public String title;
    public String tracking;

    public LogisticResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        options = ActionItem.listFrom(node.optJSONArray("options"));
        title = JsonNode.text(node, "title");
        tracking = JsonNode.text(node, "tracking");
    }
}
