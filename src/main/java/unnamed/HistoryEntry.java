package unnamed;

import java.io.Serializable;

/**
 * A page of a WebView's history kept by the app: its URL, whether it is the app's own content and
 * whether it is an original web page.
 */
public class HistoryEntry implements Serializable
{
    public String url;
    public boolean content;
    public boolean original;

    public HistoryEntry(String url, boolean content, boolean original)
    {
        this.url = url;
        this.content = content;
        this.original = original;
    }
}
