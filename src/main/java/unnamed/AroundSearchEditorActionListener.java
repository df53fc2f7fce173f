/*
 * Runs a keyword search when the keyboard's search, next, go or done action fires. It first hides
 * the keyboard and, for an empty box, restores the hint and icon. It then stores the text as the
 * keyword and, if that is not empty, restarts paging from page 1 with an empty list and loads on a
 * new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAroundView;

public final class AroundSearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopAroundView aroundView;
    
    
    public AroundSearchEditorActionListener(WeShopAroundView aroundview) {
        this.aroundView = aroundview;
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isHandled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            if (this.aroundView.inputManager.isActive()) {
                this.aroundView.inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                // Only an empty box gets its hint and icon back; typed text stays as shown.
                if (WeShopAroundView.getSearchInput(this.aroundView).getText().toString().equals("")) {
                    WeShopAroundView.getSearchInput(this.aroundView).setHint(R.string.around_search_hint);
                    WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.VISIBLE);
                }
                WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(false);
            }
            WeShopAroundView.setKeyword(this.aroundView, WeShopAroundView.getSearchInput(this.aroundView).getText().toString());
            // An empty keyword starts no load here; AroundSearchTextWatcher reloads when the box
            // is emptied.
            if (!WeShopAroundView.getKeyword(this.aroundView).equals("")) {
                WeShopAroundView.setCurrentPage(this.aroundView, 1);
                WeShopAroundView.getShops(this.aroundView).clear();
                new Thread(WeShopAroundView.getLoadTask(this.aroundView)).start();
            }
            // Returning true stops the default action handling; other action ids return false.
            isHandled = true;
        }
        return isHandled;
    }
}
