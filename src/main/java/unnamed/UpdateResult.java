package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to the update check: success when a newer version is there, with its
 * version, release time and download address.
 */
public class UpdateResult
{
    public LoadResult status;
    public String version;
    public String updateTime;
    public String downloadUrl;

    public UpdateResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        version = JsonNode.text(node, "version");
        updateTime = JsonNode.text(node, "updateTime");
        downloadUrl = JsonNode.text(node, "downloadUrl");
    }
}
