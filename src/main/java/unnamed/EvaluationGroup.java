package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An uploaded picture as the server stores it: its items (sizes), the first naming it.
 */
public class EvaluationGroup
{
    public LoadResult status;
    public ArrayList<EvaluationItem> items;

    public EvaluationGroup(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        items = JsonNode.list(node.optJSONArray("items"), EvaluationItem::new);
    }
}
