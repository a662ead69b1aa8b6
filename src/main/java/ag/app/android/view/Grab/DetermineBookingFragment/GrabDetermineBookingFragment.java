/*
 * Walks a guest through finding and claiming hotel bookings. The guest picks an arrival date and,
 * for some hotels, a departure date in a bottom-sheet picker, then may type a booking number. Any
 * bookings found are shown in a pager so the guest can confirm or reject each one before claiming
 * them. The injected presenter drives the flow by calling back the DetermineBookingView methods,
 * while this fragment mostly switches the included sub-layouts between visible and gone and passes
 * user input back to the presenter. State is shared through the presenter's public fields
 * (grabModel, arrivalDate, departureDate, bookingsToGrab, user, hasTextWatcher) and through the
 * adapter's grabModels list. Injection, attachView and initializeGrab in onCreateView must all run
 * before any listener or callback reads presenter.grabModel.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.FirebaseUtils.Tracer.FirebaseTracer;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.GrabUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookingInformationLayoutBinding;
import ag.app.android.aeroguest.databinding.DetermineBookingFragmentBinding;
import ag.app.android.aeroguest.databinding.EnterBookingPmsLayoutBinding;
import ag.app.android.aeroguest.databinding.GrabBookingNotFoundLayoutBinding;
import ag.app.android.aeroguest.databinding.GrabDetermineMulipleBookingsLayoutBinding;
import ag.app.android.aeroguest.databinding.GrabFoundMultipleBookingsBinding;
import ag.app.android.aeroguest.databinding.SetArrivalDateLayoutBinding;
import ag.app.android.aeroguest.databinding.SetDepartureDateLayoutBinding;
import ag.app.android.view.Base.BaseActivityView;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Grab.GrabActivityView;
import ag.app.android.view.Grab.GrabEnterBookingNumberFragment.GrabEnterBookingNumberFragment;
import ag.app.android.view.Grab.InformationFragment.GrabInformationFragment;
import ag.app.android.view.Grab.SelectDateFragment.SelectDateFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.seldavel.calendarview2.CalendarDay;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the listener interfaces of the date picker, the booking-number sheet and the user
 * information screen, so those child fragments report back here; it also implements the view
 * contract the presenter calls.
 */
