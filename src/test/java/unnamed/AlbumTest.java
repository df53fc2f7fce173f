/*
 * Robolectric tests of the picture picker opened from an order evaluation screen: the album list,
 * a grid that allows at most nine selections, camera capture, and the return of the chosen
 * pictures. PhoneMedia.install seeds the phone's pictures before each picker opens. openPicker
 * keeps the evaluation screen and its for-result request, so a test can hand the picker's result
 * back to it with the same request intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3440073.BaseActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAlbumView;

import host.PhoneMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class AlbumTest extends AppTestBase
{
    /**
     * Kept by openPicker so tests can deliver the picker's result back to this screen.
     */
    private BaseActivity evaluation;
    private ShadowActivity.IntentForResult request;

    /** Opens the picker from an evaluation page, on a phone with one picture per {bucket, name}. */
    private BaseActivity openPicker(String[]... pictures)
    {
        PhoneMedia.install(pictures);
        // Opens the evaluation screen for order 5, and its add-picture button starts the picker
        // for a result.
        evaluation = ShopGoodsTest.openScreen(ActionDispatcher.EVALUATION, "&OrderID=5", false).get();
        evaluation.findViewById(R.id.ev_add_pic).performClick();
        request = shadowOf(evaluation).getNextStartedActivityForResult();
        // The picker is a plain BaseActivity built from the request's intent, which decides what
        // it shows.
        return Robolectric.buildActivity(BaseActivity.class, request.intent).setup().get();
    }

    private static View tile(BaseActivity picker, int position)
    {
        // Cell 0 of the grid is the camera cell, as the camera test shows, so pictures start at
        // position 1.
        return ((GridView) picker.findViewById(R.id.av_grid)).getChildAt(position).findViewById(R.id.weshop_albumpicitem_imageview);
    }

    private static String count(BaseActivity picker)
    {
        return ((TextView) picker.findViewById(R.id.av_count)).getText().toString();
    }

    @Test
    public void albumListShowsCoversAndOpensAGrid()
    {
        BaseActivity picker = openPicker(new String[] {"b1", "Camera"}, new String[] {"b1", "Camera"}, new String[] {"b2", "Downloads"});
        // Two cells before any album is chosen, while the Camera album later gives three, one more
        // than its two pictures.
        assertEquals(2, ((GridView) picker.findViewById(R.id.av_grid)).getAdapter().getCount());
        picker.findViewById(R.id.av_albums).performClick();
        assertEquals("Select photo", picker.getTitle().toString());
        ListView albums = (ListView) picker.contentLayout.getChildAt(0);
        waitFor(() -> albums.getChildCount() == 2);
        // Each album is listed with its picture count in parentheses, and Downloads comes first
        // although it was installed last.
        assertEquals(java.util.List.of("Downloads(1)", "Camera(2)"), texts(albums));
        albums.getChildAt(1).performClick();
        GridView grid = picker.findViewById(R.id.av_grid);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Camera", picker.getTitle().toString());
    }

    @Test
    public void gridSelectsUpToNinePicturesAndTheStripRemovesThem()
    {
        String[][] pictures = new String[10][];
        // Arrays.fill puts the same array in all ten slots, giving ten pictures in a single
        // bucket.
        java.util.Arrays.fill(pictures, new String[] {"b1", "Camera"});
        BaseActivity picker = openPicker(pictures);
        // Eleven children are the ten pictures plus the camera cell.
        waitFor(() -> ((GridView) picker.findViewById(R.id.av_grid)).getChildCount() == 11);
        for (int i = 1; i <= 9; i++)
            tile(picker, i).performClick();
        assertEquals("9/9", count(picker));
        // A tenth pick is refused, the count stays 9/9 and the limit view is animated instead.
        tile(picker, 10).performClick();
        assertEquals("9/9", count(picker));
        assertNotNull(picker.findViewById(R.id.av_limit).getAnimation());
        View mask = ((GridView) picker.findViewById(R.id.av_grid)).getChildAt(1).findViewById(R.id.weshop_albumpicitem_maskview);
        assertEquals(View.VISIBLE, mask.getVisibility());
        // Clicking a selected picture deselects it and hides its mask again.
        tile(picker, 1).performClick();
        assertEquals("8/9", count(picker));
        assertEquals(View.GONE, mask.getVisibility());

        GridView strip = picker.findViewById(R.id.av_chosen);
        waitFor(() -> strip.getChildCount() == 8);
        // Tapping a picture in the strip of chosen ones deselects it as well.
        strip.getChildAt(0).performClick();
        assertEquals("7/9", count(picker));
        waitFor(() -> strip.getChildCount() == 7);
        GridView grid = picker.findViewById(R.id.av_grid);
        View cell = grid.getChildAt(2);
        // Rebinding position 0 into a recycled cell must clear that cell's mask, so a selection
        // does not follow the reused view.
        grid.getAdapter().getView(0, cell, grid);
        assertEquals(View.GONE, cell.findViewById(R.id.weshop_albumpicitem_maskview).getVisibility());
    }

    @Test
    public void cameraPhotoIsStoredAddedAndSelectedUnlessStorageIsMissing() throws Exception
    {
        BaseActivity picker = openPicker(new String[] {"b1", "Camera"});
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        waitFor(() -> ((GridView) picker.findViewById(R.id.av_grid)).getChildCount() == 2);
        tile(picker, 0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is started with request code 50001 and a content URI as its output target.
        assertEquals(50001, camera.requestCode);
        assertEquals("content", ((Uri) camera.intent.getParcelableExtra("output")).getScheme());

        File photo = new File(WeShopAlbumView.getCameraPath((WeShopAlbumView) picker.contentLayout.getChildAt(0)));
        // With the file deleted, the first result must add nothing and only close the progress
        // dialog.
        photo.delete();
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> !WeShopAlbumView.getProgressDialog((WeShopAlbumView) picker.contentLayout.getChildAt(0)).isShowing());
        try (FileOutputStream out = new FileOutputStream(photo))
        {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The same result is delivered again once a real JPEG exists; it adds a second picture,
        // selects it and gives it id 2.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> count(picker).equals("1/9"));
        assertEquals(2, PhoneMedia.pictures.size());
        assertEquals("2", WeShopAlbumView.getSelectedPics((WeShopAlbumView) picker.contentLayout.getChildAt(0)).get(0).imageId);

        // Once storage is removed the camera cell shows a dialog with the storage state instead of
        // starting the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tile(picker, 0).performClick();
        assertEquals("Camera unavailable, storage state: removed", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void confirmReturnsTheChosenPicturesAndCancelNone()
    {
        BaseActivity picker = openPicker(new String[] {"b1", "Camera"}, new String[] {"b1", "Camera"});
        waitFor(() -> ((GridView) picker.findViewById(R.id.av_grid)).getChildCount() == 3);
        // The third cell holds the picture whose id the evaluation screen later receives, which is
        // 1.
        tile(picker, 2).performClick();
        picker.findViewById(R.id.av_confirm).performClick();
        assertTrue(picker.isFinishing());
        // Confirm and cancel both return result code 50000; only confirm puts SelectedPics in the
        // result intent.
        assertEquals(50000, shadowOf(picker).getResultCode());
        Intent chosen = shadowOf(picker).getResultIntent();
        shadowOf(evaluation).receiveResult(request.intent, 50000, chosen);
        GridView pics = evaluation.findViewById(R.id.evaluation_pics);
        assertEquals(View.VISIBLE, pics.getVisibility());
        assertEquals("1", ((PicSelectAdapter) pics.getAdapter()).getPic(0).imageId);

        BaseActivity second = Robolectric.buildActivity(BaseActivity.class, request.intent).setup().get();
        second.findViewById(R.id.av_cancel).performClick();
        assertEquals(50000, shadowOf(second).getResultCode());
        assertFalse(shadowOf(second).getResultIntent().hasExtra("SelectedPics"));
        // The empty result from cancel leaves the evaluation grid's adapter with two cells.
        shadowOf(evaluation).receiveResult(request.intent, 50000, shadowOf(second).getResultIntent());
        assertEquals(2, ((GridView) evaluation.findViewById(R.id.evaluation_pics)).getAdapter().getCount());
    }
}
