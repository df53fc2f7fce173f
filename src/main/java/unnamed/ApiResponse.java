package unnamed;

import org.json.JSONObject;

/**
 * The personal center asked for again by its user: the status and the new data.
 */
public class ApiResponse
{
    public LoadResult status;
    public HomePageData data;

    public ApiResponse(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        data = new HomePageData(node);
    }
}
