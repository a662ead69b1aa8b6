/*
 * Bottom sheet where the user types a booking number. onCreateView inflates the layout, pulls
 * dependencies from the application component, attaches itself to a new presenter, loads the
 * stored Grab booking list when arguments exist, and wires the confirm button and fonts. The
 * presenter's callback later calls onError or onSuccess. onSuccess hands the typed number to the
 * listener, or to the parent fragment when there is no listener, and then closes the sheet.
 */
package ag.app.android.view.Grab.GrabEnterBookingNumberFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.aeroguest.databinding.EnterBookingNumberFragmentLayoutBinding;
import ag.app.android.aeroguest.databinding.EnterBookingPmsLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment;
import ag.app.android.view.inRoomDining.roomServicePayment.RoomServicePaymentClickHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class GrabEnterBookingNumberFragment extends BaseSheetFragment implements EnterBookingNumberView
{
    /**
     * Null after the no-argument constructor; onSuccess then uses the parent fragment instead.
     */
    public final BookingNoListener listener;

    @Inject
    public EnterBookingNumberPresenter presenter;
    @Inject public BookingsDb bookingsDb;
    @Inject public FontProvider fontProvider;

    public EnterBookingNumberFragmentLayoutBinding binding;
    public EnterBookingPmsLayoutBinding pmsBinding;

    public interface BookingNoListener
    {
    }

    public GrabEnterBookingNumberFragment(BookingNoListener listener)
    {
        this.listener = listener;
    }

    public GrabEnterBookingNumberFragment()
    {
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = EnterBookingNumberFragmentLayoutBinding.inflate(inflater, container, false);
        pmsBinding = binding.pmsLayout;

        // The @Inject fields are filled by hand from the component's providers, and getActivity()
        // must be non-null at this point.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        // A new presenter replaces any injected one; hotelApi and logger must be set before a
        // callback runs, because EnterBookingNumberCallback reads both.
        presenter = new EnterBookingNumberPresenter();
        presenter.hotelApi = component.providesHotelApiProvider.get();
        presenter.logger = component.providesLoggerProvider.get();

        presenter.attachView(this);
        List<DetermineGrabResponseModel> booking = null;
        // The stored list is read only when an arguments bundle exists; any exception while
        // reading leaves booking null.
        if (getArguments() != null)
        {
            try
            {
                // The cast is unchecked, so the element type of the stored list is not verified
                // here.
                booking = (List<DetermineGrabResponseModel>) bookingsDb.db.getData("GRAB_BOOKING_LISTGrabModelKey", ArrayList.class);
            }
            catch (Exception e)
            {
                // no stored booking list, keep it empty
            }
        }
        presenter.booking = booking;
        binding.enterBookingNumberNavBar.hideLeftActionIcon();
        binding.enterBookingNumberConfirmBtn.setOnClickListener(new RoomServicePaymentClickHandler(this, 1));
        fontProvider.setFont(binding.enterBookingNumberDescription, "Poppins-Regular");
        fontProvider.setFont(binding.errorText, "Poppins-Regular");

        return binding.getRoot();
    }

    @Override
    public void onError()
    {
        // Re-enables the confirm button so the user can retry, and shows the error text in place
        // of the description.
        binding.enterBookingNumberConfirmBtn.setEnabled(true);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.enterBookingNumberDescription.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess()
    {
        // The number is read when the response arrives, not when the button was pressed. Whichever
        // target is chosen must be a GrabDetermineBookingFragment, or the cast throws
        // ClassCastException.
        String bookingNo = pmsBinding.enterBookingNumber.getText().toString();
        ((GrabDetermineBookingFragment) (listener != null ? listener : getParentFragment())).onConfirmClicked(bookingNo);
        // Closes the sheet only after the number has been handed on.
        dismiss();
    }
}
