/*
 * Parses a module page reply into its status, title, HTML, background colour, URL, native cells
 * and action groups, and hands them to the screen through PageData. The menu actions come from the
 * status object, not from a field of their own.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: HTML, or native cells that ModulePageLayout renders, or the rows of an action
 * view.
 */
public class ModulePage implements Serializable, PageData
{
    public LoadResult result;
    public String title = "";
    public String html = "";
    public int backgroundColor;
    public String url = "";
    public ArrayList<Cell> cells;
    public ArrayList<ActionGroup> groups;

    public ModulePage(JSONObject node)
    {
        result = new LoadResult(node.optJSONObject("StatusInfo"));
        title = JsonNode.text(node, "title");
        html = JsonNode.text(node, "html");
        // Read as a long and cast to int so that an ARGB colour above the int range keeps its
        // bits. A missing value gives 0.
        backgroundColor = (int) node.optLong("backgroundColor");
        url = JsonNode.text(node, "url");
        cells = JsonNode.list(node.optJSONArray("cells"), Cell::new);
        groups = JsonNode.list(node.optJSONArray("groups"), ActionGroup::new);
    }

    public String getTitle()
    {
        return title;
    }

    public ArrayList<ActionItem> getActions()
    {
        // Delegates to the status parsed from StatusInfo, so the menu lists whatever actions that
        // object carries.
        return result.actions;
    }

    public ArrayList<ActionGroup> getGroups()
    {
        return groups;
    }

    /** One native cell: gallery, image, grid, list, news, roller, edit, text or layout. */
    public static class Cell implements Serializable
    {
        public String type;
        public String text;
        public String layout;
        public int style;
        public ModuleConfig config;
        public ArrayList<ModuleItem> items;

        public Cell(JSONObject node)
        {
            type = JsonNode.text(node, "type");
            text = JsonNode.text(node, "text");
            layout = JsonNode.text(node, "layout");
            style = node.optInt("style");
            // The config is always built, so a cell with no config gets ModuleConfig's defaults.
            config = new ModuleConfig(node.optJSONObject("config"));
            items = JsonNode.list(node.optJSONArray("items"), ModuleItem::new);
        }
    }
}
