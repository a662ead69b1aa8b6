/*
 * Shows one bookable hotel room and lets the user book it. onCreateView reads the hotel, room and
 * room images from BookAStayDb using keys from the fragment arguments, and reads the user's saved
 * filter from Preferences. It hands them to BookAStayRoomPresenter, then either fills the page
 * through initView and initImages or shows an error dialog. The presenter reaches this fragment
 * through getView() to call methods such as showBreakfast, showLoading and showPayment, and the
 * book button goes through handleSelectClicked. pageNr, the current image index, is shared between
 * the image pager and the full-screen gallery launch.
 */
package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookAStayRoomFragmentBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity;
import ag.app.android.view.Components.Hotelbeds.Stepper;
import ag.app.android.view.Hotel.Dashboard.Info.InfoImageViewPagerAdapter;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, so each view method here may be called by the presenter once
 * attachView has run in onCreateView and until detachView runs in onDestroy.
 */
public class BookAStayRoomFragment extends BaseFragment implements BookAStayRoomView, Stepper.StepperListener {

    @Inject
    public Context context;
    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public BookAStayDb bookAStayDb;
    @Inject
    public HotelDb hotelDb;

    @Inject
    public BookAStayRoomPresenter presenter;

    public InfoImageViewPagerAdapter pagerAdapter;
    /**
     * Index of the image shown in the pager. The page listener writes it, and showRoomImages reads
     * it so the gallery opens on the same picture.
     */
    public int pageNr;
    public IBookAStayRoomFragment listener;
    public RoomDetailListAdapter roomDetailsAdapter;
    public BookAStayFilter bookAStayFilter;
    /**
     * Set true when any available rate is "FreeCancellation". Nothing in this class sets it back
     * to false, so it stays true for the life of the fragment.
     */
    public boolean fc = false;

    public BookAStayRoomFragmentBinding binding;

    public ActivityResultLauncher<Intent> showRoomImages;

    public BookAStayRoomFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BookAStayRoomFragmentBinding.inflate(inflater, container, false);

        ((AeroGuestApplication)getActivity().getApplication()).component.inject(this);

        // The hotel, room and image keys all come from the fragment arguments, so the fragment
        // must be created with a bundle holding them or getArguments() returns null.
        BookAStayHotel hotel = bookAStayDb.getHotel(getArguments().getString("hotel"));

        bookAStayDb.getHotelContent(getArguments().getString("content"));

        Room room = null;
        // A failed read is ignored and leaves room null. The presenter code below then swaps in an
        // empty Room.
        try {
            room = (Room) bookAStayDb.db.getData("room" + getArguments().getString("room"), Room.class);
        } catch (Exception e) {
        }
        RoomImageContainer loadedImages = null;
        // As with the room, a failed read leaves the images null. That hides nothing here, but it
        // turns the image click into a no-op.
        try {
            loadedImages = (RoomImageContainer) bookAStayDb.db.getData("roomImages" + getArguments().getString("roomImages"), RoomImageContainer.class);
        } catch (Exception e) {
        }
        RoomImageContainer roomImages = loadedImages;

