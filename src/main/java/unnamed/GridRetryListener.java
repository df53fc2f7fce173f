package unnamed;

import cn.zhui.client3440073.view.CListGridImgTxtView;

public final class GridRetryListener
  implements Applicable
{
  public GridRetryListener(CListGridImgTxtView ig)
  {
    gridView = ig;
  }

  public final void apply()
  {
	  // Retry calls the grid's reload; no attempt count is kept here.
	  CListGridImgTxtView.reload(gridView);
  }

  private CListGridImgTxtView gridView;
}
