/*
 * Marker overlay built from the page's feed items; it places a marker at each item's map
 * coordinates and handles taps. The constructor adds one OverlayItem per located item to the
 * view's shared overlay list and keeps those items in the same order, so a marker index maps to
 * its item. A first tap on a marker moves the popup there with the item's title and selects it. A
 * second tap on the selected marker runs the item's default action. Tapping the map hides the
 * popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3440073.MapCardActivity;
import cn.zhui.client3440073.R;
import cn.zhui.client3440073.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapPoiOverlay extends ItemizedOverlay {
	private ArrayList items;
	private CListMapView mapView;
	private GeoPoint[] points;
	private TextView title;

	public MapPoiOverlay(CListMapView view,
			Drawable marker, ArrayList items,
			MapView map) {
		super(marker, map);
		this.mapView = view;
		this.items = new ArrayList();
		// Entries of points stay null for items with an empty latitude or longitude. Only items
		// with both get an OverlayItem, and the field items holds them in marker order.
		this.points = new GeoPoint[items.size()];
		for (int i = 0; i < this.points.length; i++) {
			// items without coordinates get no marker
			if ((((FeedItem) items.get(i)).detail.mapItem.latitude
					.equals(""))
					|| (((FeedItem) items.get(i)).detail.mapItem.longitude
							.equals(""))) {
				continue;
			}
			// Coordinates are parsed as decimal degrees and scaled by 1e6, so "39.9" becomes
			// 39900000. Text that cannot be parsed throws from the constructor.
			this.points[i] = new GeoPoint(
					(int) (1000000.0D * Double
							.parseDouble(((FeedItem) items.get(i)).detail.mapItem.latitude)),
					(int) (1000000.0D * Double
							.parseDouble(((FeedItem) items.get(i)).detail.mapItem.longitude)));
			CListMapView.getOverlayItems(view).add(
					new OverlayItem(this.points[i], "", ""));
			this.items.add(items.get(i));
		}
	}

	@Override
	protected final boolean onTap(int i) {
		// a second tap on the selected marker opens its action
		if (CListMapView.getSelectedIndex(this.mapView) == i) {
			// Here i equals the selected index, so this is the tapped item.
			FeedItem feedItem = (FeedItem) this.items.get(CListMapView.getSelectedIndex(this.mapView));
			if ((feedItem.actions != null)
					&& (feedItem.actions.size() > 0)) {
				// The first action is the fallback, and the first one flagged isDefault replaces
				// it. With flags false, true, true, the second action runs.
				ActionItem action = feedItem.actions.get(0);
				for (int index = 0; (index < feedItem.actions.size());) {
					if (feedItem.actions.get(index).isDefault) {
						action = feedItem.actions
								.get(index);
						break;
					}
					++index;
				}
				if (action != null) {
					// Clearing the selection makes the next tap on this marker show the popup
					// again instead of repeating the action.
					CListMapView.setSelectedIndex(this.mapView, -1);
					if (action.type == 16) {
						Intent intent = new Intent(
								CListMapView.getActivity(this.mapView),
								MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem",
								feedItem.detail.mapItem);
						intent.putExtras(bundle);
						CListMapView.getActivity(this.mapView).startActivity(intent);
					} else {
						ActionDispatcher.dispatch(CListMapView.getActivity(this.mapView),
								action, null);
					}
				}
			}
		} else {
			GeoPoint point = CListMapView
					.getOverlayItems(this.mapView).get(i).getPoint();
			// -2 is the platform's wrap-content size, so the popup fits its content and is
			// anchored at the marker's point.
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(),
					new MapView.LayoutParams(-2, -2, point, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			this.title = ((TextView) CListMapView.getPopupView().findViewById(
					R.id.news_title));
			this.title
					.setText((((FeedItem) this.items.get(i)).detail.mapItem.title));
			CListMapView.setSelectedIndex(this.mapView, i);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView map) {
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(point, map);
	}
}
