package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3440073.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. It flips the soft keyboard, showing it if hidden and hiding it if
 * shown; hideFlags 2 is HIDE_NOT_ALWAYS.
 */
public final class InputMethodToggleTask extends TimerTask
{


    public InputMethodToggleTask(WeShopShopHomeView weshopshophomeview)
    {
        super();
        homeView = weshopshophomeview;
    }

    @Override
    public final void run()
    {
        ((InputMethodManager)WeShopShopHomeView.getActivity(homeView).getSystemService("input_method")).toggleSoftInput(0, 2);
    }

    private WeShopShopHomeView homeView;
}
