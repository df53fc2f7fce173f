/*
 * Caches the views of one row of a person's page, so a recycled row needs no new lookups; the
 * adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a row of a person's page.
 */
final class PersonViewHolder
{
    ImageView headPic;
    ImageView picture;
    ImageView linkPicture;
    TextView name;
    TextView time;
    TextView linkDescription;
    TextView linkTitle;
    TextView commentCount;
    TextView likeCount;
    TextView readCount;
    RelativeLayout linkLayout;

    PersonViewHolder(PersonDetailAdapter adapter)
    {
    }
}
