package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a sent comment: the comment as stored.
 */
public class CommentSendResult
{
    public LoadResult status;
    public ReplyItem comment;

    public CommentSendResult(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        comment = new ReplyItem(node.has("comment") ? node.optJSONObject("comment") : new JSONObject());
    }
}
