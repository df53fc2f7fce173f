/*
 * Triggers loading of the next page when the full list is scrolled to its bottom, unless the last
 * page is loaded or a load is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3440073.view.CListFullView;

public final class FullListScrollListener implements ScrollStateListener
{
  public FullListScrollListener(CListFullView listview)
  {
    listView = listview;
  }

public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // Example: 50 rows, 20 visible, first visible 30 gives 30 + 20 == 50, the bottom. Recording
    // lastIndex stops repeated callbacks at the same position from loading twice.
    if ((visibleCount < totalCount) && (visibleCount + firstVisible == totalCount) && (firstVisible != CListFullView.getLastIndex(listView)))
    {
    	CListFullView.setLastIndex(listView, firstVisible);
      if ((CListFullView.getPage(listView) < CListFullView.getPageCount(listView)) && !CListFullView.isBusy(listView))
      {
    	  // Reset false makes the update append the new page instead of clearing the lists.
    	  CListFullView.setReset(listView, false);
    	  CListFullView.beginLoad(listView);
    	  CListFullView.getLoadingView(listView).setVisibility(View.VISIBLE);
    	  new Thread(CListFullView.getLoadTask(listView)).start();
      }
    }
  }

  private CListFullView listView;
}
