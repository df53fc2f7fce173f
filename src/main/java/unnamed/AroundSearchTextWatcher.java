/*
 * Watches the search box and acts only when its text becomes empty, for example after the last
 * character is deleted. The keyword is then cleared, paging restarts at page 1 with an empty shop
 * list, and a load runs on a new thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundSearchTextWatcher implements TextWatcher {
    private WeShopAroundView aroundView;
    
    
    public AroundSearchTextWatcher(WeShopAroundView aroundview) {
        this.aroundView = aroundview;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() <= 0) {
            WeShopAroundView.setKeyword(this.aroundView, "");
            WeShopAroundView.setCurrentPage(this.aroundView, 1);
            WeShopAroundView.getShops(this.aroundView).clear();
            new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
        }
    }
}
