/*
 * Resume hook that forwards to the shared map view's onResume; it keeps no state.
 */
package unnamed;

import cn.zhui.client3440073.view.CListMapView;

public final class MapResumeCallback implements ResumeCallback
{
	public MapResumeCallback(CListMapView view)
	{
		
	}
	
	@Override
	public final void refresh() 
	{
      CListMapView.getMapView().onResume();
	}
}
