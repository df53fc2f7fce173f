package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a login or a login check: the user and the session strings.
 */
public class LoginResponse
{
    public LoadResult status;
    public String userId;
    public String userName;
    public String userToken;
    public String loginStr;
    /** The shop user a phone login signed in, null when the reply has none. */
    public UserInfo userInfo;

    public LoginResponse(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        userId = JsonNode.text(node, "userId");
        userName = JsonNode.text(node, "userName");
        userToken = JsonNode.text(node, "userToken");
        loginStr = JsonNode.text(node, "loginStr");
        if (node.optJSONObject("userInfo") != null)
            userInfo = new UserInfo(node.optJSONObject("userInfo"));
    }
}
