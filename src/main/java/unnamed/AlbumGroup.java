package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An album of the phone's pictures (a media store bucket), newest first. Entry 0 of imageIds
 * stands for the camera tile; selectedFlags runs beside imageIds.
 */
public class AlbumGroup implements Serializable
{
    public String name = "";
    public String key = "";
    public List<Integer> imageIds = new ArrayList<Integer>();
    public List<Boolean> selectedFlags = new ArrayList<Boolean>();

    /** The albums of the media store, or only the one of this key when it is not null. */
    public static ArrayList<AlbumGroup> load(Context context, String key)
    {
        ArrayList<AlbumGroup> groups = new ArrayList<AlbumGroup>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                key == null ? null : MediaStore.Images.Media.BUCKET_ID + "=?", key == null ? null : new String[] {key},
                MediaStore.Images.Media._ID + " DESC");
        while (cursor != null && cursor.moveToNext())
        {
            AlbumGroup group = null;
            for (AlbumGroup known : groups)
                if (known.key.equals(cursor.getString(1)))
                    group = known;
            if (group == null)
            {
                group = new AlbumGroup();
                group.key = cursor.getString(1);
                group.name = cursor.getString(2);
                group.imageIds.add(0);
                group.selectedFlags.add(false);
                groups.add(group);
            }
            group.imageIds.add(cursor.getInt(0));
            group.selectedFlags.add(false);
        }
        if (cursor != null)
            cursor.close();
        return groups;
    }
}
