/*
 * Refreshable hook that passes the grid's current data to its adapter's update, without loading
 * anything.
 */
package unnamed;

import cn.zhui.client3440073.view.CListGridImgTxtView;

public final class GridRefreshListener
  implements Refreshable
{
  public GridRefreshListener(CListGridImgTxtView ig)
  {
    gridView = ig;
  }

  public final void refresh()
  {
	  CListGridImgTxtView.getAdapter(gridView).update(CListGridImgTxtView.getData(gridView));
  }

  private CListGridImgTxtView gridView;
}
