/*
 * Processes a photo saved at the view's camera path. It reads the file, decodes a downsampled
 * bitmap, inserts it into the MediaStore and adds the new media id as the first selected picture.
 * It then refreshes the count text and the selected adapter, reloads the current album group,
 * re-marks its selected flags and dismisses the progress dialog. AlbumResultListener shows that
 * dialog and posts this runnable to the UI handler, so every path here must dismiss it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.zhui.client3440073.view.WeShopAlbumView;

import java.io.File;

final class AlbumImageLoader implements Runnable {
	private AlbumResultListener owner;

    AlbumImageLoader(AlbumResultListener albumResultListener) {
		this.owner = albumResultListener;
		
	}

    @Override
    public final void run() {
		Uri uri=null;
		try {
            // If building the file Uri fails, uri stays null, and the processing block below is
            // skipped after the toast.
            File file = new File(WeShopAlbumView.getCameraPath(this.owner.view));
            uri = Uri.fromFile(file);

		} catch(Exception e){
			Toast toast = Toast.makeText(WeShopAlbumView.getActivity(this.owner.view), e.getMessage(), 
					Toast.LENGTH_LONG);
			toast.show();
			e.printStackTrace();
			WeShopAlbumView.getProgressDialog(this.owner.view).dismiss();
		}
		if(uri!=null){
			try{
				ContentResolver cr = WeShopAlbumView.getActivity(this.owner.view).getContentResolver();
				byte[] b = WeShopAlbumView.readStream(this.owner.view, 
						cr.openInputStream(Uri.parse(uri.toString())), 3500000);
				BitmapFactory.Options options = new BitmapFactory.Options();
                // The sample size is picked from the byte count: a 9 MiB stream decodes with
                // inSampleSize 3, and a 2 MiB one with 2.
                if (b.length > 8 * 1024 * 1024)
                    options.inSampleSize = 3;
                else if (b.length < 8 * 1024 * 1024)
                    options.inSampleSize = 2;
				else if (b.length < 1024 * 1024 * 4)
					options.inSampleSize=1;
                Bitmap sizebitmap = BitmapFactory.decodeByteArray(b,0,b.length,options);
				String path = MediaStore.Images.Media.insertImage(
                        WeShopAlbumView.getActivity(this.owner.view).getContentResolver(),
                        sizebitmap, "", "");
				Uri uri2 = Uri.parse(path);
                Uri formAlbumfileUri = Uri.parse(
                        "file://" + Environment.getExternalStorageDirectory()
                                + uri2.getPath());
                long longID = ContentUris.parseId(formAlbumfileUri);
				String id = Long.toString(longID);
                // The bitmap is needed only for the insert, so it is recycled before the lists are
                // updated.
                sizebitmap.recycle();
				AlbumImage img=new AlbumImage();
				img.imageId = id;
				img.sourceType = 1;
				img.uploadState = 0;
                // Index 0 puts the newest picture first; sourceType 1 and uploadState 0 match what
                // the grid's select handler stores.
                WeShopAlbumView.getSelectedPics(this.owner.view).add(0, img);

                // The last entry of the selected list is not counted as a picture: three pictures
                // plus that entry read 3/9.
                WeShopAlbumView.setSelectedCount(this.owner.view,
                        WeShopAlbumView.getSelectedPics(this.owner.view).size() - 1);
                WeShopAlbumView.getCountText(this.owner.view).setText(
                        "" + (WeShopAlbumView.getSelectedPics(this.owner.view).size() - 1) + "/9");
                WeShopAlbumView.getSelectedAdapter(this.owner.view).notifyDataSetChanged();
                // The group is reloaded by its key so the new photo is in the grid, then
                // markSelected sets its flags from the selected list.
                WeShopAlbumView.setAlbumGroup(this.owner.view,
                        WeShopAlbumView.loadAlbumGroup(this.owner.view,
                                WeShopAlbumView.getAlbumKey(this.owner.view)));
                WeShopAlbumView.markSelected(
                        this.owner.view,
                        WeShopAlbumView.getAlbumGroup(this.owner.view),
                        WeShopAlbumView.getSelectedPics(this.owner.view));
                WeShopAlbumView.getProgressDialog(this.owner.view).dismiss();
			} catch(Exception e){
				// A failure while decoding or inserting shows a toast and still dismisses the
				// dialog.
				Toast toast = Toast.makeText(
                        WeShopAlbumView.getActivity(this.owner.view),
                        e.getMessage(), Toast.LENGTH_LONG);
				toast.show();
				WeShopAlbumView.getProgressDialog(this.owner.view).dismiss();
			}
				
		}
	}
}
