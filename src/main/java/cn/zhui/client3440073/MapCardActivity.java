/*
 * Reads the place from the "mapitem" extra, then adds a MapCardHeaderLayout that builds the card's
 * views and hands them back through the static setters. The static getters expose the place, the
 * views and the map size to helper classes such as that layout and MapCardLoader. refresh runs a
 * MapCardLoader with this activity, so it only has views to work with once the layout has set
 * them.
 */
package cn.zhui.client3440073;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardHeaderLayout;
import unnamed.MapCardLoader;
import unnamed.MapItem;

/**
 * The card of a place on the map: its map picture, title, address, distance and phone; a tap on
 * the card dials the phone.
 */
public class MapCardActivity extends BaseActivity
{
    private MapItem card;
    private ImageView mapImage;
    private TextView titleView;
    private TextView addressView;
    private TextView distanceView;
    private TextView phoneView;
    private RelativeLayout cardLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The place is read before super.onCreate, so it is already set while the base class's
        // creation runs and before the header layout, which can read it through getCard.
        card = (MapItem) getIntent().getSerializableExtra("mapitem");
        super.onCreate(savedInstanceState);
        container.addView(new MapCardHeaderLayout(this, this));
    }

    public static MapItem getCard(MapCardActivity activity)
    {
        return activity.card;
    }

    public static int getMapWidth(MapCardActivity activity)
    {
        return activity.screenWidth;
    }

    public static int getMapHeight(MapCardActivity activity)
    {
        // Half the screen width, a 2:1 map: a 720-pixel screen gives 720 by 360. Integer division
        // drops an odd pixel, so 1081 gives 540.
        return activity.screenWidth / 2;
    }

    public static ImageView getMapImage(MapCardActivity activity)
    {
        return activity.mapImage;
    }

    public static void setMapImage(MapCardActivity activity, ImageView view)
    {
        activity.mapImage = view;
    }

    public static TextView getTitleView(MapCardActivity activity)
    {
        return activity.titleView;
    }

    public static void setTitleView(MapCardActivity activity, TextView view)
    {
        activity.titleView = view;
    }

    public static TextView getAddressView(MapCardActivity activity)
    {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view)
    {
        activity.addressView = view;
    }

    public static TextView getDistanceView(MapCardActivity activity)
    {
        return activity.distanceView;
    }

    public static void setDistanceView(MapCardActivity activity, TextView view)
    {
        activity.distanceView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity)
    {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view)
    {
        activity.phoneView = view;
    }

    /** The card, which dials the phone when tapped. */
    public static RelativeLayout getDialButton(MapCardActivity activity)
    {
        return activity.cardLayout;
    }

    public static void setCardLayout(MapCardActivity activity, RelativeLayout layout)
    {
        activity.cardLayout = layout;
    }

    /** Shows the card's place. */
    public static void refresh(MapCardActivity activity)
    {
        // run is called directly, not on a new thread, so the loader works on the caller's thread.
        new MapCardLoader(activity).run();
    }
}
