package ag.app.android.view.Map;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Draws the map's hotels and their clusters. MapFragment reads each hotel's marker back from it
 * (getMarker) to give the tapped pin its price label and to restore it.
 */
public class MarkerClusterRenderer extends DefaultClusterRenderer<MapCluster> {

    public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<MapCluster> clusterManager) {
        super(context, map, clusterManager);
    }
}
