/*
 * Builds one page of a list from a JSON node: the load status from StatusInfo, the rows of
 * data.list.items read as PersonInfo, the cursor data.list.next and paging.currentPage; a node
 * without data leaves the list empty and next null.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of one of a weibo's lists: its rows, the next page (null after the last) and the page
 * number.
 */
public class WeiboDetail
{
    public LoadResult result;
    public Data data = new Data();
    public Paging paging = new Paging();

    public WeiboDetail(JSONObject node)
    {
        result = new LoadResult(node.optJSONObject("StatusInfo"));
        JSONObject list = node.has("data") ? node.optJSONObject("data").optJSONObject("list") : null;
        if (list != null)
        {
            data.list.items.addAll(JsonNode.list(list.optJSONArray("items"), PersonInfo::new));
            // isNull is true both for a missing key and for a JSON null, so either case leaves
            // next null.
            data.list.next = list.isNull("next") ? null : list.optString("next");
        }
        paging.currentPage = node.has("paging") ? node.optJSONObject("paging").optInt("currentPage") : 0;
    }

    public static class Data
    {
        public ListData list = new ListData();
    }

    public static class ListData
    {
        public ArrayList<IListItem> items = new ArrayList<IListItem>();
        public String next;
    }

    public static class Paging
    {
        public int currentPage;
    }
}
