package unnamed;

import org.json.JSONObject;

/**
 * The answer to a new receiver address: the status and the id the server gave it.
 */
public class AddressSaveResult
{
    public LoadResult result;
    public int addressId;

    public AddressSaveResult(JSONObject node)
    {
        result = new LoadResult(node.optJSONObject("StatusInfo"));
        addressId = node.optInt("addressId");
    }
}
