/*
 * Shows the details of one room offered as an upgrade for a booking and lets the guest pick it or
 * open its facilities and images. onCreateView wires up the presenter by hand from the application
 * component, loads the booking, then starts two payment calls: one fetches the bill, the other
 * fetches the hotel's auto-charge setting and hands it to ContinueFlowCallback. continueFlow fills
 * the views on the UI thread from the stored available room, enables the choose button and sets up
 * the image pager. HotelImagePageListener keeps pageNr current, and showRoomImages uses it to open
 * the full-screen gallery at the same image. Closing or completing the step hands control back to
 * the hosting CheckInView activity.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Dialog.ConfirmationDialogClickListener;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomRoomDetailsBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Hotel.CheckIn.CheckInView;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChooseRoomDetailsFragment extends BaseFragment implements ChooseRoomDetailsView, Loading {

    public static int $r8$clinit;

    /**
     * Set in onCreateView; every UI method below reads it, so none of them may run before the view
     * is created.
     */
    public ChooseRoomRoomDetailsBinding binding;

    /**
     * Marked for injection, but onCreateView assigns this and the other injected fields itself
     * from the component's providers.
     */
    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public HotelDb hotelDb;

    @Inject
    public ChooseRoomDetailsPresenter presenter;

    @Inject
    public FontProvider fontProvider;

    /**
     * Zero-based index of the pager image last scrolled to, written by HotelImagePageListener and
     * passed on by showRoomImages.
     */
    public int pageNr;

    /**
     * Loaded from bookingsDb in onCreateView; its id and hotel id feed the two payment calls.
     */
    public ReservationModel booking;

    public boolean isAutoChargeEnabled;

    /**
     * Returns null when the fragment has no arguments or the "BookingId" key is absent.
     */
    public final String getBookingId(){
        return getArguments() != null ? getArguments().getString("BookingId") : null;
    }

    @Override
    public final void onDestroy() {
        // Detaching first keeps the presenter from holding on to a view that is being destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.choose_room_room_details, container, false);
        binding = ChooseRoomRoomDetailsBinding.bind(view);

        // Needs an attached activity whose application is an AeroGuestApplication; the cast throws
        // otherwise.
        AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = application.component;

        bookingsDb = component.bookingsDbProvider.get();
        hotelDb = component.hotelDbProvider.get();
        // The presenter is built by hand and gets every dependency from the component before it is
        // attached.
        ChooseRoomDetailsPresenter chooseRoomDetailsPresenter = new ChooseRoomDetailsPresenter();
        chooseRoomDetailsPresenter.hotelApi = component.providesHotelApiProvider.get();
        chooseRoomDetailsPresenter.context = component.providesContextProvider.get();
        chooseRoomDetailsPresenter.logger = component.providesLoggerProvider.get();
        chooseRoomDetailsPresenter.preferences = component.preferences();
        chooseRoomDetailsPresenter.paymentApi = component.providesPaymentApiProvider.get();
        chooseRoomDetailsPresenter.paymentDb = component.paymentDbProvider.get();
        presenter = chooseRoomDetailsPresenter;

        fontProvider = component.fontProvider.get();

        // Stays disabled until continueFlow has the room data and sets its click listener.
        binding.chooseThisRoomButton.setEnabled(false);

        // Attached before the payment calls are queued, so their callbacks work against a
        // presenter that already has this view.
        presenter.attachView(this);
        // The booking must exist in bookingsDb: its id and hotel id are read below without a null
        // check.
        booking = bookingsDb.getBooking(getBookingId());
        binding.chooseRoomProgressBar.setVisibility(View.VISIBLE);

        fontProvider.setFont(binding.roomDetailsHeader, "Poppins-Bold");
        fontProvider.setFont(binding.roomDetailsRoomNumber, "Poppins-Bold");
        fontProvider.setFont(binding.chooseRoomPrice, "Poppins-Bold");
        fontProvider.setFont(binding.chooseRoomPriceForStay, "Poppins-Regular");
        fontProvider.setFont(binding.roomFeatureHeader, "Poppins-Bold");

        User currentUser = presenter.preferences.getCurrentUser();
        presenter.paymentApi.getBillByUserId(booking.getId(), currentUser.getUserId())
                .enqueue(new StoreBillCallback(presenter));
        binding.navBar.setOnCloseButtonClickedListener((view1) -> handleCloseButtonClicked());
        presenter.paymentApi.getAutoCharge(booking.getHotelId())
                .enqueue(new ContinueFlowCallback(presenter));

        return binding.getRoot();
    }

    @Override
    public final void continueFlow(Boolean autoCharge) {
        this.isAutoChargeEnabled = autoCharge;

        AvailableRoomModel availableRoomModel = null;

        if (getBookingId() != null){
            // Without a booking id the model stays null, and the UI block below reads it without
            // checking, so a booking id with a stored room is needed here.
            availableRoomModel = bookingsDb.getAvailableRoomModel(getBookingId());
        }

        if(getActivity() != null){
            AvailableRoomModel finalAvailableRoomModel = availableRoomModel;
            getActivity().runOnUiThread(() -> {
                binding.chooseRoomProgressBar.setVisibility(View.GONE);
                binding.chooseRoomPrice.setText(finalAvailableRoomModel.getPrice());
                binding.roomDetailsHeader.setText(finalAvailableRoomModel.getTheme());
                binding.roomDetailsRoomNumber.setText(String.format("%s: %s",
                        Utils.getString(getContext(), R.string.screenInfo_roomDetailsRoomHeader), finalAvailableRoomModel.getNumber()));

                binding.chooseThisRoomButton.setEnabled(true);
                // From here on the guest can tap the button, and the confirmation dialog listener
                // gets the room that will be requested.
                binding.chooseThisRoomButton.setOnClickListener(new ConfirmationDialogClickListener(this, finalAvailableRoomModel, 2));
                // Class id 0 selects the branch of ChooseRoomClickListener that opens the
                // facilities panel.
                binding.expandRoomFacilities.setOnClickListener(new ChooseRoomClickListener(this, 0));

                ArrayList<String> images = new ArrayList<>();

                // A non-empty image list wins; otherwise the single image is used; with neither,
                // the list stays empty and the pager is collapsed.
                if (finalAvailableRoomModel.getImageList() != null && !finalAvailableRoomModel.getImageList().isEmpty()) {
                    images.addAll(finalAvailableRoomModel.getImageList());
                } else if (finalAvailableRoomModel.getImage() != null) {
                    images.add(finalAvailableRoomModel.getImage());
                }

                if (!images.isEmpty()) {
                    PropertyImages propertyImages = new PropertyImages(images);

                    // Height is the aspect-ratio dimension times the screen width, cut to an int;
                    // a ratio of 0.75 on a 1080 px wide screen gives 810 px.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (Utils.getNumber(binding.hotelImages.getContext(), R.dimen.roomImageAspectRatio) * Utils.getScreenWidth(binding.hotelImages.getContext())));
                    binding.hotelImages.setLayoutParams(layoutParams);

                    // The adapter receives continueFlow as a method reference to call back into.
                    HotelResizablePagerAdapter adapter = new HotelResizablePagerAdapter(binding.hotelImages.getContext(), propertyImages, this::continueFlow);

                    binding.hotelImages.setAdapter(adapter);
                    // This listener updates the page counter and pageNr as the guest swipes.
                    binding.hotelImages.setOnPageChangeListener(new HotelImagePageListener(this));
                    adapter.notifyDataSetChanged();

                    // With three images this reads "/ 3", next to the count indicator that the
                    // page listener fills with " 1", " 2" and so on.
                    binding.viewPagerSizeIndicator.setText(String.format("/ %s", propertyImages.getImages().size()));

                    fontProvider.setFont(binding.viewPagerCountIndicator, "Poppins-Regular");
                    fontProvider.setFont(binding.viewPagerSizeIndicator, "Poppins-Regular");

                    binding.hotelImages.setOnClickListener(new ShowRoomImagesClickListener(this, finalAvailableRoomModel));
                } else {
                    // A zero height hides the pager when the room has no images at all.
                    ViewGroup.LayoutParams params = binding.hotelImages.getLayoutParams();
                    params.height = 0;
                    binding.hotelImages.setLayoutParams(params);
                }

            });
        }
    }

    private void handleCloseButtonClicked() {
        closePage();
    }

    @Override
    public final void showRoomImages(PropertyImages images) {

        // Store the images and the current page for PropertyImagesActivity
        images.setImageNumber(this.pageNr);
        // The images go to hotelDb together with the current page index, because the intent below
        // carries no extras.
        hotelDb.storePropertyImages(images);

        // Start PropertyImagesActivity with a shared element transition on the image pager
        Intent imageIntent = new Intent(getActivity(), PropertyImagesActivity.class);

        // Animates the pager into the new activity as a shared element named "images".
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(getActivity(), binding.hotelImages, "images");
        startActivityForResult(imageIntent, 111, options.toBundle());
    }

    private void closePage() {
        // Pending calls are cancelled first so their callbacks do not update a page that is being
        // closed.
        presenter.cancelCallsInProgress();
        chooseRoomCompleted();
    }

    @Override
    public final void chooseRoomCompleted() {
        try {
            // The cast throws if the host is not a CheckInView; the catch below prints the error
            // and the step is not completed.
            CheckInView checkInView = (CheckInView) getActivity();
            if (checkInView != null) {
                checkInView.showNavBar();
                checkInView.stepCompleted();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void showLoading() {
        binding.chooseThisRoomButton.showLoading();
        binding.chooseThisRoomButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_choosingThisRoom));
    }

    @Override
    public final void hideLoading() {
        // Also hides the page progress bar, so the first loading spinner is cleared as well.
        binding.chooseRoomProgressBar.setVisibility(View.GONE);
        binding.chooseThisRoomButton.hideLoading();
        binding.chooseThisRoomButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_chooseThisRoom));
    }

    @Override
    public final void showError(String error) {
        // Casting the host to CheckInView throws if it is another activity type; this method does
        // not catch that.
        ag.app.android.view.GenericInterfaces.Error errorInterface = (CheckInView) getActivity();

        binding.chooseThisRoomButton.hideLoading();
        // Show the error message through the hosting activity, if there is one
        if (errorInterface != null) {
            errorInterface.showError(error);
        }
    }
}
