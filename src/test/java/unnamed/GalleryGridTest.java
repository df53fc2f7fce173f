/*
 * Both tests get a fresh screen from ListsTest.screen() through field initializers, since JUnit
 * creates a new instance of the class for each test. open clears the container before dispatching
 * into it, so child 0 is always the new view. Tests follow the adapter type as tabs and picture
 * taps switch between goods, pictures and filtered results. Each test ends on a missing list,
 * whose failure dialog offers only Retry and Close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CoreTest.item;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.component.LayoutRelative;
import cn.zhui.client3440073.view.CListGalleryView;
import cn.zhui.client3440073.view.CListGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * The picture carousel and the picture grid with category tabs.
 */
public class GalleryGridTest extends AppTestBase
{
    BaseActivity activity = ListsTest.screen();
    LayoutRelative container = activity.findViewById(R.id.container);

    ViewGroup open(int type, String param)
    {
        // Without clearing first, child 0 would still be the view from the previous open.
        container.removeAllViews();
        ActionDispatcher.dispatch(activity, item(type, param), container);
        return (ViewGroup) container.getChildAt(0);
    }

    static View row(AdapterView<?> view, int position)
    {
        return view.getAdapter().getView(position, null, view);
    }

    static void tapTab(ViewGroup view, int position)
    {
        // The tab strip is the view's first child, a GridView. Clicking the title in a freshly
        // built tab row fires that tab's listener without the row ever being laid out.
        row((GridView) view.getChildAt(0), position).findViewById(R.id.title).performClick();
    }

    static void assertFailureChoices(String... choices)
    {
        ShadowAlertDialog dialog = shadowOf(dialog());
        assertEquals("The list gone is not there", dialog.getTitle().toString());
        // Both sides are compared as list strings, so the choices must match in order as well as
        // in content.
        assertEquals(Arrays.asList(choices).toString(), Arrays.asList(dialog.getItems()).toString());
    }

    @Test
    public void carouselShowsGoodsPagesSwitchesTabsAndFiltersByPicture()
    {
        CListGalleryView view = (CListGalleryView) open(ListScreens.GALLERY, "ListID=gallery");
        Gallery gallery = CListGalleryView.getGallery(view);
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 2);
        View card = row(gallery, 0);
        assertEquals("[Blue teapot, ¥25.00, ¥32]", texts(card).toString());
        TextView original = card.findViewById(R.id.goods_off_price);
        // The original price must be drawn struck through.
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("[Tea cups, ¥12.50]", texts(row(gallery, 1)).toString());
        // Selecting position 1, the last of the two cards, fetches the next page and grows the
        // carousel to 3.
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 1, 1);
        waitFor(() -> gallery.getAdapter().getCount() == 3);

        tapTab(view, 1);
        // Waiting for loading to end as well as for the adapter swap ensures the pictures have
        // finished arriving before the count is read.
        waitFor(() -> gallery.getAdapter() instanceof GalleryImageAdapter && !CListGalleryView.isLoading(view));
        TextView tab = row((GridView) view.getChildAt(0), 1).findViewById(R.id.title);
        assertEquals(activity.getColor(R.color.tab_text_selected), tab.getCurrentTextColor());
        assertEquals(2, gallery.getAdapter().getCount());
        row(gallery, 0).performClick();
        // Tapping a picture filters the carousel back to a page adapter holding the matching
        // entries.
        waitFor(() -> gallery.getAdapter() instanceof GalleryPageAdapter && !CListGalleryView.isLoading(view));
        assertEquals("[Spring, Cherry trees]", texts(row(gallery, 0)).toString());
        assertEquals(2, gallery.getAdapter().getCount());

        open(ListScreens.GALLERY, "ListID=gone");
        assertFailureChoices("Retry", "Close");
    }

    @Test
    public void gridOpensGoodsCellsAndFiltersByPictureCell()
    {
        CListGridView view = (CListGridView) open(ListScreens.GRID, "ListID=gallery");
        GridView grid = CListGridView.getGridView(view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // The arguments report first visible 1 and visible count 1 out of 2 items, so the last
        // item is on screen (1 + 1 = 2), and the grid must fetch its next page.
        shadowOf(grid).getOnScrollListener().onScroll(grid, 1, 1, 2);
        waitFor(() -> grid.getAdapter().getCount() == 3);
        row(grid, 0).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
        assertEquals("About", opened.title);

        tapTab(view, 1);
        waitFor(() -> grid.getAdapter() instanceof GridSubItemAdapter);
        Adapter pictures = grid.getAdapter();
        row(grid, 1).performClick();
        // Waits for an adapter that is different from the pictures adapter and done loading; that
        // adapter is the filtered result.
        waitFor(() -> grid.getAdapter() != pictures && !CListGridView.isLoading(view));
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Snow", ((FeedItem) grid.getAdapter().getItem(0)).title);

        open(ListScreens.GRID, "ListID=gone");
        assertFailureChoices("Retry", "Close");
        // The failure must also close the progress dialog shown during the load.
        assertFalse(CListGridView.getProgressDialog((CListGridView) container.getChildAt(0)).isShowing());
    }
}
