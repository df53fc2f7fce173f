package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * New content found by the background check: what it is (type and id of the followed item), its
 * text and the id of the newest item, from which the next check goes on.
 */
public class NotifyInfo implements Serializable
{
    public LoadResult status;
    public int scid;
    public int softId;
    public long newLastId;
    public String newContent;
    public int zhuiType;
    public int zhuiId;

    public NotifyInfo(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        scid = node.optInt("scid");
        softId = node.optInt("softId");
        newLastId = node.optLong("newLastId");
        newContent = JsonNode.text(node, "newContent");
        zhuiType = node.optInt("zhuiType");
        zhuiId = node.optInt("zhuiId");
    }
}
