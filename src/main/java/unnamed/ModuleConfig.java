/*
 * Reads a module cell's layout and colour settings from its JSON config. A null node leaves every
 * field at its default.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a module cell lays out and colours its items.
 */
public class ModuleConfig implements Serializable
{
    public int columnCount;
    public int imageRatio;
    public int iconSize;
    public int textColor = 0xff000000;
    public int secondaryTextColor = 0xff666666;
    public int itemStyle;
    public int dividerStyle;
    public int textGravity;
    public boolean hideTitle;

    public ModuleConfig(JSONObject node)
    {
        if (node == null)
            return;
        columnCount = node.optInt("columnCount");
        imageRatio = node.optInt("imageRatio");
        iconSize = node.optInt("iconSize");
        // Colours are read as a long and then cast to int, so an ARGB value above the int range
        // keeps its bits: 4294901760 (0xFFFF0000) becomes -65536.
        textColor = (int) node.optLong("textColor", textColor);
        secondaryTextColor = (int) node.optLong("secondaryTextColor", secondaryTextColor);
        itemStyle = node.optInt("itemStyle");
        dividerStyle = node.optInt("dividerStyle");
        textGravity = node.optInt("textGravity");
        hideTitle = node.optBoolean("hideTitle");
    }
}
