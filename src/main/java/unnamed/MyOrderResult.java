package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's orders of one status, each an action that opens the order's detail.
 */
public class MyOrderResult implements Serializable
{
    public LoadResult status;
    public ArrayList<ActionItem> orders;

    public MyOrderResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        orders = ActionItem.listFrom(node.optJSONArray("orders"));
    }
}
