/*
 * Minibar step of the checkout flow. It loads the booking named in its arguments, requests that
 * hotel's minibar items, and builds one MinibarItem row per enabled item. Only after the items
 * arrive does setupView start the facilities request, whose reply sets the header texts and
 * transaction code. Stepper changes reach calculateTotal through MinibarItemStepperListener, which
 * rebuilds the purchase list and the continue button label. The presenter, attached in
 * onCreateView, routes both API replies back through the MinibarView methods.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Integration.api.PoSApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.PoS.FacilityModel;
import ag.app.android.Model.PoS.FacilityResponse;
import ag.app.android.Model.PoS.MinibarItemModel;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.MinibarLayoutBinding;
import ag.app.android.view.Base.MinibarContinueClickListener;
import ag.app.android.view.Base.MinibarAddItemClickListener;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.MinibarItem;
import ag.app.android.view.Hotel.CheckOut.CheckOutView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MinibarFragment extends BaseFragment implements MinibarView {
  public MinibarLayoutBinding binding;
  /**
   * Rows on screen, one per enabled model in response order; calculateTotal walks this list.
   */
  public ArrayList<MinibarItem> items = new ArrayList<>();
  /**
   * Holds one entry per unit chosen, so a quantity of 3 adds the same item three times.
   */
  public ArrayList<MinibarItemModel> itemsToBeBought = new ArrayList<>();
  /**
   * Reset by both calculateTotal and setupView.
   */
  public double price = 0;
  /**
   * Set only by setupHeader and null until the facilities reply arrives.
   */
  public String minibarTransactionCode;

  public ReservationModel booking;
  @Inject public FontProvider fontProvider;
  @Inject public PoSApi poSApi;
  @Inject public BookingsDb bookingsDb;

  @Inject public MiniBarPresenter presenter;

  /**
   * Rebuilds total and purchase list from scratch on every call instead of adjusting by deltas.
   * Example: one row at 2 × 3.5 and another at 1 × 4.0 give price 11.0 and three purchase entries.
   */
  public void calculateTotal() {
    price = 0;
    itemsToBeBought.clear();
    String currencyCode = "";

    for (MinibarItem item : items) {
      price += item.getStepper().getValue() * item.getPriceForItem();
      // If rows carry different currencies, the label shows the last non-blank one.
      if (!TextUtils.isBlank(item.getModel().getPriceCurrency())) currencyCode = item.getModel().getPriceCurrency();

      for (var i = 0; i < item.getStepperValue(); i++) {
        itemsToBeBought.add(item.getItemForPurchaseRequest());
      }
    }

    // A zero total, including chosen items that cost nothing, shows the no-items label.
    if (price == 0) {
      binding.button.setButtonText(Utils.getString(getContext(), R.string.poS_continueNoItems));
    } else {
      binding.button.setButtonText(Utils.getString(getContext(),
          R.string.bookAStay_continueWithPrice,
          Utils.getString(getContext(), R.string.common_two_dynamic_words, currencyCode, price)));
    }
  }

  @Override
  public void continueFlow() {
    try {
      CheckOutView activity = (CheckOutView) getActivity();
      if (activity != null) {
        activity.progressStep();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = MinibarLayoutBinding.inflate(inflater, container, false);
    if (getActivity() != null) {
      // Fills the fields by hand from the application component, overwriting any injected values,
      // and builds a fresh presenter whose logger, API and context the callbacks read.
      var component = ((AeroGuestApplication) getActivity().getApplication()).component;
      poSApi = component.providesPoSApiProvider.get();
      bookingsDb = component.bookingsDbProvider.get();
      MiniBarPresenter minibarPresenter = new MiniBarPresenter();
      component.preferences();
      minibarPresenter.logger = component.providesLoggerProvider.get();
      minibarPresenter.poSApi = component.providesPoSApiProvider.get();
      minibarPresenter.context = component.providesContextProvider.get();
      presenter = minibarPresenter;
      fontProvider = component.fontProvider.get();
    }
    // Without an activity, presenter and fontProvider must already be set, or these calls throw
    // NullPointerException.
    presenter.attachView(this);
    fontProvider.setPoppinsBold(binding.minibarHeaderText);
    fontProvider.setPoppinsRegular(binding.minibarMainText);

    String bookingId = null;
    if (getArguments() != null) {
      bookingId = getArguments().getString("BOOKINGID");
    }
    // A missing BOOKINGID argument passes null to getBooking; the next line needs a non-null
    // booking.
    booking = bookingsDb.getBooking(bookingId);
    String hotelId = booking.getHotelId();
    // Only the item request starts here; setupView starts the facilities request after items load.
    presenter.poSApi.getMiniBarItems(hotelId).enqueue(new MiniBarPresenterGetItemsCallback(presenter, hotelId));
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    // Tags support requests from this screen as minibar, adding booking id and hotel name when
    // they are known.
    super.setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Minibar.label);
    if (booking != null) {
      if (booking.getId() != null) {
        super.addAdditionalSupportInformation("BookingId", booking.getId());
      }
      if (booking.getHotelName() != null) {
        super.addAdditionalSupportInformation("Hotel", booking.getHotelName());
      }
    }
    super.onResume();
  }

  @Override
  public void setupHeader(FacilityResponse response) {
    // Every facility of Minibar type is applied, so if several match, the last one's texts and
    // transaction code remain. An empty header or description keeps the current text.
    for (FacilityModel model : response.getFacilities()) {
      if (model.Type.equals(FacilityModel.FacilityTypes.Minibar.name())) {
        if (!model.getHeader().isEmpty()) {
          binding.minibarHeaderText.setText(model.getHeader());
        }
        if (!model.getDescription().isEmpty()) {
          binding.minibarMainText.setText(model.getDescription());
        }
        minibarTransactionCode = model.getTransactionCode();
      }
    }
  }

  @Override
  public void setupView(List<MinibarItemModel> response) {
    // Clears the tracked rows and totals before rebuilding them from the reply.
    items.clear();
    itemsToBeBought.clear();
    price = 0;
    for (MinibarItemModel model : response) {
      // Disabled models get no row, so items can be shorter than the response.
      if (!model.isEnabled()) continue;
      var item = new MinibarItem(getContext());
      item.setModel(model);
      // The id is the model's index in the full response, disabled entries included; indexOf
      // returns the first equal model.
      item.setId(response.indexOf(model));

      if (model.getHeader() != null) {
        item.setProductName(model.getHeader());
      }

      // Price text appears only with a currency and a non-zero price.
      if (model.getPriceCurrency() != null && model.getPrice() != 0) {
        item.setPriceText(Utils.getString(getContext(),
            R.string.common_two_dynamic_words,
            model.getPriceCurrency(),
            model.getPriceForItem()));
      }

      if (!TextUtils.isBlank(model.getImageUrl())) {
        Glide.with(this).load(model.getImageUrl()).centerCrop().into(item.getProductImage());
        item.getProductImage().setVisibility(View.VISIBLE);
      }

      if (model.getDescription() != null) item.setDescription(model.getDescription());
      item.getStepper().setValue(0);
      // Each row starts at zero with no upper limit.
      item.setStepperLimits(0, Integer.MAX_VALUE);
      item.setAddItemText(Utils.getString(getContext(), R.string.poS_addtoCart));
      item.getAddItem().setOnClickListener(new MinibarAddItemClickListener(this, item, 1));
      binding.minibarContainer.addView(item);

      items.add(item);
    }

    // Tints the continue button and every add button. parseColor throws on a colour string it
    // cannot read.
    if (booking.getHotelColor() != null) {
      binding.button.setColor(booking.getHotelColor());
      for (MinibarItem item : items) {
        item.getAddItem().setCardBackgroundColor(Color.parseColor(booking.getHotelColor()));
      }
    }

    binding.button.setButtonText(Utils.getString(getContext(), R.string.poS_continueNoItems));
    binding.button.setOnClickListener(new MinibarContinueClickListener(this, 2));
    new FacilityResponse();
    // Because this request starts only after the items load, a failed item call leaves the header
    // at its layout text.
    presenter.poSApi.getFacilitiesForHotel(booking.getHotelId()).enqueue(new MiniBarPresenterFacilitiesCallback(presenter));
    try {
      binding.scrollView.setOnScrollChangeListener(new MinibarScrollOrFloorClickListener(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void showError(String message) {
    // Stops the button spinner before showing the message.
    hideLoading();
    super.showError(message);
  }

  @Override
  public void hideLoading() {
    binding.button.hideLoading();
  }

  @Override
  public void showLoading() {
    binding.button.showLoading();
  }
}
