/*
 * Carries a picked picture's id, source type and upload state in a Parcel so it can be passed
 * between Android components.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture: its media store id (sourceType 1) and its upload state (100 uploaded).
 */
public class AlbumImage implements Parcelable
{
    public String imageId = "";
    public int sourceType;
    public int uploadState;

    public AlbumImage()
    {
    }

    public int describeContents()
    {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public void writeToParcel(Parcel out, int flags)
    {
        // The order is string, int, int, and createFromParcel must read in this same order or the
        // fields get mixed up.
        out.writeString(imageId);
        out.writeInt(sourceType);
        out.writeInt(uploadState);
    }

    public static final Creator<AlbumImage> CREATOR = new Creator<AlbumImage>()
    {
        public AlbumImage createFromParcel(Parcel in)
        {
            AlbumImage image = new AlbumImage();
            image.imageId = in.readString();
            image.sourceType = in.readInt();
            image.uploadState = in.readInt();
            return image;
        }

        public AlbumImage[] newArray(int size)
        {
            return new AlbumImage[size];
        }
    };
}
