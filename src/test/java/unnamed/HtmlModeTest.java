/*
 * Tests the HTML mode screen that the launcher opens when the start answer holds an htmlMode
 * section. start writes that section into the server's start data and launches main. It then
 * requires main to finish and start a screen, and builds that screen from the started intent.
 * Tests cover the WebView setup and tool buttons, the floating back button's taps and drags, how
 * the splash icon is cached and hidden, and how file chooser results reach the page. tap sends a
 * down and an up at one point, while ContentTest.touch sequences move the finger from 5 to 30 to
 * make a drag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import cn.zhui.client3440073.HtmlModeActivity;
import cn.zhui.client3440073.JavascriptInterface;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.main;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.security.Permission;
import java.time.Duration;

public class HtmlModeTest extends AppTestBase
{
    /** Starts the app with the server asking for HTML mode, and the HTML mode screen it opens. */
    private HtmlModeActivity start(boolean tools) throws Exception
    {
        // The configured action becomes the first item of the tools menu tapped in
        // startUrlLoadsWithBridgeAndTools.
        server.start.put("htmlMode", new JSONObject().put("startUrl", server.url() + "/web/Content.json?PageID=welcome")
                .put("showTools", tools).put("floatingButtonsEnabled", true).put("splashImage", "/img/splash.png")
                .put("actions", new JSONArray().put(new JSONObject().put("type", 10).put("title", "Shop rules").put("actionParam", "PageID=rules"))));
        main launcher = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertTrue(launcher.isFinishing());
        return Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    private static void tap(View view)
    {
        // A down and an up at the same point, with no move between them, count as a tap rather
        // than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void startUrlLoadsWithBridgeAndTools() throws Exception
    {
        HtmlModeActivity activity = start(true);
        assertEquals(server.url() + "/web/Content.json?PageID=welcome", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(activity.webView).getJavascriptInterface("zhuievent") instanceof JavascriptInterface);
        // The home button stays hidden, refresh reloads the page once, and menu item 0 starts the
        // configured action for a result.
        assertEquals(View.GONE, activity.findViewById(R.id.home_btn).getVisibility());
        activity.findViewById(R.id.refresh_btn).performClick();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        activity.findViewById(R.id.menu_btn).performClick();
        AlertDialog menu = ContentTest.alert();
        shadowOf(menu).clickOnItem(0);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        // With showTools off, the bottom bar and both floating buttons must be hidden.
        HtmlModeActivity plain = start(false);
        for (int id : new int[] {R.id.bottom_bar, R.id.stop_btn, R.id.back_btn})
            assertEquals(View.GONE, plain.findViewById(id).getVisibility());
    }

    @Test
    public void floatingButtonsGoBackHideAndQuit() throws Exception
    {
        HtmlModeActivity activity = start(true);
        View back = activity.findViewById(R.id.stop_btn);
        // While the page has history, a tap on the floating back button goes back in the WebView.
        shadowOf(activity.webView).setCanGoBack(true);
        tap(back);
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());

        // Tapping back_btn hides it and shows show_btn, and a tap on the page brings it back. A
        // drag of the same button must leave it visible.
        tap(activity.findViewById(R.id.back_btn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.show_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.back_btn).getVisibility());
        tap(activity.webView);
        assertEquals(View.GONE, activity.findViewById(R.id.show_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back_btn).getVisibility());
        View dragged = activity.findViewById(R.id.back_btn);
        ContentTest.touch(dragged, MotionEvent.ACTION_DOWN, 5);
        ContentTest.touch(dragged, MotionEvent.ACTION_MOVE, 30);
        ContentTest.touch(dragged, MotionEvent.ACTION_UP, 30);
        assertEquals(View.GONE, activity.findViewById(R.id.show_btn).getVisibility());
        assertEquals(View.VISIBLE, dragged.getVisibility());

        // With no history left, a drag must not ask to quit. Only the tap afterwards opens exactly
        // one new dialog, the exit confirmation.
        shadowOf(activity.webView).setCanGoBack(false);
        int shown = ShadowDialog.getShownDialogs().size();
        ContentTest.touch(back, MotionEvent.ACTION_DOWN, 5);
        ContentTest.touch(back, MotionEvent.ACTION_MOVE, 30);
        ContentTest.touch(back, MotionEvent.ACTION_UP, 30);
        shadowOf(Looper.getMainLooper()).idle();
        tap(back);
        AlertDialog quit = ContentTest.alert();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(activity.getString(R.string.exit_confirm), shadowOf(quit).getMessage().toString());
        int[] exit = {-1};
        // Catches System.exit. checkPermission allows everything else, while checkExit records the
        // status and throws, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager()
        {
            public void checkPermission(Permission permission)
            {
            }

            public void checkExit(int status)
            {
                exit[0] = status;
                throw new SecurityException();
            }
        });
        try
        {
            quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        catch (SecurityException expected)
        {
        }
        finally
        {
            // Removed in finally so that later tests run without the manager.
            System.setSecurityManager(null);
        }
        // Confirming quit must exit with status 0, set RESULT_OK and finish the screen.
        assertEquals(0, exit[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashIconIsCachedShownAndFades() throws Exception
    {
        HtmlModeActivity first = start(true);
        ImageView icon = first.findViewById(R.id.splash_icon);
        waitFor(() -> icon.getDrawable() != null);
        // The splash icon is scaled to 60 percent of the display width.
        int width = first.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        assertEquals(width, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        // The cache file name holds a hash of the image URL with w=0 and h=0 appended.
        String file = "ZHUI_ICONCACHE_" + DensityUtil.hash(server.url() + "/img/splash.png?w=0&h=0") + ".png";
        assertTrue(first.getFileStreamPath(file).exists());
        icon.performClick();
        assertEquals(View.GONE, first.findViewById(R.id.splash).getVisibility());
        waitFor(() -> shadowOf(first).peekNextStartedActivityForResult() != null);

        // Overwrites the cache with a 5 by 5 PNG. An icon 5 pixels wide on the next start shows
        // that the cached file was used rather than a fresh download.
        FileOutputStream out = first.openFileOutput(file, Context.MODE_PRIVATE);
        Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
        out.close();
        HtmlModeActivity second = start(true);
        ImageView cached = second.findViewById(R.id.splash_icon);
        waitFor(() -> cached.getDrawable() != null);
        assertEquals(5, ((BitmapDrawable) cached.getDrawable()).getBitmap().getWidth());
        // Each pass advances the main looper by 3 seconds, until the splash hides on its own
        // without a tap.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return second.findViewById(R.id.splash).getVisibility() == View.GONE;
        });
    }

    @Test
    public void uploadChooserResultGoesToThePage() throws Exception
    {
        HtmlModeActivity activity = start(false);
        Uri[][] picked = new Uri[1][];
        // The callback keeps the picked URIs. The chooser must be started with request code 1 and
        // wrap an intent for any type. A result whose data holds one URI must reach the page as a
        // single-element array.
        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, uris -> picked[0] = uris, null);
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        assertEquals("*/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri file = Uri.parse("content://files/cv.pdf");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0][0]);
        assertFalse(picked[0].length > 1);
    }
}
