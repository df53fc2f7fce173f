package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3440073.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread. It flips the soft keyboard, showing it if hidden and hiding it if
 * shown.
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
        ((InputMethodManager)WeShopShopHomeView.getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private WeShopShopHomeView homeView;
}
