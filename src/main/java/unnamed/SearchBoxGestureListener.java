/*
 * Touch callback for the shop home view that first reports the touch to the activity, then ends
 * search editing when the search box is blank.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3440073.view.WeShopShopHomeView;

public final class SearchBoxGestureListener
    implements TouchListener
{

    public SearchBoxGestureListener(WeShopShopHomeView weshopshophomeview)
    {
        homeView = weshopshophomeview;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionevent)
    {
        WeShopShopHomeView.getActivity(homeView).handleTouch();
        // Trimming means a box holding only spaces counts as blank and is collapsed; any real text
        // leaves the box and the keyboard as they are.
        if("".equals(WeShopShopHomeView.getSearchEdit(homeView).getText().toString().trim()))
        {
            android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(homeView).getLayoutParams();
            // WRAP_CONTENT shrinks the box back to the width of its content.
            layoutparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutparams);
            // Making the box unfocusable and clearing the editing flag end edit mode before the
            // keyboard is hidden with the box's window token.
            WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
            WeShopShopHomeView.setEditing(homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchEdit(homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private WeShopShopHomeView homeView;
}
