/*
 * Refreshable hook that redraws the full list's footer without loading anything.
 */
package unnamed;

import cn.zhui.client3440073.view.CListFullView;

public final class FullListLoadListener
  implements Refreshable
{
  public FullListLoadListener(CListFullView listview)
  {
    listView = listview;
  }

  public final void refresh()
  {
	  CListFullView.refreshFooter(listView);
  }

  private CListFullView listView;
}
