package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3440073.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener
{
  public GridScrollListener(CListGridImgTxtView ig)
  {
    gridView = ig;
  }

  public final void onScroll(AbsListView abslistview, int i, int j, int k)
  {
    // Unlike the full list, lastIndex is recorded only when a load actually starts. A blocked
    // attempt can therefore retry at the same position.
    if ((j < k) && (j + i == k) && (i != CListGridImgTxtView.getLastIndex(gridView)) && (CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView)) && !CListGridImgTxtView.isBusy(gridView))
    {
    	CListGridImgTxtView.setLastIndex(gridView, i);
    	CListGridImgTxtView.setLoadPending(gridView, false);
    	CListGridImgTxtView.beginLoad(gridView);
    	CListGridImgTxtView.getLoadingDialog(gridView).show();
      new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
    }
  }

  public final void onScrollStateChanged(AbsListView abslistview, int i)
  {
  }

  private CListGridImgTxtView gridView;
}
