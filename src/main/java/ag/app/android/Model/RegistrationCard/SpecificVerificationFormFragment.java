package ag.app.android.Model.RegistrationCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.R;
import ag.app.android.view.Base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

/**
 * Opened when the hotel allows a single identity document: it goes straight to the capture screen
 * of that document (a photo of a driver's license, a scan of the passport), in the registration
 * card's frame.
 */
public class SpecificVerificationFormFragment extends BaseFragment {
    @Inject
    public HotelDb hotelDb;
    @Inject
    public BookingsDb bookingsDb;
    /** Set once the capture screen is open: coming back to this empty page shows the card. */
    public boolean captureOpened;

    public static SpecificVerificationFormFragment newInstance(String hotelId, String bookingId) {
        SpecificVerificationFormFragment fragment = new SpecificVerificationFormFragment();
        Bundle args = new Bundle();
        args.putString("HotelId", hotelId);
        args.putString("ReservationModelKey", bookingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) requireActivity().getApplication()).component;
        SpecificVerificationFormFragment_MembersInjector.injectHotelDb(this, component.hotelDbProvider.get());
        SpecificVerificationFormFragment_MembersInjector.injectBookingsDb(this, component.bookingsDbProvider.get());
        return new FrameLayout(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (captureOpened) {
            return;
        }
        captureOpened = true;
        String hotelId = requireArguments().getString("HotelId");
        String bookingId = requireArguments().getString("ReservationModelKey");
        HotelRegistrationCard card = hotelDb.getHotelRegistrationCard(hotelId);
        IdVerification verification = card.getIdVerification();
        Fragment capture;
        if (IdVerification.IdVerificationType.valueOf(verification.getAllowedIds().get(0)) == IdVerification.IdVerificationType.Passport) {
            capture = ScanVerificationFragment.newInstance(hotelId, bookingId, verification.getMandatoryVerificationType(),
                    ScanVerificationFragment.ScanContext.Verification, Boolean.FALSE);
        } else {
            capture = ImageVerificationFragment.newInstance(hotelId, bookingId);
        }
        // On the card's back stack, so that the completion page's return to the first entry (this
        // page) takes the capture screen off the card too.
        view.post(() -> getParentFragment().getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.registration_card_frame, capture)
                .addToBackStack(null)
                .commitAllowingStateLoss());
    }
}
