/*
 * Starts the next page load for the image-and-text grid when it is scrolled to its bottom. A
 * loading dialog stays up meanwhile.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3440073.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener
{
  public GridScrollListener(CListGridImgTxtView ig)
  {
    gridView = ig;
  }

  public final void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount)
  {
    // Every condition is tested together, so lastIndex is recorded only when a load actually
    // starts. Example: 12 cells, 6 visible, first 6, page 1 of 3 and not busy starts page 2.
    if ((visibleCount < totalCount) && (visibleCount + firstVisible == totalCount) && (firstVisible != CListGridImgTxtView.getLastIndex(gridView)) && (CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView)) && !CListGridImgTxtView.isBusy(gridView))
    {
    	CListGridImgTxtView.setLastIndex(gridView, firstVisible);
    	// Reset false tells the load to append rather than replace the grid data.
    	CListGridImgTxtView.setReset(gridView, false);
    	CListGridImgTxtView.beginLoad(gridView);
    	CListGridImgTxtView.getLoadingDialog(gridView).show();
      new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
    }
  }

  /**
   * Scroll-state changes are ignored; only position matters.
   */
  public final void onScrollStateChanged(AbsListView abslistview, int i)
  {
  }

  private CListGridImgTxtView gridView;
}
