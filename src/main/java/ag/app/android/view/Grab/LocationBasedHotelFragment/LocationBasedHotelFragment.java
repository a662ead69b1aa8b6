/*
 * Shows a bottom sheet that asks the user to confirm a hotel chosen from their location.
 * onCreateView first fills the injected fields by hand, then reads a cached
 * LocationBasedGrabResponse from the bookings database using the "GrabKey" argument, and fills the
 * image, name, description and distance from it. If there are no arguments or no cached response,
 * the sheet closes itself. The yes button logs a metric and asks GrabActivity's presenter to load
 * grab information for the hotel's id; the "not my hotel" text only logs a metric and closes the
 * sheet.
 */
package ag.app.android.view.Grab.LocationBasedHotelFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.LocationBasedGrabResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LocationBasedHotelFragmentLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Grab.GrabActivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

import javax.inject.Inject;

public final class LocationBasedHotelFragment extends BaseSheetFragment {

    //region Interface
    public interface LocationBasedHotelListener {}

    /**
     * The listener is only used in onMyHotelTapped, where it is cast to GrabActivity, so a
     * non-null listener passed here has to be a GrabActivity.
     */
    public LocationBasedHotelFragment(LocationBasedHotelListener listener) {

        this.listener = listener;
    }

    /**
     * No-argument constructor; with a null listener, the hosting activity is used in place of the
     * listener.
     */
    public LocationBasedHotelFragment() {

        this.listener = null;
    }

    //region Fields
    public final LocationBasedHotelListener listener;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public AGLogger logger;

    public LocationBasedHotelFragmentLayoutBinding binding;

    public LocationBasedGrabResponse model;

    //endregion

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On show, the sheet's behavior is set to expanded, so the sheet opens at full height
        // rather than at its peek height.
        final Dialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(di -> {
            BottomSheetDialog d = (BottomSheetDialog) di;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = LocationBasedHotelFragmentLayoutBinding.inflate(
                inflater,
                container, false
        );

        // This has to run before any fontProvider, bookingsDb or logger use below, because those
        // fields are only assigned in setupInjection.
        setupInjection();

        fontProvider.setFont(binding.yourHotelTitle, "Poppins-Bold");
        fontProvider.setFont(binding.hotelNameText, "Poppins-Bold");
        fontProvider.setFont(binding.hotelLocationDescription, "Poppins-Regular");
        fontProvider.setFont(binding.notMyHotelText, "Poppins-Bold");
        fontProvider.setFont(binding.distanceText, "Poppins-Bold");
        fontProvider.setFont(binding.locationText, "Poppins-Regular");

        LocationBasedGrabResponse response = null;
        if (getArguments() != null) {
            // The cache key is "LOCATION_BASED_GRAB" followed by this argument, so it must match
            // the key the response was stored under.
            String grabKey = getArguments().getString("GrabKey");
            try {
                response = (LocationBasedGrabResponse) bookingsDb.db.getData(
                        "LOCATION_BASED_GRAB" + grabKey, LocationBasedGrabResponse.class);
            } catch (Exception e) {
                // an unreadable cached response leaves the model empty
            }
        }
        // model stays null when there are no arguments, when nothing is stored under the key, or
        // when reading throws; the else branch below then dismisses the sheet.
        model = response;

        binding.yesButton.setOnClickListener(view -> onMyHotelTapped());
        binding.notMyHotelText.setOnClickListener(view -> onNotMyHotelTapped());

        if (model != null) {
            var imagePath = model.getImageUrl();
            if (imagePath != null) {
                var errorDrawable = Utils.getDrawable(getContext(), R.drawable.ic_no_image);
                Glide.with(this)
                        .load(imagePath)
                        .apply(new RequestOptions().error(errorDrawable))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.hotelImage);
            }

            if (model.getHotelName() != null) {
                binding.hotelNameText.setText(model.getHotelName());
                binding.hotelLocationDescription.setText(
                        Utils.getString(getContext(),
                                R.string.grab_hotelLocationDescription,
                                model.getHotelName()
                        ));
            }

            // A distance of zero or less hides the whole location row.
            if (model.getDistanceFromLocationInMeters() <= 0) {
                binding.locationLayout.setVisibility(View.GONE);
            } else {
                var distance = model.getDistanceFromLocationInMeters();
                // Above 1000 metres the value is shown in kilometres with one decimal, so 2500
                // becomes "2.5" plus the kilometre string and a bullet. Otherwise metres are shown
                // with no decimals, so 850 becomes "850" plus the metre string and a bullet.
                if (distance > 1000) {
                    distance /= 1000;
                    var mText = Utils.getString(getContext(), R.string.bookAStay_km);
                    binding.distanceText.setText(String.format("%.1f %s %s", distance, mText, " " + "\u2022" + " "));
                } else {
                    var mText = Utils.getString(getContext(), R.string.bookAStay_m);
                    binding.distanceText.setText(String.format("%.0f %s %s", distance, mText, " " + "\u2022" + " "));
                }
            }
        } else {
            // The view is still built and returned below, even though the sheet is being
            // dismissed.
            dismiss();
        }
        return binding.getRoot();
    }

    /**
     * The listener is used if it was given, otherwise the activity; either one is cast to
     * GrabActivity to reach its presenter. The hotel id is read from model, which is non-null here
     * because the sheet is dismissed while the view is created when model is null.
     */
    private void onMyHotelTapped() {
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("GrabUserDidTapMyHotelInSheet", 1);
        }});
        ((GrabActivity) (listener != null ? listener : getActivity())).presenter.getGrabInformationForHotel(
                new GrabHotelModel(model.getHotelId()), null
        );
        dismiss();
    }

    private void onNotMyHotelTapped() {
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("GrabUserDidTapNotMyHotelInSheet", 1);
        }});
        dismiss();
    }

    /**
     * Reads each dependency from the application's component, which needs an attached activity
     * whose application is an AeroGuestApplication.
     */
    private void setupInjection() {
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) getActivity().getApplication())
                        .component;

        fontProvider = component.fontProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        logger = component.providesLoggerProvider.get();
    }
}
