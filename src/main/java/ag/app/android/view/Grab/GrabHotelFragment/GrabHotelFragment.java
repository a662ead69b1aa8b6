/*
 * Shows the hotels for the Grab flow. onCreateView wires dependencies from the application
 * component and attaches a new presenter. It then either restores the earlier adapter and scroll
 * position, or shows a skeleton and requests hotels. The request uses the future trip's location
 * when FutureTripKey finds a stored trip, and otherwise a stored prediction found by
 * PredictionIdKey. The callbacks end in showHotels or showError, and both hide the skeleton.
 * Tapping a hotel saves the scroll position, passes the hotel to the activity and disables the
 * activity's search bar until a delayed runnable runs.
 */
package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.HotelInfoRequestModel;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.GrabFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Grab.GrabActivity;
import ag.app.android.view.Grab.GrabSearchBarEnableRunnable;
import ag.app.android.view.Grab.GrabActivityView;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GrabHotelFragment extends BaseFragment implements GrabHotelView
{
    @Inject
    public GrabHotelPresenter presenter;
    @Inject public FontProvider fontProvider;
    @Inject public BookingsDb bookingsDb;
    @Inject public AGLogger logger;

    /**
     * The adapter and listState live as long as this fragment instance, so they survive when the
     * view is rebuilt, and together they decide whether onCreateView restores instead of
     * reloading.
     */
    public GrabHotelsAdapter adapter;
    /**
     * It is cast to GrabActivity wherever it is used, so whatever is assigned here must be a
     * GrabActivity.
     */
    public IGrabHotelFragment iGrabHotelFragment;

    public Parcelable listState;
    public RecyclerViewSkeletonScreen skeleton;
    public GrabFragmentLayoutBinding binding;

    public interface IGrabHotelFragment
    {
    }

    public GrabHotelFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = GrabFragmentLayoutBinding.inflate(inflater, container);

        // Dependencies come straight from the component's providers instead of injection, and the
        // presenter needs bookingApi, logger and context before either callback runs.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
        bookingsDb = component.bookingsDbProvider.get();
        presenter = new GrabHotelPresenter();
        presenter.bookingApi = component.providesBookAStayApiProvider.get();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.context = component.providesContextProvider.get();
        fontProvider = component.fontProvider.get();
        component.bookAStayDbProvider.get();
        logger = component.providesLoggerProvider.get();

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.attachView(this);
        binding.searchMyLocationLayout.setVisibility(View.GONE);
        // Both values are set only after showHotels built an adapter and onHotelClicked saved the
        // scroll state; this path makes no request and shows no skeleton.
        if (listState != null && adapter != null)
        {
            binding.recyclerview.getLayoutManager().onRestoreInstanceState(listState);
            binding.recyclerview.setAdapter(adapter);
            binding.recyclerview.scheduleLayoutAnimation();

            // Brings the activity's search bar back if it is hidden when the user returns to the
            // list.
            if (iGrabHotelFragment != null)
            {
                GrabActivity activity = ((GrabActivity)iGrabHotelFragment);
                if (activity.binding != null && activity.binding.topBarSearchLayout.getVisibility() == View.GONE)
                {
                    activity.showSearchBar();
                }
            }
            return binding.getRoot();
        }
        // The skeleton shown here stays up until showHotels or showError calls hideLoading.
        showLoading();
        // A stored future trip takes priority over a prediction.
        FutureTrip futureTrip = getArguments()!=null? bookingsDb.getFutureTrip(getArguments().getString("FutureTripKey")) : null;
        if (futureTrip!=null){
            Prediction locationPrediction = futureTrip.getLocationPrediction();
            presenter.bookingApi.postHotelContent(new HotelInfoRequestModel(20, locationPrediction.getPredictionType(),
                    locationPrediction.getPredictionGroupType(), locationPrediction.getId()))
                    .enqueue(new FutureTripHotelCallback(presenter));
        }else{
            Prediction prediction = null;
            if (getArguments() != null)
            {
                String predictionId = getArguments().getString("PredictionIdKey");
                // If the prediction is missing or cannot be read it stays null, no request is sent
                // and the skeleton stays up.
                try
                {
                    // When PredictionIdKey is absent, the concatenation yields the key
                    // GRABPREDICTIONnull.
                    prediction = (Prediction) bookingsDb.db.getData("GRABPREDICTION" + predictionId, Prediction.class);
                }
                catch (Exception e)
                {
                    prediction = null;
                }
            }
            // The session token may be null and is passed on as is.
            String sessionToken = getArguments()!=null ? getArguments().getString("SessionTokenKey") : null;
            if (prediction != null)
            {
                presenter.bookingApi.postHotelContent(new HotelInfoRequestModel(prediction.getGeoHashExtended(),
                        prediction.getGeoHash(), 10, sessionToken, prediction.getPredictionType(),
                        prediction.getPredictionGroupType(), prediction.getId()))
                        .enqueue(new HotelContentCallback(presenter));
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onHotelClicked(final GrabHotelModel hotel, final ImageView shareButton)
    {
        try
        {
            // The cast runs before the null check, so any exception in this sequence, such as a
            // missing activity, is printed and swallowed.
            GrabActivityView activity = (GrabActivityView) getActivity();
            // The saved scroll position is what onCreateView restores when this view is rebuilt.
            if (getActivity() != null)
                listState = binding.recyclerview.getLayoutManager().onSaveInstanceState();
            activity.searchGrabOptions(hotel, shareButton);
            GrabActivity grabActivity = (GrabActivity) iGrabHotelFragment;
            // The search bar is disabled at once, and a GrabSearchBarEnableRunnable for the same
            // activity is queued on a new Handler for 1200 ms later.
            grabActivity.binding.searchBarEditText.setEnabled(false);
            new Handler().postDelayed(new GrabSearchBarEnableRunnable(grabActivity), 1200L);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void showHotels(final List<GrabHotelModel> hotels)
    {
        // The metric is recorded on every call, including a list that holds only the no-hotels
        // row.
        logger.withMetricI(new HashMap<String, Integer>()
        {{
            put("GrabWasPresentedWithHotels", 1);
        }});
        // Later results reuse the same adapter and hide the skeleton at once; the first result
        // creates the adapter and attaches it after 550 ms.
        if (adapter != null)
        {
            adapter.hotels = hotels;
            adapter.notifyDataSetChanged();
            hideLoading();
        }
        else
        {
            adapter = new GrabHotelsAdapter(hotels, fontProvider, this);
            // The adapter field is set before the delay, so a second result arriving inside the
            // 550 ms updates that same adapter.
            binding.recyclerview.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    hideLoading();
                    binding.recyclerview.setAdapter(adapter);
                }
            }, 550);
        }
        // The layout animation is scheduled on both paths.
        binding.recyclerview.scheduleLayoutAnimation();
    }

    @Override
    public void showError(String errorMessage)
    {
        super.showError(errorMessage);
        hideLoading();
    }

    @Override
    public void showLoading()
    {
        // Each call builds a new skeleton over the current adapter (null on the first load) and
        // replaces the stored reference.
        skeleton = new RecyclerViewSkeletonScreen.Builder(binding.recyclerview)
                .adapter(adapter)
                .load(R.layout.skeleton_hotel_layout)
                .show();
    }

    @Override
    public void hideLoading()
    {
        // The skeleton is null until showLoading first runs, for example on the restore path.
        if (skeleton != null)
        {
            skeleton.hide();
        }
    }
}
