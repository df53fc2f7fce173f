package host;

import android.view.View;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.main;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;

import unnamed.AppTestBase;

/**
 * The app's host here, standing in for a phone: starts the API server stand-in on this machine,
 * runs the launcher activity `main` under Robolectric and prints what its first screen shows.
 * Run: mvn -q -Pstart test-compile (see README).
 */
public class Start extends AppTestBase
{
    public static void main(String[] args)
    {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures())
            System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run()
    {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        View screen = activity.findViewById(R.id.container).getRootView();
        waitFor(() -> texts(activity.findViewById(R.id.container)).size() > 0);
        System.out.println("Server: " + server.url());
        System.out.println("Screen: " + activity.getTitle());
        for (String text : texts(screen))
            System.out.println("  " + text);
    }
}
