/*
 * Starts the camera app to take a picture for the album. The photo is written to a fixed file that
 * CameraFileProvider exposes, and a shake hint appears when the chosen list is full.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class PhotoCaptureClickListener implements View.OnClickListener {
    private AlbumPicAdapter holder;

    PhotoCaptureClickListener(AlbumPicAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The limit of 10 entries matches ChosenImageAdapter's count of size minus one, so capture
        // is offered only while fewer than 9 pictures are counted.
        if (WeShopAlbumView.getSelectedPics(holder.view).size() < 10) {
            String externalStorageState = Environment.getExternalStorageState();
            // Any other storage state shows a dialog that ends with the raw state string.
            if (externalStorageState.equals("mounted")) {
                // The camera app writes the picture into this file
                WeShopAlbumView.setCameraPath(holder.view,
                        Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                                + "Android/data/" + WeShopAlbumView.getActivity(holder.view).getPackageName() + "/files/camera.jpg");
                // With an external directory of /sdcard and a package p, the path is
                // /sdcard/Android/data/p/files/camera.jpg. The same file is reused on each
                // capture.
                File file = new File(WeShopAlbumView.getCameraPath(holder.view));
                try {
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                } catch (IOException e) {
                    // A failure to create the file is logged and the capture still goes ahead.
                    ApiClient.logError("ZhuiDebug", "Could not create file.", e);
                }
                ApiClient.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(holder.view));
                // Only the file name goes into the URI, so CameraFileProvider has to resolve
                // camera.jpg to the path above.
                Uri uri = Uri.parse("content://" + CameraFileProvider.AUTHORITY + "/" + file.getName());
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The write grant lets the camera app write through the content URI, and the
                // "output" extra tells it where to write.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("output", uri);
                // The result comes back to the activity's onActivityResult with request code
                // 50001.
                WeShopAlbumView.getActivity(holder.view).startActivityForResult(intent, 50001);
            } else {
                new AlertDialog.Builder(WeShopAlbumView.getActivity(holder.view))
                        .setMessage(WeShopAlbumView.getActivity(holder.view).getString(R.string.photo_cannot_use) + externalStorageState)
                        .setCancelable(true).create().show();
            }
        } else {
            WeShopAlbumView.getLimitHintView(holder.view).startAnimation(WeShopAlbumView.getShakeAnimation(holder.view));
        }
    }
}
