/*
 * Tests the nearby-shops list and the shop detail screen, opened either as started screens or
 * embedded in a host's container. `next` builds the screen a host started for a result, and
 * `shown` waits for the single view in a container. `shops` waits until the list holds a given
 * count and has stopped loading, and `row` reads one row's texts. The tests check paging by ten,
 * area and keyword filtering, error handling, dialling, web links, downloads and JS alerts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.MyApplication;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.WeShopAroundDetailView;
import cn.zhui.client3440073.view.WeShopAroundView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class NearbyShopsTest extends AppTestBase
{
    /**
     * An action item of type 81 with three districts, where id 0, "All areas", is the one shown
     * first.
     */
    private static final String NEARBY = "{\"type\": 81, \"title\": \"Nearby shops\", \"districts\": [{\"id\": 0, \"name\": \"All areas\"},"
            + " {\"id\": 1, \"name\": \"Market\"}, {\"id\": 2, \"name\": \"Riverside\"}]}";

    private static BaseActivity host()
    {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Opens the screen the activity started for a result, once it has. */
    private static BaseActivity next(BaseActivity activity)
    {
        // Peeking only checks, and getNextStartedActivityForResult then takes the intent from the
        // queue, so each call consumes one started screen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static <T extends View> T shown(BaseActivity activity, Class<T> type)
    {
        // Waits until the container holds exactly one child. The cast then throws
        // ClassCastException if that child is another type.
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.container)).getChildCount() == 1);
        return type.cast(((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0));
    }

    private static ListView shops(WeShopAroundView view, int count)
    {
        ListView list = WeShopAroundView.getListView(view);
        // Waits for all three conditions together, so rows read afterwards come from a finished
        // page and not from one still loading.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count && !WeShopAroundView.isLoading(view));
        return list;
    }

    private static String row(ListView list, int position)
    {
        return texts(list.getAdapter().getView(position, null, list)).toString();
    }

    @Test
    public void listShowsTenShopsAPageAndMoreOnScroll() throws Exception
    {
        BaseActivity host = host();
        ActionDispatcher.dispatch(host, new ActionItem(new JSONObject(NEARBY)), null);
        WeShopAroundView view = shown(next(host), WeShopAroundView.class);
        ListView list = shops(view, 10);
        assertEquals("[Fruit Corner, 营业时间: 6:00-22:00, 150 m]", row(list, 0));
        assertEquals("[Tea House, 营业时间: 8:00-22:00, 350 m, 折]", row(list, 1));
        // Row 0's view is passed back as convertView for position 1. The rebound row must then
        // match a fresh one, including the discount mark row 0 lacks.
        View recycled = list.getAdapter().getView(0, null, list);
        assertEquals("[Tea House, 营业时间: 8:00-22:00, 350 m, 折]", texts(list.getAdapter().getView(1, recycled, list)).toString());
        assertEquals("[Old Town Books, 营业时间: 暂无, 2.3 km]", row(list, 9));
        ImageView logo = list.getAdapter().getView(1, null, list).findViewById(R.id.around_shop_logo);
        // The logo is loaded in the background, so the test polls until a drawable is set.
        waitFor(() -> logo.getDrawable() != null);

        // Selecting row 9, the last of the first page of ten, loads the next page, which holds
        // only 2 more shops.
        list.setSelection(9);
        shops(view, 12);
        assertEquals("[Silk Shop, 营业时间: 9:00-18:00, 2.5 km]", row(list, 10));
        assertEquals("[Temple Bakery, 营业时间: 6:30-18:00, 2.7 km, 折]", row(list, 11));
    }

    @Test
    public void areaAndKeywordNarrowTheEmbeddedList() throws Exception
    {
        BaseActivity host = host();
        ActionDispatcher.dispatch(host, new ActionItem(new JSONObject(NEARBY)), (LayoutRelative) host.findViewById(R.id.container));
        WeShopAroundView view = shown(host, WeShopAroundView.class);
        shops(view, 10);
        assertEquals("All areas", WeShopAroundView.getAreaText(view).getText().toString());

        WeShopAroundView.getAreaText(view).performClick();
        ListView areas = (ListView) WeShopAroundView.getAreaPopup().getContentView();
        assertEquals("[Riverside]", texts(areas.getAdapter().getView(2, null, areas)).toString());
        // Picking position 2 chooses Riverside. The popup closes, the label changes and the list
        // reloads with that area's 4 shops.
        areas.performItemClick(null, 2, 2);
        assertFalse(WeShopAroundView.getAreaPopup().isShowing());
        assertEquals("Riverside", WeShopAroundView.getAreaText(view).getText().toString());
        ListView list = shops(view, 4);
        assertEquals("[River Cafe, 营业时间: 9:00-23:00, 1.2 km, 折]", row(list, 0));

        WeShopAroundView.getSearchInput(view).setText("FISH");
        ShopSearchResult shown = WeShopAroundView.getShopResult(view);
        WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search replaces the shop result object, so the loop polls for a new identity before
        // reading the list.
        while (WeShopAroundView.getShopResult(view) == shown)
            Thread.sleep(5);
        Thread.sleep(200);
        // The shop list is cleared when the result arrives, before the single match fills it.
        assertEquals(0, WeShopAroundView.getShops(view).size());
        shops(view, 1);
        assertEquals("[Fish Market, 营业时间: 5:00-12:00, 1.5 km]", row(list, 0));

        // Emptying the text brings back the area's 4 shops. Searching with empty text then starts
        // no load and keeps those 4.
        WeShopAroundView.getSearchInput(view).setText("");
        shops(view, 4);
        WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(WeShopAroundView.isLoading(view));
        assertEquals(4, WeShopAroundView.getShops(view).size());

        // With the server stopped, the search shows a network error dialog and clears the loading
        // flag.
        server.stop();
        WeShopAroundView.getSearchInput(view).setText("tea");
        WeShopAroundView.getSearchInput(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Network error, please retry", shadowOf(dialog()).getMessage().toString());
        assertFalse(WeShopAroundView.isLoading(view));
    }

    @Test
    public void shopDetailShowsTheShopDialsItAndHandlesLinksAndDownloads() throws Exception
    {
        BaseActivity host = host();
        ActionDispatcher.dispatch(host, new ActionItem(new JSONObject(NEARBY)), null);
        BaseActivity listScreen = next(host);
        ListView list = shops(shown(listScreen, WeShopAroundView.class), 10);
        // Clicking position 1, Tea House, starts the detail screen for a result.
        list.performItemClick(null, 1, 1);
        BaseActivity detailScreen = next(listScreen);
        WeShopAroundDetailView detail = shown(detailScreen, WeShopAroundDetailView.class);
        waitFor(() -> texts(detail).contains("Tea House"));
        assertEquals("[Tea House, 营业时间: 8:00-22:00, Tea, 折, 12 Market St, 0571-8888001, Call, Tea and cakes since 1982.]",
                texts(detail).toString());
        assertEquals("Tea House", detailScreen.getActionBar().getSubtitle());
        WebView web = WeShopAroundDetailView.getWebView(detail);
        assertEquals("http://www.example.com/shops/1", shadowOf(web).getLastLoadedUrl());

        detail.findViewById(R.id.around_detail_dial).performClick();
        Intent dial = shadowOf(detailScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-8888001", dial.getDataString());

        // Plain http links load in the web view, so the client returns false. The actiongroup:
        // scheme is taken by the app, so it returns true.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.example.com/menu"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:0"));
        // A download first asks in a dialog. Confirming it queues exactly one request with the
        // current activity's DownloadManager.
        shadowOf(web).getDownloadListener().onDownloadStart("http://www.example.com/menu.pdf", "", "", "application/pdf", 10);
        AlertDialog ask = dialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DownloadManager downloads = (DownloadManager) MyApplication.currentActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        // A JavaScript alert from the page shows as a native dialog carrying its message.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Closed on Mondays", new android.webkit.JsResult(result -> { }));
        assertEquals("Closed on Mondays", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void shopWithoutPhoneShowsThePlaceholderAndDialsNothing() throws Exception
    {
        BaseActivity host = host();
        // Type 281 with a sourceId opens the shop detail directly in the container. This shop has
        // no phone, so the placeholder shows and dialling starts nothing.
        ActionItem item = new ActionItem(new JSONObject("{\"type\": 281, \"sourceId\": \"3\"}"));
        ActionDispatcher.dispatch(host, item, (LayoutRelative) host.findViewById(R.id.container));
        WeShopAroundDetailView detail = shown(host, WeShopAroundDetailView.class);
        waitFor(() -> texts(detail).contains("River Cafe"));
        assertTrue(texts(detail).contains("No phone number"));
        detail.findViewById(R.id.around_detail_dial).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
