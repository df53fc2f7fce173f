package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopLoginView;

public final class PrimaryLinkClickListener implements View.OnClickListener {
    private WeShopLoginView view;

    public PrimaryLinkClickListener(WeShopLoginView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The link is read at click time. Null or empty shows the invalid-link toast; otherwise
        // the link is dispatched as sourceId with actionId 20 and the content page type.
        if (MyApplication.primaryLink != null && !MyApplication.primaryLink.equals("")) {
            final ActionItem item = new ActionItem();
            item.actionId = 20;
            item.type = ActionDispatcher.CONTENT_PAGE;
            item.sourceId = MyApplication.primaryLink;
            ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.view), item, null);
        } else {
            Toast.makeText(WeShopLoginView.getActivity(this.view),
                    WeShopLoginView.getActivity(this.view).getResources().getString(R.string.info_invalid_link), Toast.LENGTH_SHORT).show();
        }
    }
}
