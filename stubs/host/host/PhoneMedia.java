package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the phone's media store, which is the host's: the pictures a test puts on the
 * phone, in albums, their bytes kept in memory; it stores what MediaStore.insertImage adds.
 */
public class PhoneMedia extends ContentProvider
{
    public static final ArrayList<String[]> pictures = new ArrayList<String[]>();
    public static final ArrayList<ByteArrayOutputStream> data = new ArrayList<ByteArrayOutputStream>();

    /** Puts a media store with one picture in each album ({bucket id, album name}) on the phone. */
    public static void install(String[]... albums)
    {
        pictures.clear();
        data.clear();
        for (String[] album : albums)
            add(album[0], album[1]).write(1);
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
    }

    private static Uri uri(long id)
    {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    private static ByteArrayOutputStream add(String bucket, String name)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        pictures.add(new String[] {String.valueOf(pictures.size() + 1), bucket, name});
        data.add(bytes);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri(pictures.size()),
                () -> new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(uri(pictures.size()), bytes);
        return bytes;
    }

    public boolean onCreate()
    {
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
    {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = pictures.size() - 1; i >= 0; i--)
            if (args == null || pictures.get(i)[1].equals(args[0]))
                cursor.addRow(pictures.get(i));
        return cursor;
    }

    /**
     * Unlike the system media store, this ignores the values: each insert adds an empty picture to
     * the camera album.
     */
    public Uri insert(Uri uri, ContentValues values)
    {
        add("camera", "Camera");
        return uri(pictures.size());
    }

    public String getType(Uri uri)
    {
        return "image/jpeg";
    }

    /**
     * Changes nothing, yet reports one row updated, whatever the selection.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] args)
    {
        return 1;
    }

    /**
     * Removes nothing and reports 0 rows, where the system store deletes matching rows.
     */
    public int delete(Uri uri, String selection, String[] args)
    {
        return 0;
    }
}
