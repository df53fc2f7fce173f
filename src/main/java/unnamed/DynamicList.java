package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the friend dynamics: the latest entries of the user's friends.
 */
public class DynamicList implements Serializable
{
    public LoadResult status;
    public ArrayList<PersonEntry> items;

    public DynamicList(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        items = JsonNode.list(node.optJSONArray("items"), PersonEntry::new);
    }
}
