/*
 * Wraps a hotel and its map position as an item for the Maps utility clusterer; only the position
 * is supplied, and title, snippet and z-index are returned as null.
 */
package ag.app.android.view.Map;

import ag.app.android.Model.BookAStay.BookAStayHotel;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public final class MapCluster implements ClusterItem {
  public final LatLng latLng;
  public BookAStayHotel hotel;

  public MapCluster(final LatLng latLng, final BookAStayHotel hotel) {
    this.latLng = latLng;
    this.hotel = hotel;
  }

  @Override
  public LatLng getPosition() {
    return latLng;
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public String getSnippet() {
    return null;
  }

  @Override
  public Float getZIndex() {
    return null;
  }
}
