/*
 * Touch listener that reports each touch to the activity and hides the popup menu. When the search
 * box is blank after trimming, it also shrinks the box, makes it unfocusable, clears the view's
 * editing flag and hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3440073.view.WeShopShopHomeView;

public final class SearchBoxResetTouchListener
    implements android.view.View.OnTouchListener
{

    public SearchBoxResetTouchListener(WeShopShopHomeView weshopshophomeview)
    {
        homeView = weshopshophomeview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        WeShopShopHomeView.getActivity(homeView).handleTouch();
        WeShopShopHomeView.getPopupMenu(homeView).hide();
        // Text made only of whitespace counts as blank here; any other text keeps the box expanded
        // and the keyboard open.
        if("".equals(WeShopShopHomeView.getSearchEdit(homeView).getText().toString().trim()))
        {
            android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(homeView).getLayoutParams();
            // Collapses the box to fit its content.
            layoutparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutparams);
            // Removing focusability stops the box from taking input until something makes it
            // focusable again.
            WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
            WeShopShopHomeView.setEditing(homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }

    private WeShopShopHomeView homeView;
}
