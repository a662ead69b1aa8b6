/*
 * Loads grab booking options for a hotel and decides whether the location suggestion beta feature
 * is on for the current user. getGrabInformationForHotel sends a grab booking request with the
 * hotel id, its coordinates, the current user id and the product type. On success it stores the
 * response in grabModel and passes it to the view; on failure it logs the error and shows a
 * message. attachView reads the BetaFeatures remote config on every attach and sets
 * isLocationSuggestionFeatureEnabled. The logger is public and is also used by
 * LocationBasedGrabCallback and SiteCallback.
 */
package ag.app.android.view.Grab;

import ag.app.android.Control.FirebaseUtils.Remote.FirebaseRemote;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.RemoteConfig.BetaFeatures;
import ag.app.android.Model.RemoteConfig.Feature;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.widget.ImageView;

import com.google.gson.JsonSyntaxException;

import javax.inject.Inject;

/**
 * Presenter for {@link GrabActivityView}.
 * Handles fetching hotel's grab options and the location suggestion beta feature flag.
 */
public final class GrabPresenter extends BasePresenter<GrabActivityView> {

    @Inject
    public HotelApi hotelApi;
    @Inject public Context context;
    @Inject public AGLogger logger;
    @Inject public FirebaseRemote remoteConfig;
    @Inject public Preferences preferences;

    @Inject public V2HotelApi v2HotelApi;

    /**
     * Holds the last successful response, and is set only while a view is attached; it is null
     * until then.
     */
    public GrabBookingResponseModel grabModel;
    public boolean isLocationSuggestionFeatureEnabled;

    @Inject
    public GrabPresenter() {
    }

    /**
     * imageView is passed unchanged to showGrabOptions; SiteCallback passes null here. The fifth
     * request argument is always null from this method.
     */
    public final void getGrabInformationForHotel(GrabHotelModel grabHotelModel, ImageView imageView) {
        hotelApi.grabBooking(
                grabHotelModel.getHotelId(),
                grabHotelModel.getLatitude(),
                grabHotelModel.getLongitude(),
                preferences.getCurrentUser().getUserId(),
                null,
                grabHotelModel.getProductType()).enqueue(
                new ApiCallback() {
                    @Override
                    public void onError(ApiError error) {
                        // The view may detach before the response arrives, so each UI call is
                        // guarded, while logging runs either way.
                        if (isViewAttached()) {
                            // Shows a fixed localized string rather than the text of the error.
                            getView().showError(Utils.getString(context, R.string.rateHotelDialog_error));
                        }

                        logger.logE("Failed to get grab options: " + error.getMessage());
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse error) {
                        logger.logE("Failed to get grab options: " + error.getMessage());

                        if (isViewAttached()) {
                            getView().showError(error.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        GrabBookingResponseModel bookingResponse = (GrabBookingResponseModel) data;

                        // A null body or a detached view drops the response without updating
                        // grabModel.
                        if (bookingResponse != null && isViewAttached()) {
                            grabModel = bookingResponse;
                            getView().showGrabOptions(bookingResponse, imageView);
                        }
                    }
                });
    }

    @Override
    public final void attachView(GrabActivityView view) {
        super.attachView(view);
        try {
            // The config is read under the key "BetaFeatures", the class's simple name. A
            // JsonSyntaxException from malformed config is caught below, which leaves the flag as
            // it was (false on first attach).
            BetaFeatures betaFeatures = remoteConfig.parseToInstance(BetaFeatures.class.getSimpleName(), BetaFeatures.class);
            if (betaFeatures != null && betaFeatures.getGrabHotelLocationSuggestion() != null) {
                Feature grabHotelLocationSuggestion = betaFeatures.getGrabHotelLocationSuggestion();
                String currentUserId = preferences.getCurrentUser().getUserId();

                // If allowedForAll is true, the feature is on for every user and the allow-list is
                // not read.
                isLocationSuggestionFeatureEnabled = grabHotelLocationSuggestion.getAllowedForAll();

                //Feature is not enabled for everyone, check the allowed users
                if (!isLocationSuggestionFeatureEnabled) {
                    if (!Utils.isCollectionEmpty(grabHotelLocationSuggestion.getAllowedUsers())){
                        for(String userId : grabHotelLocationSuggestion.getAllowedUsers()) {
                            // Null entries are skipped so that equals is never called on null. For
                            // example, with allowedUsers ["u1", null, "u2"] and current user "u2",
                            // the loop skips null, matches "u2", sets the flag and stops.
                            if (userId != null && userId.equals(currentUserId)) {
                                isLocationSuggestionFeatureEnabled = true;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        }
    }
}
