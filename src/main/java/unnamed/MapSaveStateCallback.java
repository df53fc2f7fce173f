/*
 * Save-state hook that lets the shared map view write its instance state into the given bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3440073.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateCallback
{
  public MapSaveStateCallback(CListMapView view)
  {
  }

  @Override
  public final void saveState(Bundle bundle)
  {
    CListMapView.getMapView().onSaveInstanceState(bundle);
  }
}
