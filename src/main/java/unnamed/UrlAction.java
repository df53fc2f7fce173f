package unnamed;

/**
 * A link of a page as ApiClient.parseUrl reads it: a web address the WebView opens itself, an app
 * action by index (action:N) or a reload of the page (reload:NavID).
 */
public class UrlAction
{
    public boolean openInWebView;
    public UrlActionType type = UrlActionType.NONE;
    public String value = "";
    public boolean reload;
    public String url = "";
    public String navId = "";
}