public class GrabDetermineBookingFragment extends BaseFragment implements SelectDateFragment.DateSelectListener, GrabEnterBookingNumberFragment.BookingNoListener, GrabInformationFragment.InformationUpdatedListener, DetermineBookingView {
    public DetermineBookingFragmentBinding binding;
    /**
     * The sub-layout bindings below are shortcuts into binding, assigned in onCreateView; each is
     * one screen section whose visibility the flow toggles.
     */
    public EnterBookingPmsLayoutBinding enterPmsBinding;
    public SetArrivalDateLayoutBinding arrivalDateBinding;
    public BookingInformationLayoutBinding bookingInformationBinding;
    public GrabBookingNotFoundLayoutBinding bookingNotFoundBinding;
    public SetDepartureDateLayoutBinding departureDateBinding;
    public GrabDetermineMulipleBookingsLayoutBinding determineMultipleBookingsBinding;
    public GrabFoundMultipleBookingsBinding multipleBookingsFoundBinding;
    public @Inject FontProvider fontProvider;
    public @Inject DetermineBookingFragmentPresenter presenter;
    public @Inject UserDb userDb;
    public @Inject BookingsDb bookingsDb;
    public @Inject AGLogger logger;
    public @Inject Preferences preferences;
    /**
     * Created on the first showFoundBookings call and reused afterwards; its grabModels list is
     * the working set of bookings that notMyBooking, onConfirmClicked and the add-to-trips button
     * read and change.
     */
    public GrabViewPagerAdapter adapter;
    /**
     * Captured in onAttach so animations, hint text, the keyboard helper and the adapter use a
     * context that does not depend on the current activity.
     */
    public Context applicationContext;
    /**
     * Built anew in each onCreateView; showPMS starts its trace, and the done key or
     * onSearchClicked stops it.
     */
    public FirebaseTracer tracer;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.applicationContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here because the fragment framework adds the returned view to
        // container itself.
        binding = DetermineBookingFragmentBinding.inflate(inflater, container, false);
        AeroGuestApplication aeroGuestApplication = (AeroGuestApplication)requireActivity().getApplication();
        // Injection must come first: presenter, preferences, bookingsDb, fontProvider and logger
        // are all null until this call fills them.
        aeroGuestApplication.component.inject(this);
        tracer = new FirebaseTracer("GrabBookingEnterReferenceNumberTrace");
        // The view is attached before initializeGrab, so any view callback the presenter makes
        // during initialization already has a target.
        presenter.attachView(this);
        determineMultipleBookingsBinding = binding.determineMultipleBookingsLayout;
        enterPmsBinding = binding.enterPmsLayout;
        arrivalDateBinding = binding.arrivalDateLayout;
        bookingInformationBinding = binding.bookingInformationLayout;
        bookingNotFoundBinding = binding.bookingNotFoundLayout;
        departureDateBinding = binding.departureDateLayout;
        multipleBookingsFoundBinding = binding.multipleBookingsFound;
        // Grab options are looked up in bookingsDb by the id stored under "GrabIdKey" in the
        // arguments; without arguments the presenter receives null options along with the current
        // user.
        presenter.initializeGrab(preferences.getCurrentUser(), ((getArguments() != null) ? bookingsDb.getGrabOptions(getArguments().getString("GrabIdKey")) : null));
        fontProvider.setPoppinsRegular(binding.bookingInformationLayout.informationLayout);
        fontProvider.setFont(binding.guidingText, "Poppins-Regular");
        fontProvider.setFont(binding.errorText, "Poppins-Regular");
        fontProvider.setFont(arrivalDateBinding.arrivalDateText, "Poppins-Regular");
        fontProvider.setFont(bookingInformationBinding.titleText, "Poppins-Bold");
        fontProvider.setFont(bookingNotFoundBinding.bookingNotFoundTitle, "Poppins-Bold");
        fontProvider.setFont(bookingNotFoundBinding.bookingNotFoundDescription, "Poppins-Regular");
        fontProvider.setFont(bookingNotFoundBinding.skipText, "Poppins-Bold");
        fontProvider.setFont(determineMultipleBookingsBinding.avoidPaperworkText, "Poppins-Bold");
        fontProvider.setFont(determineMultipleBookingsBinding.curatedExperiencesText, "Poppins-Bold");
        fontProvider.setFont(multipleBookingsFoundBinding.multipleBookingsTitle, "Poppins-Bold");
        fontProvider.setFont(multipleBookingsFoundBinding.multipleBookingsDescription, "Poppins-Regular");
        fontProvider.setFont(determineMultipleBookingsBinding.bookingsLeftText, "Poppins-Regular");
        fontProvider.setFont(determineMultipleBookingsBinding.bookingsLeftContent, "Poppins-Bold");
        fontProvider.setFont(determineMultipleBookingsBinding.foundMultipleBookingsTitle, "Poppins-Bold");
        fontProvider.setFont(departureDateBinding.departureDateText, "Poppins-Regular");
        // Both date rows open the same picker as a bottom sheet and pass the DateContexts name as
        // a key, which onDoneClicked uses to tell arrival from departure; the departure picker
        // reuses the arrival error string.
        arrivalDateBinding.rootView.setOnClickListener(v -> FragmentUtils.showBottomSheetFragment(SelectDateFragment.newInstance(DetermineBookingFragmentPresenter.DateContexts.Arrival.name(), getString(R.string.grab_selectArrival), getString(R.string.grab_arrivalError), presenter.grabModel.getHotelColor()), GrabDetermineBookingFragment.this.getChildFragmentManager()));
        departureDateBinding.rootView.setOnClickListener(v -> FragmentUtils.showBottomSheetFragment(SelectDateFragment.newInstance(DetermineBookingFragmentPresenter.DateContexts.Departure.name(), getString(R.string.grab_selectDepature), getString(R.string.grab_arrivalError), presenter.grabModel.getHotelColor()), getChildFragmentManager()));
        binding.searchButton.setOnClickListener(v -> onSearchClicked());
        // The page shown in the pager is confirmed first, so that booking's state is already
        // ReadyToClaim when the adapter's whole list is handed to claimBookings.
        determineMultipleBookingsBinding.addToTripsButton.setOnClickListener(v -> {
            onConfirmClicked(adapter.getCurrentPMSNumber());
            presenter.claimBookings(adapter.grabModels);
        });
        // In the not-found state this button opens booking-number entry for whatever list the
        // presenter currently holds in bookingsToGrab.
        bookingNotFoundBinding.addBookingToTripsButton.setOnClickListener(v -> addBookingNumberForBooking(presenter.bookingsToGrab));
        bookingNotFoundBinding.skipText.setOnClickListener(v -> onSkipGrabClicked());
        // Color.parseColor throws on a string it cannot parse; the catch keeps the default colors,
        // although the buttons colored before skipText may already have taken the new color.
        try {
            String hotelColorHex = presenter.grabModel.getHotelColor();
            if(!TextUtils.isBlank(hotelColorHex)) {
                binding.determineMultipleBookingsLayout.addToTripsButton.setColor(hotelColorHex);
                bookingNotFoundBinding.addBookingToTripsButton.setColor(hotelColorHex);
                multipleBookingsFoundBinding.pmsConfirmButton.setColor(hotelColorHex);
                binding.searchButton.setColor(hotelColorHex);
                bookingNotFoundBinding.skipText.setTextColor(Color.parseColor(hotelColorHex));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            // The cast throws if the host is not a BaseActivityView; the catch then just leaves
            // the support context and hotel details unset.
            BaseActivityView supportBaseActivityView = (BaseActivityView)getActivity();
            supportBaseActivityView.setSupportFeatureContext(SupportEnums.SupportFeatures.CheckIn.label);
            supportBaseActivityView.addAdditionalSupportInformation("Hotel", presenter.grabModel.getHotelName());
            supportBaseActivityView.addAdditionalSupportInformation("HotelId", presenter.grabModel.getHotelId());
        } catch(Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The cast is inside the try, so a host that is not a GrabActivityView is not notified
            // and the view still renders.
            GrabActivityView grabView = (GrabActivityView)getActivity();
            grabView.determineBookingFragmentRendered();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the date picker when the guest confirms; dateContextKey is the DateContexts name
     * given to newInstance. The chosen day is formatted twice: year-month-day digits for the
     * request and support data, and abbreviated month, day and year for display.
     */
    public void onDoneClicked(CalendarDay dateSelected, String dateContextKey) {
        try {
            if(dateSelected == null) {
                showError(Utils.getString(getContext(), R.string.rateHotelDialog_error));
                return;
            }
            String date = DateUtils.formatDate(dateSelected.getDate(), "yyyy-MM-dd");
            String displayDate = DateUtils.formatDate(dateSelected.getDate(), "MMM dd, yyyy");
            // valueOf throws IllegalArgumentException for a key that names no constant; the outer
            // catch absorbs it, so such a call changes nothing.
            DetermineBookingFragmentPresenter.DateContexts selectedDateContext = DetermineBookingFragmentPresenter.DateContexts.valueOf(dateContextKey);

            switch (selectedDateContext) {
                case Arrival:
                    logger.withMetricI((new HashMap<String, Integer>() {{
                        put("GrabDidEnterArrivalDate", 1);
                    }}));
                    presenter.arrivalDate = dateSelected.getDate();
                    setTextWithAnimation(bookingInformationBinding.arrivalContent, displayDate);
                    bookingInformationBinding.arrivalContent.setText(displayDate);
                    arrivalDateBinding.arrivalDateText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
                    arrivalDateBinding.arrivalDateText.setText(displayDate);
                    // For hotels where isAgReadyHotel is true, arrival alone is enough: the search
                    // starts at once with no booking number, and departure is never asked for.
                    if(presenter.isAgReadyHotel()) {

                        try {
                            ((BaseActivityView)getActivity()).addAdditionalSupportInformation("ArrivalTime", date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        presenter.grabBookingByHotelId(date, null);
                        return;
                    }

                    // For other hotels the flow moves on to departure by retitling the screen and
                    // revealing the departure row.
                    setNavbarTitle(Utils.getString(getContext(), R.string.grab_selectDepature));
                    binding.guidingText.setText(Utils.getString(getContext(), R.string.grab_departureDescription));
                    ((ConstraintLayout)departureDateBinding.getRoot()).setVisibility(View.VISIBLE);
                    break;
                case Departure:
                    logger.withMetricI((new HashMap<String, Integer>() {{
                        put("GrabDidEnterDepartureDate", 1);
                    }}));
                    // Once departure is set, booking-number entry appears with a hint marking it
                    // optional, and search is shown at once whether or not a number is typed.
                    presenter.departureDate = dateSelected.getDate();
                    setTextWithAnimation(bookingInformationBinding.departureContent, displayDate);
                    departureDateBinding.departureDateText.setText(displayDate);
                    departureDateBinding.departureDateText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
                    showPMS();
                    binding.searchButton.setVisibility(View.VISIBLE);
                    enterPmsBinding.enterBookingNumber.setHint(applicationContext.getString(R.string.grab_enterBookingNumberOptional));
                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInformationAdded(User user) {
        // Pops the information fragment that showUserInformation added to the child back stack.
        getChildFragmentManager().popBackStack();

        try {
            ((GrabActivityView)getActivity()).showNavbarClose(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The summary is filled from the new user before presenter.user is replaced, and the next
        // step depends on the hotel type.
        setupView(user, presenter.grabModel);
        presenter.user = user;
        // Ready hotels search again using the arrival date the presenter already holds in
        // enteredArrivalDate; other hotels start date selection.
        if(presenter.isAgReadyHotel()) {
            presenter.grabBookingByHotelId(presenter.enteredArrivalDate, null);
        } else {
            showArrivalDate();
        }
    }

    @Override
    public void addBookingNumberForBooking(List<DetermineGrabResponseModel> responseModels) {
        // With no activity, or one that is finishing, there is no host for the bottom sheet, so
        // nothing is shown.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        GrabEnterBookingNumberFragment grabEnterBookingNumberFragment = new GrabEnterBookingNumberFragment(this);
        Bundle bundle = new Bundle();
        // The booking list goes into bookingsDb storage under a fixed key, not into the Bundle;
        // only the hotel color travels as an argument.
        bookingsDb.db.putData("GRAB_BOOKING_LISTGrabModelKey", responseModels);
        bundle.putString("HotelColorKey", presenter.grabModel.getHotelColor());
        grabEnterBookingNumberFragment.setArguments(bundle);
        FragmentUtils.showBottomSheetFragment(grabEnterBookingNumberFragment, getChildFragmentManager());
    }

    @Override
    public void onPMSComparedSuccessfully(List<DetermineGrabResponseModel> completeBookingList) {
        // Called by the presenter after comparePMSNumbers matches; the refreshed complete list
        // replaces what the pager shows.
        this.logger.withMetricI((new HashMap<String, Integer>() {{
            put("GrabDidUpdateBookingWithPmsNumber", 1);
        }}));
        showFoundBookings(completeBookingList);
    }

    @Override
    public void showFoundBookings(List<DetermineGrabResponseModel> bookingsToGrab) {
        // Add-to-trips starts disabled; setupBookingsLeftToVerify enables it only when no booking
        // is left in the MissingPmsNumber state.
        determineMultipleBookingsBinding.addToTripsButton.setEnabled(false);
        binding.errorText.setVisibility(View.GONE);
        // Picks plural or singular text: two or more bookings get the plural title and button
        // text, one booking gets the singular.
        if(bookingsToGrab.size() > 1) {
            bookingNotFoundBinding.addBookingToTripsButton.setButtonText(Utils.getString(getContext(), R.string.grab_grabBookings));
            determineMultipleBookingsBinding.foundMultipleBookingsTitle.setText(Utils.getString(getContext(), R.string.grab_multipleBookingsTitle));
        } else {
            bookingNotFoundBinding.addBookingToTripsButton.setButtonText(Utils.getString(getContext(), R.string.grab_grabBooking));
            determineMultipleBookingsBinding.foundMultipleBookingsTitle.setText(Utils.getString(getContext(), R.string.grab_foundYourBooking));
        }
        setupBookingsLeftToVerify(bookingsToGrab);
        // Every other section is hidden, so only the found-bookings pager remains on screen.
        determineMultipleBookingsBinding.getRoot().setVisibility(View.VISIBLE);
        bookingNotFoundBinding.getRoot().setVisibility(View.GONE);
        arrivalDateBinding.getRoot().setVisibility(View.GONE);
        binding.searchButton.setVisibility(View.GONE);
        binding.guidingText.setVisibility(View.GONE);
        enterPmsBinding.getRoot().setVisibility(View.GONE);
        multipleBookingsFoundBinding.getRoot().setVisibility(View.GONE);
        bookingInformationBinding.getRoot().setVisibility(View.GONE);
        // The first call builds the adapter with the hotel color; later calls swap in the new
        // list, re-sort it and notify, keeping the same adapter instance.
        if(adapter == null) {
            adapter = new GrabViewPagerAdapter(bookingsToGrab, this, this.applicationContext, presenter.grabModel.getHotelColor());
        } else {
            adapter.grabModels = bookingsToGrab;
            adapter.sortBookings();
            adapter.notifyDataSetChanged();
        }

        // The adapter and the indicator are set on each call so the circle indicator follows the
        // current page count.
        determineMultipleBookingsBinding.multipleBookingsViewpager.setAdapter(adapter);
        determineMultipleBookingsBinding.circleIndicator.setViewPager(determineMultipleBookingsBinding.multipleBookingsViewpager);
        // Benefits come from the first booking only, so the list must hold at least one entry; at
        // most two benefits are shown, and a benefit layout is never hidden here once shown.
        DetermineGrabResponseModel booking = bookingsToGrab.get(0);
        if(!Utils.isCollectionEmpty(booking.getAeroGuestBenefits())) {
            determineMultipleBookingsBinding.benefitOneLayout.setVisibility(View.VISIBLE);
            GrabUtils.setFeature(determineMultipleBookingsBinding.avoidPaperworkText, determineMultipleBookingsBinding.avoidPaperworkImage, booking.getAeroGuestBenefits().get(0), this.applicationContext);
            if(booking.getAeroGuestBenefits().size() > 1) {
                determineMultipleBookingsBinding.benefitTwoLayout.setVisibility(View.VISIBLE);
                GrabUtils.setFeature(determineMultipleBookingsBinding.curatedExperiencesText, determineMultipleBookingsBinding.curatedExperiencesImage, booking.getAeroGuestBenefits().get(1), this.applicationContext);
            }
        }
    }

    public void showBookingNotFound() {
        setNavbarTitle(Utils.getString(getContext(), R.string.grab_foundBookingFailed));
        binding.guidingText.setVisibility(View.GONE);
        arrivalDateBinding.getRoot().setVisibility(View.GONE);
        ((ConstraintLayout)departureDateBinding.getRoot()).setVisibility(View.GONE);
        setTextWithAnimation(bookingInformationBinding.bookingNoContent, enterPmsBinding.enterBookingNumber.getText().toString());
        binding.searchButton.setVisibility(View.GONE);
        binding.bookingNotFoundLayout.getRoot().setVisibility(View.VISIBLE);
        binding.enterPmsLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void notMyBooking(final DetermineGrabResponseModel responseModel) {
        // A detached fragment has no context for building the dialog, so the request is dropped.
        if(!isAdded()) {
            return;
        }

        ConfirmationDialog.Builder confirmationDialog = new ConfirmationDialog.Builder(getContext(), fontProvider);
        confirmationDialog.image = Utils.getDrawable(getContext(), R.drawable.ic_question_mark_circle);
        confirmationDialog.title = Utils.getString(getContext(), R.string.grab_notMyBookingConfirmation);
        confirmationDialog.confirmationText = Utils.getString(getContext(), R.string.common_confirm);
        confirmationDialog.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
                    @Override
                    public void onActionConfirmed() {
                        if (adapter != null) {
                            logger.withMetricI((new HashMap<String, Integer>() {{
                                put("GrabDidClickNotMyBooking", 1);
                            }}));
                            // The booking is removed from the adapter's list by equals, and the
                            // remaining list is counted again, which can enable add-to-trips once
                            // every booking left is verified.
                            adapter.grabModels.remove(responseModel);
                            adapter.notifyDataSetChanged();
                            setupBookingsLeftToVerify(adapter.grabModels);
                        }
                    }

                    @Override
                    public void onActionSkipped() {

                    }
                };
        confirmationDialog.show();
    }

    /**
     * Counts the bookings whose state string equals MissingPmsNumber. For example, three bookings
     * with two missing numbers show the plural text for two, and the button stays as it was. With
     * none missing, the label and count become invisible, keeping their space, and add-to-trips is
     * enabled.
     */
    public void setupBookingsLeftToVerify(List<DetermineGrabResponseModel> bookingsToGrab) {
        // The button text follows the list size: plural for two or more bookings, singular
        // otherwise.
        if (bookingsToGrab.size() > 1) {
            determineMultipleBookingsBinding.addToTripsButton.setButtonText(Utils.getString(getContext(), R.string.grab_grabBookings));
        } else {
            determineMultipleBookingsBinding.addToTripsButton.setButtonText(Utils.getString(getContext(), R.string.grab_grabBooking));
        }
        int bookingsLeftToVerify = 0;
        for (DetermineGrabResponseModel grab : bookingsToGrab) {
            if (grab.getBookingState().equals(DetermineGrabResponseModel.BookingStates.MissingPmsNumber.name())) {
                bookingsLeftToVerify++;
            }
        }
        if (bookingsLeftToVerify > 0) {
            // The count is passed along with the plurals resource, so the text matches the number
            // of bookings still to verify.
            determineMultipleBookingsBinding.bookingsLeftContent.setText(Utils.getQuantityString(getContext(), R.plurals.bookings, bookingsLeftToVerify));
        } else {
            determineMultipleBookingsBinding.bookingsLeftText.setVisibility(View.INVISIBLE);
            determineMultipleBookingsBinding.bookingsLeftContent.setVisibility(View.INVISIBLE);
            determineMultipleBookingsBinding.addToTripsButton.setEnabled(true);
        }
    }

    /**
     * Called with the PMS number of the page on screen; pms must not be null, since equals is
     * called on it.
     */
    public void onConfirmClicked(String pms) {
        this.logger.withMetricI((new HashMap<String, Integer>() {{
            put("GrabDidUpdateBookingWithPmsNumber", 1);
        }}));

        try {
            ((BaseActivityView)getActivity()).addAdditionalSupportInformation("PMSNumber", pms);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Mark the first booking with a matching PMS number as ready to claim
        DetermineGrabResponseModel current = null;
        for (DetermineGrabResponseModel model : adapter.grabModels) {
            if (pms.equals(model.getPMSBookingNumber())) {
                model.setBookingState(DetermineGrabResponseModel.BookingStates.ReadyToClaim.name());
                current = model;
                break;
            }
        }
        // The list is re-sorted after the state change, and indexOf then finds the booking's new
        // position so the pager can jump to it.
        adapter.sortBookings();
        adapter.notifyDataSetChanged();
        int index = adapter.grabModels.indexOf(current);
        determineMultipleBookingsBinding.multipleBookingsViewpager.setCurrentItem(index);
        setupBookingsLeftToVerify(adapter.grabModels);
    }

    @Override
    public void showGrabedSuccess() {
        // The cast is inside the try, so a host that is not a GrabActivityView shows no success
        // screen.
        try {
            ((GrabActivityView)getActivity()).showGrabbedSuccessfully();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUserInformation() {
        try {
            GrabActivityView grabActivityView = (GrabActivityView)getActivity();
            // The navbar close button is shown while the information form is open;
            // onInformationAdded hides it again.
            grabActivityView.showNavbarClose(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.logger.withMetricI((new HashMap<String, Integer>() {{
            put("GrabWasPresentedWithUserInformation", 1);
        }}));
        Bundle bundle = new Bundle();
        // The information screen receives the hotel color as an argument and reports back through
        // its listener field, which is set to this fragment.
        bundle.putString("HotelColorKey", this.presenter.grabModel.getHotelColor());
        GrabInformationFragment grabInformationFragment = new GrabInformationFragment();
        grabInformationFragment.setArguments(bundle);
        grabInformationFragment.listener = this;
        // The information fragment is added over determine_booking_frame_layout, not swapped in,
        // so this fragment's views stay beneath it. Fades are set for enter and exit only, with no
        // pop animations.
        FragmentTransaction transition = getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0)
                .add(R.id.determine_booking_frame_layout, grabInformationFragment, null);
        // The back stack entry lets onInformationAdded pop the form; commitAllowingStateLoss lets
        // the commit run even after state has been saved, at the cost of it not being restored.
        transition.addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void setupView(User user, GrabBookingResponseModel grabModel) {
        // The last name is appended only when it is not blank: first name X and last name Y give
        // "X Y", while a blank last name gives just "X".
        String nameContent = user.getFirstName();
        if(!TextUtils.isBlank(user.getLastName())) {
            nameContent += " " + user.getLastName();
        }
        bookingInformationBinding.nameContent.setText(nameContent);
        // Phone and email are set only when present; otherwise the fields keep the text they
        // already had.
        if(!TextUtils.isBlank(user.getPhoneNumber())) {
            bookingInformationBinding.phoneNumberContent.setText(user.getPhoneNumber());
        }

        if(!TextUtils.isBlank(user.getCurrentEmail())) {
            bookingInformationBinding.emailContent.setText(user.getCurrentEmail());
        }

        if(!TextUtils.isBlank(grabModel.getGrabImageUrl())) {
            String imageUrl = grabModel.getGrabImageUrl();
            // The load is tied to this fragment's lifecycle, and the profile image is shown both
            // while loading and if the load fails.
            Glide.with(this).load(imageUrl).placeholder(R.drawable.ic_profile_image).error(R.drawable.ic_profile_image).transition(DrawableTransitionOptions.withCrossFade()).into(bookingInformationBinding.logo);
        }

    }

    public void setTextWithAnimation(final TextView view, final String text) {
        // The animation starts and the new text is set at once, so the curtain effect plays over
        // the new value.
        final Animation animation = AnimationUtils.loadAnimation(applicationContext, R.anim.curtain_effect_from_left);
        view.startAnimation(animation);
        view.setText(text);
    }

    @Override
    public void showPMSError() {
        // Search is enabled again so the guest can retry, and the guiding text gives way to the
        // error text.
        binding.searchButton.setEnabled(true);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.guidingText.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // Besides the base error display, the loader is hidden and search is enabled again so a
        // failed request can be retried.
        super.showError(error);
        hideLoading();
        binding.searchButton.setEnabled(true);
    }

    @Override
    public void showGenericGrabError() {
        // A detached fragment has no context for the dialog, so the error is dropped.
        if(!isAdded()) {
            return;
        }

        ConfirmationDialog.Builder confirmationDialog = new ConfirmationDialog.Builder(getContext(), fontProvider);
        confirmationDialog.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
        confirmationDialog.title = Utils.getString(getContext(), R.string.grab_genericErrorDescription);
        confirmationDialog.confirmationText = Utils.getString(getContext(), R.string.common_tryAgainLater);
        confirmationDialog.confirmationDialogListener = new ConfirmationDialog.IConfirmationDialogListener() {
                    @Override
                    public void onActionConfirmed() {
                        // Confirming sends the host back to its trips list; skipping just closes
                        // the dialog.
                        try {
                            GrabActivityView grabView = (GrabActivityView)getActivity();
                            grabView.showTripsList(false);
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onActionSkipped() {

                    }
                };
        confirmationDialog.show();
        // Search is enabled again whatever the guest chooses in the dialog.
        binding.searchButton.setEnabled(true);
    }

    @Override
    public void showArrivalDate() {
        // Any loader is cleared, and the arrival row and its guiding text are shown.
        hideLoading();
        setNavbarTitle(Utils.getString(getContext(), R.string.grab_selectArrival));
        binding.guidingText.setText(Utils.getString(getContext(), R.string.grab_arrivalDescription));
        arrivalDateBinding.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        binding.loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.loader.setVisibility(View.GONE);
    }

    /**
     * The cast is inside the try, so a host that is not a GrabActivityView simply keeps its title.
     */
    public void setNavbarTitle(String title) {
        try {
            ((GrabActivityView)getActivity()).setNavBarBody(title);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideBookingFound() {
        multipleBookingsFoundBinding.getRoot().setVisibility(View.GONE);
        determineMultipleBookingsBinding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showPMS() {
        // The trace starts on each call and stops when the done key is pressed or search is
        // clicked.
        tracer.myTrace.start();
        setNavbarTitle(Utils.getString(getContext(), R.string.grab_enterBookingNumber));
        // The initial text watcher shows the search button once a booking number is entered.
        if(presenter.hasTextWatcher == false) {
            enterPmsBinding.enterBookingNumber.addTextChangedListener(initialPMSTextWatcher);
            presenter.hasTextWatcher = true;
        }
        // Each call installs a new editor listener, replacing the one before.
        enterPmsBinding.enterBookingNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    tracer.stop();
                    // Compare against already found bookings if there are any, otherwise search again.
                    if(!presenter.isAgReadyHotel()) {
                        showBookingNotFound();
                    } else if(!Utils.isCollectionEmpty(presenter.bookingsToGrab)) {
                        presenter.comparePMSNumbers(enterPmsBinding.enterBookingNumber.getText().toString());
                    } else {
                        onSearchClicked();
                    }
                    Utils.hideKeyboard(applicationContext, enterPmsBinding.enterBookingNumber);
                    handled = true;
                }
                return handled;
            }
        });

        binding.guidingText.setText(Utils.getString(getContext(), R.string.grab_bookingNumberDescription));
        enterPmsBinding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showMultipleBookingsFound() {
        // The confirm button stays disabled until the new watcher below sees at least one
        // character.
        multipleBookingsFoundBinding.pmsConfirmButton.setEnabled(false);

        // showPMS may add the initial watcher; it is removed right after, so only the
        // confirm-button watcher reacts to typing here.
        showPMS();

        enterPmsBinding.enterBookingNumber.removeTextChangedListener(initialPMSTextWatcher);
        presenter.hasTextWatcher = false;

        enterPmsBinding.enterBookingNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                multipleBookingsFoundBinding.pmsConfirmButton.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        multipleBookingsFoundBinding.getRoot().setVisibility(View.VISIBLE);
        // The plural title is used only when the presenter holds two or more bookings; an empty or
        // single list gets the singular title.
        if (!Utils.isCollectionEmpty(presenter.bookingsToGrab) && presenter.bookingsToGrab.size() > 1) {
            multipleBookingsFoundBinding.multipleBookingsTitle.setText(Utils.getString(getContext(), R.string.grab_multipleBookingsTitle));
        } else {
            multipleBookingsFoundBinding.multipleBookingsTitle.setText(Utils.getString(getContext(), R.string.grab_foundYourBooking));
        }
        binding.bookingNotFoundLayout.getRoot().setVisibility(View.GONE);
        binding.searchButton.setVisibility(View.GONE);
        // The typed number is compared against bookings already found; on a match the presenter
        // answers through onPMSComparedSuccessfully.
        multipleBookingsFoundBinding.pmsConfirmButton.setOnClickListener(v -> {
            presenter.comparePMSNumbers(enterPmsBinding.enterBookingNumber.getText().toString());
        });
    }

    /**
     * Kept as one final instance so showMultipleBookingsFound can remove the same object that
     * showPMS added.
     */
    public final TextWatcher initialPMSTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For hotels that are not ready the watcher does nothing, leaving search as
            // onDoneClicked set it, which is visible.
            if (!presenter.isAgReadyHotel()) {
                return;
            }

            // Search appears only while the field holds text: typing one character shows it, and
            // clearing the field hides it again.
            if(s.length() > 0) {
                binding.searchButton.setVisibility(View.VISIBLE);
            } else {
                binding.searchButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Stops the trace, logs the attempt and dismisses the keyboard before acting. Ready hotels
     * search with the stored arrival date and the typed number, which can be an empty string.
     * Other hotels never search: the tracer records whether the field was empty, then the
     * not-found screen is shown.
     */
    public void onSearchClicked() {
        tracer.stop();
        this.logger.withMetricI((new HashMap<String, Integer>() {{
            put("GrabDidEnterPmsNumber", 1);
        }}));
        Activity activeActivity = this.getActivity();
        if (activeActivity != null && activeActivity.getCurrentFocus() != null) {
            activeActivity.getCurrentFocus().clearFocus();
        }
        // Focus moves to the top-level view so the booking field loses it before the keyboard is
        // hidden.
        binding.topLevelView.requestFocus();
        Utils.hideKeyboard(getActivity());
        if(presenter.isAgReadyHotel()) {
            presenter.grabBookingByHotelId(presenter.enteredArrivalDate, enterPmsBinding.enterBookingNumber.getText().toString());
        } else {
            if (enterPmsBinding.enterBookingNumber.getText().toString().isEmpty()) {
                tracer.increment("GrabBookingNumberWasEmpty");
            } else {
                tracer.increment("GrabBookingNumberWasFilledOut");
            }
            showBookingNotFound();
        }
    }

    /**
     * Skipping logs a metric and finishes the whole host activity, not just this fragment.
     */
    public void onSkipGrabClicked() {
        this.logger.withMetricI((new HashMap<String, Integer>() {{
            put("GrabDidSkipGrab", 1);
        }}));

        if (this.getActivity() != null) this.getActivity().finish();
    }
}
