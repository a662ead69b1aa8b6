/*
 * Shows the hotel of one booking on a Google map. onCreateView takes dependencies from the
 * application component, loads the booking named by the BookingId argument, and asks the child
 * SupportMapFragment for its map asynchronously. onMapReady then centres the camera on the hotel
 * and adds a marker. The other lifecycle methods forward to the child map fragment.
 */
package ag.app.android.view.Map;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.FragmentMapsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

public class MapsFragment extends BaseFragment implements OnMapReadyCallback {

  public GoogleMap mMap;
  @Inject
  public BookingsDb bookingsDb;
  @Inject
  public AGLogger logger;
  public SupportMapFragment mapFragment;
  public ReservationModel booking;
  public FragmentMapsFragmentBinding binding;

  public MapsFragment() {
    // Required empty public constructor
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_maps_fragment, container, false);
    binding = FragmentMapsFragmentBinding.bind(view);
    // Dependencies are taken from the component's providers here rather than injected, so they are
    // ready before the booking lookup below.
    DaggerIApplicationsComponent.IApplicationsComponentImpl iComponent = ((AeroGuestApplication) getActivity().getApplication()).component;
    bookingsDb = iComponent.bookingsDbProvider.get();
    logger = iComponent.providesLoggerProvider.get();

    // Without arguments, an empty id is looked up; onMapReady skips the camera and marker when no
    // booking comes back.
    String bookingId = getArguments() != null ? getArguments().getString("BookingId") : "";
    booking = bookingsDb.getBooking(bookingId);
    mapFragment = (SupportMapFragment)
        getChildFragmentManager().findFragmentById(R.id.map);

    // The callback to onMapReady relies on booking already being set above.
    mapFragment.getMapAsync(this);
    return binding.getRoot();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    if (mapFragment != null) {
      mapFragment.onLowMemory();
    }
  }

  /**
   * Lifecycle calls are forwarded to the child map fragment: after super when starting or
   * resuming, and before super when pausing or stopping.
   */
  @Override
  public void onPause() {
    if (mapFragment != null) {
      mapFragment.onPause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mapFragment != null) {
      mapFragment.onResume();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (mapFragment != null) {
      mapFragment.onStart();
    }
  }

  @Override
  public void onStop() {
    if (mapFragment != null) {
      mapFragment.onStop();
    }
    super.onStop();
  }


  @Override
  public void onMapReady(GoogleMap googleMap) {
    Activity activity = getActivity();
    // A fragment detached before the map was ready has no activity, so nothing is drawn.
    if (activity == null) {
      return;
    }
    activity.runOnUiThread( () -> {
      mMap = googleMap;
      mMap.getUiSettings().setScrollGesturesEnabled(true);
      mMap.getUiSettings().setZoomGesturesEnabled(true);
      try {
        if (booking != null) {
          LatLng hotelLocation = new LatLng(booking.getLatitude(), booking.getLongitude());
          // The camera and the marker use the same booking coordinates, shown at zoom 10.
          mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(hotelLocation, 10));
          MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(booking.getLatitude(), booking.getLongitude()));
          markerOptions.title("Hotel Marker");
          mMap.addMarker(markerOptions);
        }

      } catch (Exception e) {
        // Any exception while placing the camera or marker is logged, and the map is left as it
        // is.
        logger.logE("Error in on map ready - Thread exception");
      }
    });
  }
}
