/*
 * Opens files under external storage at Android/data/<package>/files, picking the file by the last
 * segment of the requested content URI and using the mode the caller asks for. getType reports
 * every URI as image/jpeg. Query and insert return null, and update and delete return 0, so
 * nothing is stored or changed.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the camera app write the photo into the app's files folder: a file address may not be
 * handed to another app.
 */
public final class CameraFileProvider extends ContentProvider
{
    public static final String AUTHORITY = "cn.zhui.client3440073.camera";

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
    {
        return ParcelFileDescriptor.open(new File(Environment.getExternalStorageDirectory(), "Android/data/"
                + getContext().getPackageName() + "/files/" + uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
    }

    public boolean onCreate()
    {
        return true;
    }

    public String getType(Uri uri)
    {
        return "image/jpeg";
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
    {
        return null;
    }

    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] args)
    {
        return 0;
    }

    public int delete(Uri uri, String selection, String[] args)
    {
        return 0;
    }
}
