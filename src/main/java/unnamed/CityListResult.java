package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The areas an address can be in: the provinces, each with its cities and their districts.
 */
public class CityListResult implements Serializable
{
    public LoadResult status;
    public boolean hasData;
    public ArrayList<AreaItem> areas;

    public CityListResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        areas = JsonNode.list(node.optJSONArray("areas"), AreaItem::new);
        hasData = !areas.isEmpty();
    }
}
