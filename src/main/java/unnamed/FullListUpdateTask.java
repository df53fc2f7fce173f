/*
 * Applies a loaded page to the full list on the UI thread. It hides the loading row and clears
 * both item lists on reset. It then appends the result's feed items, or its image items when there
 * are none, and binds them to the list. Feed and image items exclude each other per result: feed
 * items are checked first. Ends by refreshing the footer and clearing busy, which lets the scroll
 * listener start the next load.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CListFullView;

import java.util.Iterator;

public final class FullListUpdateTask implements Runnable
{
    public FullListUpdateTask(CListFullView listview)
    {
        listView = listview;
    }

    public final void run()
    {
    	CListFullView.getLoadingView(listView).setVisibility(View.GONE);
    	// Reset means a fresh load, so earlier pages are dropped before the new one is added.
    	if(CListFullView.isReset(listView))
      {
    	  CListFullView.getFeedItems(listView).clear();
    	  CListFullView.getImageItems(listView).clear();
      } else
      {
          // When the kept list ends in a footer and there is just one page, the adapter is pointed
          // at the list again and redrawn. Both checks use the current adapter cast to their own
          // type.
          if(CListFullView.getFeedItems(listView).size() > 0 && (CListFullView.getFeedItems(listView).get(CListFullView.getFeedItems(listView).size() - 1) instanceof PageListFooter) && CListFullView.getPageCount(listView) == 1)
        {
              ActionListAdapter feedAdapter = (ActionListAdapter)CListFullView.getListView(listView).getAdapter();
              feedAdapter.items = CListFullView.getFeedItems(listView);
              feedAdapter.notifyDataSetChanged();
        }
          if(CListFullView.getImageItems(listView).size() > 0 && (CListFullView.getImageItems(listView).get(CListFullView.getImageItems(listView).size() - 1) instanceof ImageListFooter) && CListFullView.getPageCount(listView) == 1)
        {
              ImageItemAdapter imageAdapter = (ImageItemAdapter)CListFullView.getListView(listView).getAdapter();
              imageAdapter.items = CListFullView.getImageItems(listView);
              imageAdapter.notifyDataSetChanged();
        }
      }
    	if(CListFullView.getResult(listView).feedItems.size() > 0)
      {
         ActionListAdapter actionlistadapter;
         for(Iterator iterator = CListFullView.getResult(listView).feedItems.iterator(); iterator.hasNext();)
        {
        	CListFullView.getFeedItems(listView).add((FeedItem)iterator.next());
        }

          // Page 1 installs a new adapter over the lists. Later pages reuse the existing adapter
          // and only notify it. A cast or other failure there is swallowed, leaving the list as it
          // was on screen.
          if(CListFullView.getPage(listView) > 1)
        {
            try
            {
                actionlistadapter = (ActionListAdapter)CListFullView.getListView(listView).getAdapter();
                actionlistadapter.items = CListFullView.getFeedItems(listView);
                actionlistadapter.notifyDataSetChanged();
            }
            catch(Exception exception)
            {
            }
        } else
        {
        	// The adapter takes the view's own list, so later appends to that list show after
        	// notifyDataSetChanged.
        	CListFullView.getListView(listView).setAdapter(new ActionListAdapter(listView, CListFullView.getContext(listView), CListFullView.getInflater(listView), CListFullView.getFeedItems(listView)));
        }
      } else
      if(CListFullView.getResult(listView).imageItems.size() > 0)
      {
       ImageItemAdapter imagelistadapter;
        for(Iterator iterator1 = CListFullView.getResult(listView).imageItems.iterator(); iterator1.hasNext();)
        {
        	CListFullView.getImageItems(listView).add((ImageItem)iterator1.next());
        }

          if(CListFullView.getPage(listView) > 1)
        {
            try
            {
                imagelistadapter = (ImageItemAdapter) CListFullView.getListView(listView).getAdapter();
                imagelistadapter.items = CListFullView.getImageItems(listView);
                imagelistadapter.notifyDataSetChanged();
            }
            catch(Exception exception1)
            {
            }
        } else
        {
        	CListFullView.getListView(listView).setAdapter(new ImageItemAdapter(listView, CListFullView.getContext(listView), CListFullView.getInflater(listView), CListFullView.getImageItems(listView)));
        }
      }
      // Busy is cleared last so the next scroll cannot start a load before this page is bound.
      CListFullView.refreshFooter(listView);
      CListFullView.setBusy(listView, false);
    }

    private CListFullView listView;
}
