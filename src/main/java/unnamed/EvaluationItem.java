package unnamed;

import org.json.JSONObject;

/**
 * One stored size of an uploaded picture.
 */
public class EvaluationItem
{
    public long id;

    public EvaluationItem(JSONObject node)
    {
        id = node.optLong("id");
    }
}
