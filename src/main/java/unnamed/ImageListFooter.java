package unnamed;

import org.json.JSONObject;

/**
 * Marks the end of the loaded ImageItems while the next page loads.
 */
public class ImageListFooter extends ImageItem
{
    public ImageListFooter()
    {
        super(new JSONObject());
    }
}
