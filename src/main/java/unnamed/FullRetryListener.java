/*
 * Applicable hook used for retry. It reloads the full list from the start, just as a refresh does.
 */
package unnamed;

import cn.zhui.client3440073.view.CListFullView;

public final class FullRetryListener
  implements Applicable
{
  public FullRetryListener(CListFullView listview)
  {
    listView = listview;
  }

  public final void apply()
  {
	  CListFullView.reload(listView);
  }

  private CListFullView listView;
}
