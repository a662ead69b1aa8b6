package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.BaseRateInfo;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelbedsInfoFragmentBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.BookAStay.DateFilterSheetFragment;
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity;
import ag.app.android.view.Components.GuardedRowOrIncludeItemClickListener;
import ag.app.android.view.Hotel.Dashboard.Info.InfoImageViewPagerAdapter;
import ag.app.android.view.HotelBeds.IncludeItem;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldavel.calendarview2.CalendarDay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A hotel's page in booking a stay: its pictures, description, rates (what each includes) and room
 * types for the chosen dates and guests; "book" reserves the chosen rate and opens its payment.
 * Opened by BookAStayHotelActivity with the hotel's code ("hotel"), the hotel being kept in
 * BookAStayDb by the list that opened it.
 */
public class BookAStayHotelFragment extends BaseFragment implements HotelInfoView, HotelInfoRoomAdapter.IHotelInfoRoomAdapter {
    public static int $r8$clinit;

    public HotelbedsInfoFragmentBinding binding;
    public HotelInfoPresenter presenter;
    public AGLogger logger;
    public BookAStayDb bookAStayDb;
    public HotelDb hotelDb;
    public Preferences preferences;
    public int pageNr;
    public ActivityResultLauncher<Intent> showRoomTypes;
    private ActivityResultLauncher<Intent> showImages;
    private final List<IncludeItem> includeItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HotelbedsInfoFragmentBinding.inflate(inflater, container, false);
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
        logger = component.providesLoggerProvider.get();
        bookAStayDb = component.bookAStayDbProvider.get();
        hotelDb = component.hotelDbProvider.get();
        preferences = component.preferences();
        presenter = new HotelInfoPresenter();
        presenter.context = requireContext();
        presenter.logger = logger;
        presenter.preferences = preferences;
        presenter.bookAStayApi = component.providesBookAStayApiProvider2.get();
        presenter.bookingApi = component.providesV3BookingApiProvider.get();
        presenter.paymentApi = component.providesPaymentApiProvider.get();
        presenter.bookAStayDb = bookAStayDb;
        presenter.attachView(this);
        presenter.bookAStayFilter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());

        showRoomTypes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // a room type chosen on the room types screen: the hotel's rates are read again for it
            if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null && result.getData().hasExtra("roomcode")) {
                presenter.getHotelContent(getHotel(), result.getData().getStringExtra("roomcode"), result.getData().getIntExtra("index", 0));
            } else if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null && result.getData().hasExtra("bookingId")) {
                // a room booked and paid there: the booking goes back to the list
                requireActivity().setResult(android.app.Activity.RESULT_OK, result.getData());
                requireActivity().finish();
            }
        });
        showImages = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BookAStayHotelFragmentActivityResultCallback(this));

        binding.navBar.setOnCloseButtonClickedListener(v -> requireActivity().onBackPressed());
        binding.roomConfigurationRoomsView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.readMore.setOnClickListener(new BookAStayHotelFragmentReadMoreClickListener(this, 0));
        binding.facilitiesButton.setOnClickListener(new BookAStayHotelFragmentFacilitiesClickListener(this, 0));
        binding.differentDates.setOnClickListener(new BookAStayHotelFragmentDifferentDatesClickListener(this));
        binding.editButton.setOnClickListener(new BookAStayHotelFragmentRoomFilterClickListener(this));
        binding.hotelImages.addOnPageChangeListener(new BookAStayHotelFragmentPageChangeListener(this));
        binding.continueBtn.setButtonText(Utils.getString(getContext(), R.string.menu_book));
        binding.continueBtn.setOnClickListener(new BookAStayHotelFragmentBookStayClickListener(this));
        binding.hotelImages.setOnClickListener(new BookAStayHotelFragmentRoomImagesClickListener(this));

        BookAStayHotel hotel = getHotel();
        if (hotel != null) {
            binding.hotelName.setText(hotel.getName());
        }
        presenter.getHotelContent(hotel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /** The hotel of this page, as the list kept it. */
    public BookAStayHotel getHotel() {
        String code = getArguments() != null ? getArguments().getString("hotel") : null;
        return presenter.hotel != null ? presenter.hotel : bookAStayDb.getHotel(code);
    }

    /** The hotel's content and rates as last read. */
    public BookAStayHotelContent getHotelContent() {
        return presenter.content;
    }

    public HashMap<String, Integer> roomTypesMetric() {
        return new BookAStayHotelFragmentShowRoomsEventMap(this);
    }

    /**
     * Reserves the chosen rate for the chosen dates and guests; the bill comes back and its
     * payment opens.
     */
    public void bookStayOnClick() {
        if (presenter.selectedRate == null || presenter.content == null) {
            showError(Utils.getString(getContext(), R.string.bookAStay_noAvailability));
            return;
        }
        binding.continueBtn.showLoading();
        presenter.reserve();
    }

    /** Other dates: the date sheet, then the rates are read again for the new dates. */
    public void onDifferentDatesClicked() {
        DateFilterSheetFragment sheet = new DateFilterSheetFragment();
        sheet.iDateFilterSheetFragment = new DateFilterSheetFragment.IDateFilterSheetFragment() {
            @Override
            public void onDoneClicked(List<CalendarDay> selectedDates) {
                if (selectedDates == null || selectedDates.size() < 2) {
                    return;
                }
                presenter.bookAStayFilter.setCheckInDate(selectedDates.get(0).getDate());
                presenter.bookAStayFilter.setCheckOutDate(selectedDates.get(selectedDates.size() - 1).getDate());
                preferences.setSelectedBookAStayFilter(preferences.getCurrentUser().getUserId(), presenter.bookAStayFilter);
                BookAStayHotel hotel = getHotel();
                hotel.setStartDate(DateUtils.formatDateReverse(presenter.bookAStayFilter.getCheckInDate()));
                hotel.setEndDate(DateUtils.formatDateReverse(presenter.bookAStayFilter.getCheckOutDate()));
                presenter.getHotelContent(hotel);
            }

            @Override
            public void onSlideDown() {
            }
        };
        FragmentUtils.showBottomSheetFragment(sheet, getChildFragmentManager());
    }

    /** A rate row was chosen: it alone is checked, and the price follows it. */
    public void enableThis(IncludeItem item) {
        for (IncludeItem other : includeItems) {
            other.setChecked(other == item);
        }
        presenter.selectedRate = item.rate;
        updatePrices(item.rate.getPrioritizedMinRate());
    }

    // MARK: - HotelInfoView

    @Override
    public void setPreviousFilter() {
        hideLoading();
        showNoContentDialog();
    }

    @Override
    public void setupCheckInOut(BookAStayFilter filter) {
        if (filter == null || filter.getCheckInDate() == null || filter.getCheckOutDate() == null) {
            return;
        }
        BookAStayHotelContent content = presenter.content;
        binding.hotelCheckInOutLayout.setupBooking(DateUtils.formatDate(filter.getCheckInDate(), "EEE, dd MMM"),
                content != null ? content.getCheckInTime() : "",
                DateUtils.formatDate(filter.getCheckOutDate(), "EEE, dd MMM"),
                content != null ? content.getCheckOutTime() : "");
    }

    @Override
    public void setupGeneralHotelInfo(BookAStayHotelContent content, BookAStayHotel hotel) {
        binding.hotelName.setText(content.getName() != null ? content.getName() : hotel.getName());
        binding.hotelDescription.setText(content.getDescription());
        binding.hotelDescription.setMaxLines(7);
        binding.readMore.setText(Utils.getString(getContext(), R.string.bookAStay_readMore));
        if (content.getAddress() != null) {
            binding.hotelInfoAddress.setText(content.getAddress().toString());
        }
        binding.hotelInfoPhoneNumber.setText(content.getPhone());
        List<String> images = content.getImages() != null ? content.getImages() : new ArrayList<>();
        binding.hotelImages.setAdapter(new InfoImageViewPagerAdapter(images, (BaseActivity) requireActivity()));
        binding.viewPagerSizeIndicator.setText(String.format("/%s", images.size()));
        binding.viewPagerCountIndicator.setText(images.isEmpty() ? "" : " 1");
    }

    @Override
    public void setupIncludes(List<BaseRateInfo> list) {
        binding.includeTest.removeAllViews();
        includeItems.clear();
        double minRate = Double.MAX_VALUE;
        for (BaseRateInfo rate : list) {
            minRate = Math.min(minRate, rate.getPrioritizedMinRate());
        }
        for (BaseRateInfo rate : list) {
            IncludeItem item = new IncludeItem(getContext());
            item.setup(rate, minRate);
            item.setOnClick(new GuardedRowOrIncludeItemClickListener(this, item, 1));
            includeItems.add(item);
            binding.includeTest.addView(item);
        }
    }

    @Override
    public void setupRoomAdapter(BookAStayHotelContent content, BookAStayHotel hotel, BookAStayFilter filter) {
        binding.roomConfigurationRoomsView.setAdapter(new HotelInfoRoomAdapter(getContext(),
                ((AeroGuestApplication) requireActivity().getApplication()).component.fontProvider.get(), hotel, filter, this, content));
    }

    @Override
    public void setupStarRating(BookAStayHotel hotel) {
        if (hotel.getRating() != null) {
            binding.bookAStayStarLayout.initializeRating(hotel.getRating());
        }
    }

    @Override
    public void showFacilities(BookAStayHotelContent content) {
        binding.facilitiesLayout.setVisibility(View.VISIBLE);
        binding.propertyFacilitiesComponent.setupFacilities(content.getFacilities());
    }

    @Override
    public void showNoContentDialog() {
        hideLoading();
        binding.soldoutCardView.setVisibility(View.VISIBLE);
        binding.soldoutText.setText(Utils.getString(getContext(), R.string.bookAStay_noAvailability));
        binding.continueBtn.setVisibility(View.GONE);
    }

    /** The stay is reserved: its bill is paid on the payment page, over this one. */
    @Override
    public void showPayment(Bill bill) {
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
                .replace(R.id.hotelbeds_fragment_layout, PaymentFragment.newInstance(bill.getBookingId(), bill.getId()), "PaymentFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void showRoomImages(PropertyImages propertyImages) {
        propertyImages.setImageNumber(pageNr);
        hotelDb.storePropertyImages(propertyImages);
        showImages.launch(new Intent(getActivity(), PropertyImagesActivity.class));
    }

    @Override
    public void hideButtonLoading() {
        binding.continueBtn.hideLoading();
    }

    @Override
    public void updatePrices(double price) {
        String currency = presenter.selectedRate != null ? presenter.selectedRate.getPrioritizedCurrency() : "";
        binding.bookAStayHotelFrom.setText(String.format("%s %s", currency, TextUtils.getPriceString(price)));
    }

    @Override
    public void updateRate(BaseRateInfo rate) {
        for (IncludeItem item : includeItems) {
            item.setChecked(item.rate.getIncludes().equals(rate.getIncludes()));
        }
        presenter.selectedRate = rate;
    }

    @Override
    public void showLoading() {
        binding.infoLoadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.infoLoadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        hideButtonLoading();
        super.showError(message);
    }
}
