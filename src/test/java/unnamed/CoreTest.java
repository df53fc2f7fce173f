package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.main;
import cn.zhui.client3440073.view.ModulePageView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CoreTest extends AppTestBase
{
    @Test
    public void startShowsHomeWithTabs()
    {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.container);
        waitFor(() -> container.getChildCount() == 1 && texts(container).contains("Welcome to the app"));
        assertTrue(container.getChildAt(0) instanceof ModulePageView);
        ViewGroup tabs = activity.findViewById(R.id.tab_bar);
        assertEquals(4, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        waitFor(() -> texts(container).contains("City market reopens"));
        assertEquals(1, container.getChildCount());
        assertEquals("News", activity.getTitle().toString());
    }
}
