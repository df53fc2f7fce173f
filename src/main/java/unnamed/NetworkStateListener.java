/*
 * Map SDK listener that logs network and permission state callbacks and warns the user with a long
 * toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3440073.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class NetworkStateListener
  implements MKGeneralListener
{
  public final void onGetNetworkState(int error)
  {
    ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is " + error);
    // Every network state callback shows the warning, whatever the error value.
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_network_error), Toast.LENGTH_LONG).show();
  }

  public final void onGetPermissionState(int error)
  {
    ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is " + error);
    // Only error 0 shows the toast and clears mapPermissionGranted; other values are only logged.
    if (error == 0)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_network_error), Toast.LENGTH_LONG).show();
      MyApplication.instance.mapPermissionGranted = false;
    }
  }
}