        // The filter is stored per user, so the current user must be set in Preferences before
        // this page opens.
        bookAStayFilter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());

        fontProvider.setPoppinsRegular(binding.fragmentContent);
        fontProvider.setPoppinsRegular(binding.bookingButtonBotText);
        fontProvider.setPoppinsBold(binding.roomDetailsHeader);
        fontProvider.setPoppinsBold(binding.roomAvailable);
        fontProvider.setPoppinsBold(binding.roomIncluded);
        fontProvider.setPoppinsBold(binding.bookingButtonTopText);
        fontProvider.setPoppinsBold(binding.bookAStayRoomBreakfastAvailable);
        fontProvider.setPoppinsBold(binding.bookAStayRoomBreakfastIncluded);
        fontProvider.setPoppinsBold(binding.bookAStayRoomRateCancellation);
        fontProvider.setPoppinsBold(binding.roomCancellationPoliciesText);
        fontProvider.setPoppinsBold(binding.chooseRoomPrice);

        // Closing leaves the whole hosting activity, not just this fragment.
        binding.navBar.setOnCloseButtonClickedListener(v -> getActivity().finish());

        //SET ROOM COUNT
        Stepper roomCountStepper = binding.roomCountStepper;
        roomCountStepper.listener = this;
        // The stepper starts at the number of rooms in the filter; for example, a filter with two
        // room entries shows 2.
        roomCountStepper.setValue(bookAStayFilter.getRoomFilterList().size());

        roomCountStepper.getValue();
        // The view must be attached before the checks below, because every callback goes through
        // presenter.getView().
        presenter.attachView(this);
        presenter.hotel = hotel;
        presenter.room = room;
        presenter.bookAStayFilter = bookAStayFilter;
        if (presenter.isViewAttached()) {
            if (presenter.room == null) {
                // Both the local room and the presenter's room are replaced with an empty Room.
                // This keeps later calls from dereferencing null, and the book button then passes
                // this empty room.
                room = presenter.room = new Room();
            }
            // A minimum rate of exactly 0.0 counts as no rate. In that case the error dialog opens
            // instead of the details.
            if (room.getMinRate() != 0.0) {
                presenter.getView().initView(presenter.hotel == null ? new BookAStayHotel() : presenter.hotel,
                        presenter.room == null ? new Room() : presenter.room,
                        presenter.bookAStayFilter == null ? new BookAStayFilter() : presenter.bookAStayFilter);
                if (roomImages != null) {
                    presenter.getView().initImages(roomImages.getRoomImages());
                }
            } else if (presenter.isViewAttached()) {
                presenter.getView().rateNotAvailable();
            }
            // showBreakfast runs once per include up to the first breakfast one, so a later include
            // does not undo it; an empty list, or the empty room above, makes no call.
            if (room.getBaseRateInformation() != null) {
                for (String include : room.getBaseRateInformation().getIncludes()) {
                    boolean breakfast = include.equals("BB") || include.equals("HB") || include.equals("FB")
                            || include.equals("CB") || include.equals("DB");
                    presenter.getView().showBreakfast(breakfast);
                    if (breakfast) break;
                }
            }
        }

        // These policy and conditions sections are hidden each time the view is created, after the
        // details have been filled.
        binding.roomCancellationPoliciesText.setVisibility(View.GONE);
        binding.bookingConditionsLayout.setVisibility(View.GONE);
        binding.roomBookingConditionsText.setVisibility(View.GONE);
        binding.roomBookingConditionsLoader.setVisibility(View.GONE);
        binding.roomCancellationPolicies.setVisibility(View.GONE);
        binding.roomFacilitiesPoliciesLayout.setVisibility(View.GONE);

        //BOOK ROOM BUTTON
        binding.hotelBookRoomButton.setOnClickListener(v -> {
            // This passes the presenter's hotel and room, which may be the empty Room made above,
            // along with the fragment's filter.
            presenter.handleSelectClicked(presenter.hotel, presenter.room, bookAStayFilter);
        });

        binding.hotelImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(presenter.isViewAttached()) {
                    // Both the container and its list must be present. Otherwise a tap on the
                    // pager does nothing.
                    if (roomImages != null && roomImages.getRoomImages() != null) {
                        presenter.getView().showRoomImages(new PropertyImages(roomImages.getRoomImages()));
                    }
                }
            }
        });

        // The launcher is registered while the view is being created, before the fragment starts,
        // as the Activity Result API requires. Its callback ignores the result.
        showRoomImages=registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                });

        return binding.rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from calling view methods after the fragment is
        // destroyed.
        presenter.detachView();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The support context is set again on each resume, so returning from the gallery or
        // payment restores it to the booking and room-configuration values.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Book.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RoomConfiguration.name());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 431 and non-null data is acted on. The
        // bookingId, HotelId and hotelUniverseDialogType extras are copied into the host
        // activity's result, aimed at HotelUniverseActivity, and the activity then finishes.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 431)
            {
                if (data != null) {
                    Intent returnIntent = new Intent(getActivity(), HotelUniverseActivity.class);
                    returnIntent.putExtra("bookingId", data.getStringExtra("bookingId"));
                    returnIntent.putExtra("HotelId", data.getStringExtra("HotelId"));
                    returnIntent.putExtra("hotelUniverseDialogType", data.getStringExtra("hotelUniverseDialogType"));

                    getActivity().setResult(Activity.RESULT_OK, returnIntent);
                    getActivity().finish();
                }


            }
        }
    }

    //region *** VIEW ***

    @Override
    public void showError(String message) {
        // The booking-button loader is hidden first, so the button text is back before the error
        // appears.
        hideLoading();
        super.showError(message);
    }

    @Override
    public void initImages(List<String> roomImages)
    {
        // With no images, the whole image area is hidden.
        if (!Utils.isCollectionEmpty(roomImages)) {
            pagerAdapter = new InfoImageViewPagerAdapter(roomImages, (BaseActivity)getActivity());
            binding.hotelImages.setAdapter(pagerAdapter);
            binding.hotelImages.setCurrentItem(pageNr);

            // The two indicators read as position and total; with 5 images and pageNr 0 they show
            // " 1" and " / 5 ".
            binding.viewPagerSizeIndicator.setText(String.format(" / %s ", pagerAdapter.getCount()));
            binding.viewPagerCountIndicator.setText(" " + String.format("%s", pageNr + 1));

            // A new listener is added each time initImages runs with images.
            binding.hotelImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // The position given to onPageScrolled is the leftmost visible page. While
                    // dragging from page 2 toward page 3, the counter shows 3 until the drag
                    // settles.
                    binding.viewPagerCountIndicator.setText(" " + String.format("%s", i + 1));
                    pageNr = i;
                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } else {
            binding.imageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(BookAStayHotel hotel, Room room, BookAStayFilter bookAStayFilter) {
        if (room.getName() != null) {
            binding.roomDetailsHeader.setText(room.getName());
        }
        binding.roomDetailsRoomNumber.setVisibility(View.GONE);
        // Check-in and check-out are shown in a form such as "Mon Jan 6, 2025". Both times are
        // passed as null.
        binding.roomCheckInOutLayout.setupBooking(DateUtils.formatDate(bookAStayFilter.getCheckInDate(), "EEE MMM d, yyyy"), null, DateUtils.formatDate(bookAStayFilter.getCheckOutDate(), "EEE MMM d, yyyy"), null);
        binding.bookingButtonTopText.setText(Utils.getString(getContext(), R.string.bookAStay_chooseRoomType));
        if (room.getName() != null) {
            binding.bookingButtonBotText.setText(room.getName());
        }
        // Callers must pass a room whose base rate information is set, since it is read here
        // without a check.
        if (room.getBaseRateInformation().getConvertedMinRate() > 0) {
            double price = room.getConvertedMinRate();
            // The price is rounded up before formatting, so a converted minimum of 123.2 shows as
            // "USD 124" when the hotel's prioritized currency is USD.
            binding.chooseRoomPrice.setText(String.format("%s %.0f", hotel.getPrioritizedCurrency(), Math.ceil(price)));
        } else {
            binding.chooseRoomPrice.setText(Utils.getString(getContext(), R.string.common_error));
        }

        ArrayList<String> availableFacilities = new ArrayList<>();

        for (String rate : room.getRateAvailableList()){

            // Each rate sets the same view until a breakfast rate shows it, so a later rate does
            // not hide it again; an empty list leaves it unchanged. showBreakfast below hides this
            // view when breakfast is included.
            switch (rate) {
                case "BB":
                case "HB":
                case "FB":
                case "CB":
                case "DB":
                    binding.bookAStayRoomBreakfastAvailable.setVisibility(View.VISIBLE);
                    break;

                default:
                    binding.bookAStayRoomBreakfastAvailable.setVisibility(View.GONE);
            }
            if (binding.bookAStayRoomBreakfastAvailable.getVisibility() == View.VISIBLE) break;
        }

        // A single "FreeCancellation" entry anywhere in the rates is enough. The loop stops at the
        // first one.
        for (String rate : room.getRateAvailableList()){

            if (rate.equals("FreeCancellation")) {
                fc = true;
                break;
            }
        }

        // The base rate's own free cancellation takes priority and shows the rate-cancellation
        // label. Failing that, a free-cancellation rate shows the "available" label; otherwise
        // both are hidden.
        if(room.getBaseRateInformation().isFreeCancellation())
        {
            binding.bookAStayRoomRateCancellation.setVisibility(View.VISIBLE);
            binding.bookAStayRoomCancellationAvailable.setVisibility(View.GONE);
        }
        else if(fc)
        {
            binding.bookAStayRoomRateCancellation.setVisibility(View.GONE);
            binding.bookAStayRoomCancellationAvailable.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.bookAStayRoomRateCancellation.setVisibility(View.GONE);
            binding.bookAStayRoomCancellationAvailable.setVisibility(View.GONE);
        }

        // The flag ends true at the first breakfast include and false otherwise. An empty include
        // list leaves it false.
        boolean breakfastFound = false;
        for (String include : room.getBaseRateInformation().getIncludes()){

            switch (include) {
                case "BB":
                case "HB":
                case "FB":
                case "CB":
                case "DB":
                    breakfastFound = true;
                    break;

                default:
                    breakfastFound = false;
            }

            if(breakfastFound){
                break;
            }
        }

        showBreakfast(breakfastFound);

        roomDetailsAdapter = new RoomDetailListAdapter(availableFacilities, fontProvider, context);
        binding.roomDetailList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.roomDetailList.setAdapter(roomDetailsAdapter);

        // One room left gets its own message. Any count up to 3, including 0, uses the counted
        // message, so 0 shows it with 0. Counts above 3 hide the bubble.
        if (room.getRoomsLeft() == 1) {
            binding.bubbleText.setText(Utils.getString(getContext(), R.string.bookAStay_onlyOneRoomLeft));
        } else if (room.getRoomsLeft() <= 3) {
            binding.bubbleText.setText(Utils.getString(getContext(), R.string.bookAStay_onlyRoomsLeft, room.getRoomsLeft()));
        } else {
            binding.bubbleText.setVisibility(View.GONE);
        }

        // Only GONE counts here. When showBreakfast has made the breakfast-available label
        // INVISIBLE, the availability row and divider stay visible.
        if(binding.bookAStayRoomCancellationAvailable.getVisibility() == View.GONE &&
                binding.bookAStayRoomBreakfastAvailable.getVisibility() == View.GONE)
        {
            binding.roomAvailabilityLayout.setVisibility(View.GONE);
            binding.availableDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBreakfast(boolean show)
    {
        if (show)
        {
            binding.bookAStayRoomBreakfastIncluded.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the label's space and keeps the availability row
            // from being hidden at the end of initView.
            binding.bookAStayRoomBreakfastAvailable.setVisibility(View.INVISIBLE);
        }
        else
        {
            binding.bookAStayRoomBreakfastIncluded.setVisibility(View.GONE);
            // "Available" stays as the rates set it in initView.
        }
    }

    @Override
    public void showRoomImages(PropertyImages propertyImages)
    {
        // The images travel through hotelDb rather than the intent, so they are stored, with the
        // starting index, before the gallery is launched.
        propertyImages.setImageNumber(pageNr);
        hotelDb.storePropertyImages(propertyImages);
        Intent intent = new Intent(getActivity(), PropertyImagesActivity.class);

        // The pager is the shared element under the transition name "images", so the gallery
        // animates out of it.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), binding.hotelImages, "images");

        showRoomImages.launch(intent,options);
    }

    @Override
    public void rateNotAvailable() {
        Context activity = getActivity();
        Dialog d = new Dialog(activity);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside does not close the dialog; the OK button dismisses it.
        d.setCanceledOnTouchOutside(false);
        d.setContentView(R.layout.hotelbeds_booking_completed_dialog);

        // Dialog takes 82% of the screen in both directions
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.82);
        // The size comes from the screen, not the layout; for example, a 1080-pixel-wide screen
        // gives a width of 885, since 885.6 is truncated.
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.82);
        d.getWindow().setLayout(width, height);

        TextView title = (TextView) d.findViewById(R.id.title);
        TextView infoText = (TextView) d.findViewById(R.id.info_text);
        TextView buttonText = (TextView) d.findViewById(R.id.button_text);
        CardView okButton = (CardView) d.findViewById(R.id.ok_button);
        title.setText(getString(R.string.common_error));
        infoText.setText(getString(R.string.hotelUniverse_reservationFailedInfo));
        buttonText.setText(getString(R.string.hotelUniverse_continueReservation));
        okButton.setOnClickListener(v -> d.dismiss());

        d.show();
    }

    /**
     * The room is reserved: its bill is paid over this page; the payment's result hands back to
     * the screen hosting both (HotelBedsView).
     */
    @Override
    public void showPayment(Bill bill) {
        // Because the transaction is on the back stack, Back returns to this room page. It is
        // committed allowing state loss, so it still goes through after the activity has saved its
        // state, but it may be lost if that state is restored.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
                .replace(R.id.hotelbeds_fragment_layout, PaymentFragment.newInstance(bill.getBookingId(), bill.getId()))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        // The texts are made INVISIBLE rather than GONE, so the button keeps its size while the
        // loader spins.
        binding.bookingButtonTopText.setVisibility(View.INVISIBLE);
        binding.bookingButtonBotText.setVisibility(View.INVISIBLE);
        binding.bookingButtonLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // This is the reverse of showLoading, and showError also calls it.
        binding.bookingButtonTopText.setVisibility(View.VISIBLE);
        binding.bookingButtonBotText.setVisibility(View.VISIBLE);
        binding.bookingButtonLoader.setVisibility(View.GONE);
    }


    //endregion

    public interface IBookAStayRoomFragment {
    }
}
