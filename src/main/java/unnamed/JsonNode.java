package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A JSON object as the server sends it. Models read their fields from it.
 */
public final class JsonNode extends JSONObject
{
    public JsonNode(String json) throws JSONException
    {
        super(json);
    }

    /** The named child object, or null when there is none. */
    public JSONObject getObject(String name)
    {
        return optJSONObject(name);
    }

    /** A string field that is "" when absent or null. */
    public static String text(JSONObject node, String name)
    {
        return node == null || node.isNull(name) ? "" : node.optString(name, "");
    }

    /** Parses each object of an array with the given reader; an absent array gives an empty list. */
    public static <T> ArrayList<T> list(JSONArray array, Reader<T> reader)
    {
        ArrayList<T> list = new ArrayList<T>();
        for (int i = 0; array != null && i < array.length(); i++)
        {
            list.add(reader.read(array.optJSONObject(i)));
        }
        return list;
    }

    public interface Reader<T>
    {
        T read(JSONObject node);
    }
}
