/*
 * Shown when a full-list load reports failure. It renders the result status on the list view, then
 * replaces the list's adapter with one text row carrying the status message.
 */
package unnamed;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class FullListEmptyTask implements Runnable
{
    private FullListLoadTask parent;
    private LoadResult data;
    private String text;

    FullListEmptyTask(FullListLoadTask loadTask, LoadResult loadResult, String s)
    {
        parent = loadTask;
        data = loadResult;
        text = s;
    }

    /**
     * Runs through the list view's handler after being posted by FullListLoadTask. The single
     * map's "text" key is bound to tv_main in item_textview.
     */
    public final void run()
    {
        parent.listView.showResult(data);
        ArrayList arraylist = new ArrayList();
        HashMap hashmap = new HashMap();
        hashmap.put("text", text);
        arraylist.add(hashmap);
        TextItemAdapter textadapter = new TextItemAdapter(CListFullView.getContext(parent.listView), arraylist, R.layout.item_textview, new String[] {
            "text"
        }, new int[] {
            R.id.tv_main
        });
        CListFullView.getListView(parent.listView).setAdapter(textadapter);
    }
}
