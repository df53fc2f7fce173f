package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A content page as the server sends it: its status, title, HTML, the actions its "action:N" links
 * open, how many pages it has and the original web page it was made from ("" when none). It is
 * the "HtmlPageInfo" extra of the screen that shows it. A weibo page has its detail, a person page
 * the person and one page of their entries.
 */
public class ShareInfo implements Serializable, PageData
{
    public LoadResult status;
    public String title;
    public String html;
    public ArrayList<ActionItem> actions;
    public ArrayList<ActionGroup> groups;
    public int pageCount;
    public String orgUrl;
    public Detail detail;
    public PersonInfo person;
    public ArrayList<PersonEntry> entries;

    public ShareInfo(JSONObject node)
    {
        status = new LoadResult(node.optJSONObject("StatusInfo"));
        title = JsonNode.text(node, "title");
        html = JsonNode.text(node, "html");
        actions = ActionItem.listFrom(node.optJSONArray("actions"));
        groups = JsonNode.list(node.optJSONArray("groups"), ActionGroup::new);
        pageCount = node.optInt("pageCount");
        orgUrl = JsonNode.text(node, "orgUrl");
        detail = new Detail(node.has("detail") ? node.optJSONObject("detail") : new JSONObject());
        person = new PersonInfo(node.has("person") ? node.optJSONObject("person") : new JSONObject());
        entries = JsonNode.list(node.optJSONArray("entries"), PersonEntry::new);
    }

    public String getTitle()
    {
        return title;
    }

    public ArrayList<ActionItem> getActions()
    {
        return actions;
    }

    public ArrayList<ActionGroup> getGroups()
    {
        return groups;
    }

    /** A weibo's two lists (their ids and titles) and the one shown first (1 or 2). */
    public static class Detail implements Serializable
    {
        public int position;
        public String firstList;
        public String firstTitle;
        public String secondList;
        public String secondTitle;

        public Detail(JSONObject node)
        {
            position = node.optInt("position", 1);
            firstList = JsonNode.text(node, "firstList");
            firstTitle = JsonNode.text(node, "firstTitle");
            secondList = JsonNode.text(node, "secondList");
            secondTitle = JsonNode.text(node, "secondTitle");
        }
    }
}
