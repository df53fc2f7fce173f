/*
 * Handles the keyboard's search action on the shop home search box. It marks the view as searching
 * and not editing, hides the keyboard and resets the category id to 0. It then starts a search
 * with the box's text as keywords and an empty tag, and finally empties and collapses the box.
 * Other editor actions pass through untouched.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.zhui.client3440073.view.WeShopShopHomeView;

public final class SearchEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    public SearchEditorActionListener(WeShopShopHomeView weshopshophomeview)
    {
        homeView = weshopshophomeview;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent)
    {
        // Only the search action is handled; every other action id goes straight to return false.
        if(actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            WeShopShopHomeView.setSearching(homeView, true);
            WeShopShopHomeView.setEditing(homeView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Category id 0 is stored before the search, so this search does not reuse the
            // previously chosen category.
            WeShopShopHomeView.setCategoryId(homeView, 0);
            if(!WeShopShopHomeView.getSearchEdit(homeView).getText().equals(""))
                WeShopShopHomeView.setKeywords(homeView, WeShopShopHomeView.getSearchEdit(homeView).getText().toString());
            else
                WeShopShopHomeView.setKeywords(homeView, "");
            // The keywords are read back from the view and passed together with an empty tag
            // string.
            homeView.searchItems(WeShopShopHomeView.getCategoryId(homeView), "", WeShopShopHomeView.getKeywords(homeView));
            // The stored keywords are cleared once the search has been started.
            WeShopShopHomeView.setKeywords(homeView, "");
            // Because the text is emptied first, the box shrinks to fit empty content.
            android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchEdit(homeView).getLayoutParams();
            layoutparams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchEdit(homeView).setText("");
            WeShopShopHomeView.getSearchEdit(homeView).setLayoutParams(layoutparams);
            WeShopShopHomeView.getSearchEdit(homeView).setFocusable(false);
        }
        // Returning false reports the action as not consumed.
        return false;
    }

    private WeShopShopHomeView homeView;
}
