package unnamed;

import org.json.JSONObject;

/**
 * The number of items in the user's cart.
 */
public class CartCountResult
{
    public LoadResult status;
    public int count;

    public CartCountResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        count = node.optInt("count");
    }
}
