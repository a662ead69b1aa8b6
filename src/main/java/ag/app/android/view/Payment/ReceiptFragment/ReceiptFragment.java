/*
 * Shows a stored receipt, found by the BillId argument, inside a ReceiptLayout, and can render
 * that layout to a Bitmap. onCreateView builds the binding, takes dependencies from the
 * application's component, attaches the presenter, loads the receipt with its booking and hotel
 * and hands them to presenter.setupView. The fragment is the ReceiptView, whose setup methods fill
 * the layout. When opened from a payment, the continue button is shown and a metric is logged for
 * the receipt's context. The presenter is detached in onDestroy.
 */
package ag.app.android.view.Payment.ReceiptFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ReceiptFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ReceiptLayout;
import ag.app.android.view.TermsOfService.ReceiptContinueClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import java.util.HashMap;

import javax.inject.Inject;

public class ReceiptFragment
  extends BaseFragment
  implements ReceiptView
{
  /**
   * Assigned only in onCreateView; every other method here reads it, so they assume the view has
   * been created.
   */
  public ReceiptFragmentBinding binding;
  /**
   * Although marked for injection, these fields are assigned by hand in onCreateView.
   */
  @Inject
  public BookingsDb bookingsDb;
  @Inject
  public HotelDb hotelDb;
  @Inject
  public AGLogger logger;
  @Inject
  public PaymentDb paymentDb;
  @Inject
  public Preferences preferences;
  @Inject
  public ReceiptPresenter presenter;
  
  /**
   * True only when arguments exist and carry FromPayment set to true; Bundle.getBoolean gives
   * false for a missing key.
   */
  public final Boolean getIsFromPayment()
  {
    boolean bool;
    if ((getArguments() != null) && (getArguments().getBoolean("FromPayment"))) {
      bool = true;
    } else {
      bool = false;
    }
    return Boolean.valueOf(bool);
  }
  
  /**
   * Hides the continue button so it is not drawn into the image, paints the background and then
   * the layout, and shows the button again only in a payment flow. The layout must already be
   * measured, since Bitmap.createBitmap rejects a zero width or height.
   */
  public final Bitmap getReceiptBitmap()
  {
    binding.continueBtn.setVisibility(View.GONE);
    Object receiptLayout = binding.receiptComponentLayout;
    if (receiptLayout != null)
    {
      Bitmap bitmap = Bitmap.createBitmap(((View)receiptLayout).getWidth(), ((View)receiptLayout).getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      Drawable background = ((View)receiptLayout).getBackground();
      if (background != null) {
        background.draw(canvas);
      } else {
        // White gives the image a background when the layout has none.
        canvas.drawColor(Color.WHITE);
      }
      ((View)receiptLayout).draw(canvas);
      if (getIsFromPayment().booleanValue()) {
        binding.continueBtn.setVisibility(View.VISIBLE);
      }
      return bitmap;
    }
    return null;
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.receipt_fragment, container, false);
    // missingId follows each lookup so the exception at the end names the first required view not
    // found; the printer layout is checked but not kept.
    int missingId = R.id.continue_btn;
    AgButton continueBtn = (AgButton) ViewBindings.findChildViewById(view, R.id.continue_btn);
    if (continueBtn != null)
    {
      missingId = R.id.printer_layout;
      if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.printer_layout) != null)
      {
        missingId = R.id.receipt_component_layout;
        ReceiptLayout receiptLayout = (ReceiptLayout) ViewBindings.findChildViewById(view, R.id.receipt_component_layout);
        if (receiptLayout != null)
        {
          binding = new ReceiptFragmentBinding((ConstraintLayout) view, continueBtn, receiptLayout);
          
          // Dependencies are taken from the application's component
          DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication)getActivity().getApplication()).component;
          preferences = component.preferences();
          Context appContext = component.providesContextProvider.get();
          ReceiptPresenter receiptPresenter = new ReceiptPresenter();
          receiptPresenter.guestApi = component.providesGuestApiProvider.get();
          receiptPresenter.V2guestApi = component.providesV2GuestApiProvider.get();
          AGLogger presenterLogger = component.providesLoggerProvider.get();
          receiptPresenter.hotelApi = component.providesShareBookingApiProvider.get();
          receiptPresenter.bookingApi = component.providesBookingApiProvider.get();
          receiptPresenter.v2HotelApi = component.providesShareBookingApiProvider.get();
          receiptPresenter.preferences = component.preferences();
          receiptPresenter.paymentApi = component.providesPaymentApiProvider.get();
          presenter = receiptPresenter;
          FontProvider fontProvider = component.fontProvider.get();
          Gson gson = component.provideGsonProvider.get();
          paymentDb = component.paymentDbProvider.get();
          bookingsDb = component.bookingsDbProvider.get();
          hotelDb = component.hotelDbProvider.get();
          logger = component.providesLoggerProvider.get();
          // The presenter gets this fragment as its view before any setupView call below.
          presenter.attachView(this);
          
          binding.continueBtn.setOnClickListener(new ReceiptContinueClickListener(this, 2));
          if (getIsFromPayment().booleanValue()) {
            binding.continueBtn.setVisibility(View.VISIBLE);
          }
          // A missing or unreadable receipt leaves receipt null and shows the receipts error
          // instead of filling the layout.
          String billId = getArguments() != null ? getArguments().getString("BillId") : "";
          Receipt receipt = null;
          try {
            receipt = (Receipt) paymentDb.db.getData(billId, Receipt.class);
          } catch (Exception e) {
            // an unreadable receipt is treated as missing
          }
          if (receipt == null)
          {
            showError(Utils.getString(getContext(), R.string.receipts_error));
          }
          else
          {
            // The booking is first found by the receipt's booking id, and an image url from the
            // arguments fills in when that booking has none.
            ReservationModel booking = bookingsDb.getBooking(receipt.getBookingId());
            if (booking != null && booking.getHotelImageUrl() == null) {
              booking.setHotelImageUrl(getArguments() != null ? getArguments().getString("HotelBedsImageSerializableKey") : null);
            }
            // When no booking or no hotel id is found this way, the BookingId and HotelId
            // arguments are used instead.
            if (booking != null && booking.getHotelId() != null)
            {
              Hotel hotel = hotelDb.getHotel(booking.getHotelId());
              presenter.setupView(booking, receipt, hotel);
            }
            else
            {
              ReservationModel argumentBooking = bookingsDb.getBooking(getArguments() != null ? getArguments().getString("BookingId") : null);
              Hotel hotel = hotelDb.getHotel(getArguments() != null ? getArguments().getString("HotelId") : null);
              presenter.setupView(argumentBooking, receipt, hotel);
            }
          }
          String receiptContext = receipt != null ? receipt.getContext() : null;
          
          // Metrics are logged only in a payment flow with a non-blank context; the three booking
          // contexts share one metric, and an unknown context logs nothing because metric stays
          // empty.
          if ((receiptContext != null) && (!TextUtils.isBlank(receiptContext)) && (getIsFromPayment().booleanValue())) {
            String metric = "";
            switch (receiptContext)
            {
            case "Checkin":
              metric = "ReceiptForCheckInWasShown";
              break;
            case "ChannelBooking":
            case "DirectBooking":
            case "HotelBeds":
              metric = "ReceiptForBookAStayWasShown";
              break;
            case "Checkout":
              metric = "ReceiptForCheckOutWasShown";
              break;
            default:
              break;
            }
            
            if (!TextUtils.isBlank(metric)) {
              final String finalLoggingMetric = metric;
              // Logged as a one-entry map from metric name to 1, for example
              // ReceiptForCheckOutWasShown mapped to 1 for a Checkout receipt.
              logger.withMetricI(new HashMap<String, Integer>() {{ put(finalLoggingMetric, Integer.valueOf(1)); }});
            }
          }
          return binding.rootView;
        }
      }
    }
    // Reached only when one of the three view lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }
  
  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // Pairs with attachView in onCreateView.
    presenter.detachView();
  }
  
  @Override
  public final void onResume()
  {
    super.onResume();
    // Marks the receipt screen as the current support sub-feature each time it resumes, using the
    // enum constant's name.
    setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Receipt.name());
  }
  
  @Override
  public final void setupBookAStayReceipt(Receipt receipt, ReservationModel reservationModel, Hotel hotel)
  {
    ReceiptLayout receiptLayout = binding.receiptComponentLayout;
    HotelDb hotelDb = this.hotelDb;
    String hotelId;
    if (getArguments() != null) {
      hotelId = getArguments().getString("HotelId");
    } else {
      hotelId = null;
    }
    Room room = null;
    try {
      // The room is read under ROOM plus the HotelId argument, for example ROOMH1 for hotel H1,
      // and a null room is passed on as is.
      room = (Room) hotelDb.db.getData("ROOM" + hotelId, Room.class);
    } catch (Exception e) {
      // an unreadable room is treated as missing
    }
    Preferences preferences = this.preferences;
    String currency;
    // Without arguments the currency is empty; with arguments but no LocalCurrencyKey,
    // Bundle.getString gives null.
    if (getArguments() == null) {
      currency = "";
    } else {
      currency = getArguments().getString("LocalCurrencyKey");
    }
    // The filter passed in is the selected book-a-stay filter stored for the current user's id.
    receiptLayout.setupBookAStayReceipt(reservationModel, receipt, room,
      preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId()), hotel, currency);
  }

  @Override
  public final void showError(String message)
  {
    // Also hides loading so the continue button does not keep its loading state after an error.
    super.showError(message);
    hideLoading();
  }
  
  @Override
  public final void showLoading()
  {
    binding.continueBtn.showLoading();
  }

  @Override
  public final void hideLoading()
  {
    binding.continueBtn.hideLoading();
  }
  
  @Override
  public final void setupBookingReceipt(ReservationModel reservationModel, Receipt receipt, Hotel hotel)
  {
    // A null receipt leaves the layout untouched.
    if (receipt != null) {
      binding.receiptComponentLayout.setupBookingReceipt(reservationModel, receipt, hotel);
    }
  }

  /**
   * Single-callback interface for something that can show the booking list; this fragment does not
   * implement it.
   */
  public interface IShowBookingList
  {
    public void showBookingList();
  }
}
