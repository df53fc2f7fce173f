/*
 * Applicable hook that reloads the full list from the start.
 */
package unnamed;

import cn.zhui.client3440073.view.CListFullView;

public final class FullRefreshListener
  implements Applicable
{
  public FullRefreshListener(CListFullView listview)
  {
	  listView = listview;
  }

  public final void apply()
  {
	  CListFullView.reload(listView);
  }

  private CListFullView listView;
}
