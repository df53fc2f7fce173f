/*
 * Shows a long toast made of the load-error string, a colon and the error description;
 * WeShopWebViewClient.onReceivedError posts it to the detail view's handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAroundDetailView;

final class WebErrorToastTask implements Runnable {
    private WeShopWebViewClient webClient;
    private String message;
    
    
    WebErrorToastTask(WeShopWebViewClient client, String desc) {
        this.webClient = client;
        this.message = desc;
    }
    
    @TargetApi(value = 8)
    public final void run() {
        Toast.makeText(WeShopAroundDetailView.getActivity(this.webClient.detailView), WeShopAroundDetailView.getActivity(this.webClient.detailView).getString(R.string.load_error) +
               ": " + this.message, Toast.LENGTH_LONG).show();
    }
}
