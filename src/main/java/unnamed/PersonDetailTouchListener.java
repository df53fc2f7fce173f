package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3440073.R;

/**
 * Gives the rows of a person's page press feedback; the row's own colour comes back when the press
 * ends.
 */
final class PersonDetailTouchListener implements View.OnTouchListener
{
    PersonDetailTouchListener(PersonDetailAdapter adapter)
    {
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(view.getResources().getColor(R.color.news_row_pressed));
        else if (event.getAction() != MotionEvent.ACTION_MOVE)
            view.setBackgroundColor(view.getResources().getColor(R.color.wechatbackgroundcolor));
        return false;
    }
}
