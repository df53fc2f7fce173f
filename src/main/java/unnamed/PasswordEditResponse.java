package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a password change: its status and message.
 */
public class PasswordEditResponse
{
    public LoadResult result;

    public PasswordEditResponse(JSONObject node)
    {
        result = new LoadResult(node.optJSONObject("StatusInfo"));
    }
}
