/*
 * Lists the identity documents that a hotel's registration card allows during check-in, and opens
 * the matching verification screen when one is tapped. onCreateView fills the injected fields from
 * the application component, then reads the hotel and booking ids from the arguments, loads the
 * card from HotelDb, styles the header and builds one row per listed document type. A tap swaps
 * the parent fragment's registration_card_frame to a verification fragment and pushes it on that
 * parent's back stack, so Back returns to this list.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.VerifyIdentityFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.UnderlinedMenuItem;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import javax.inject.Inject;

public class ChooseVerificationFormFragment extends BaseFragment {
    private VerifyIdentityFragmentLayoutBinding binding;
    public String hotelId;
    public String bookingId;
    /**
     * Bundle key for the hotel id; the booking id uses the literal "ReservationModelKey", which
     * newInstance and getArgs must spell the same way.
     */
    private static final String HotelId = "HotelId";
    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public HotelDb hotelDb;

    public HotelRegistrationCard hotelRegistrationCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VerifyIdentityFragmentLayoutBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // The fields are set through the injector's static setters with values from the
        // application component, and this must happen before getArgs, because getRegistrationCard
        // reads hotelDb.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) requireActivity().getApplication()).component;
        ChooseVerificationFormFragment_MembersInjector.injectHotelDb(this, component.hotelDbProvider.get());
        ChooseVerificationFormFragment_MembersInjector.injectPreferences(this, component.preferences());
        ChooseVerificationFormFragment_MembersInjector.injectFontProvider(this, component.fontProvider.get());

        // setupView reads hotelRegistrationCard, so getArgs has to run first; setupFont needs only
        // the binding and fontProvider.
        getArgs();
        setupFont();
        setupView();
        return view;
    }


    /**
     * With no arguments bundle, hotelId, bookingId and hotelRegistrationCard all stay null.
     */
    private void getArgs() {
        if (getArguments() != null) {
            hotelId = getArguments().getString(HotelId);
            bookingId = getArguments().getString("ReservationModelKey");
            hotelRegistrationCard = getRegistrationCard(hotelId);
        }
    }


    private HotelRegistrationCard getRegistrationCard(String hotelId) {
        return hotelDb.getHotelRegistrationCard(hotelId);
    }

    public static ChooseVerificationFormFragment newInstance(String hotelId, String bookingId) {
        ChooseVerificationFormFragment fragment = new ChooseVerificationFormFragment();
        Bundle args = new Bundle();
        args.putString(HotelId, hotelId);
        args.putString("ReservationModelKey", bookingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the driver's licence capture screen on the parent's child manager, since
     * registration_card_frame belongs to the parent; commitAllowingStateLoss commits even after
     * state is saved, so the change can be lost if the parent is restored.
     */
    private void setDLClicked() {
        ImageVerificationFragment fragment = ImageVerificationFragment.newInstance(hotelId, bookingId);

        //Replace the fragment.
        getParentFragment().getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.registration_card_frame, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Opens the passport scan screen with the card's mandatory verification type, the Verification
     * context and FALSE, so it relies on getArgs having loaded a card.
     */
    private void setPPClicked() {
        ScanVerificationFragment fragment = ScanVerificationFragment.newInstance(hotelId, bookingId,
                hotelRegistrationCard.getIdVerification().getMandatoryVerificationType(),
                ScanVerificationFragment.ScanContext.Verification, Boolean.FALSE);

        //Replace the fragment.
        getParentFragment().getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.registration_card_frame, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int requestResult, Intent returnData) {
        super.onActivityResult(requestCode, requestResult, returnData);

        // Only request code 1512 with a result above zero is handled: one entry is popped from the
        // parent's child back stack, returning from the screen pushed over this one.
        if (requestCode == 1512) {
            if (requestResult > 0) {
                returnData.getExtras().getString("image");

                getParentFragment().getChildFragmentManager().popBackStack();
            }
        }

    }

    /**
     * Sets up the navbar and adds one menu item per allowed identity document.
     */
    private void setupView() {

        //Setup the navbar.
        ((CheckInActivity) getActivity())
                .setNavBarText(Utils.getString(getContext(), R.string.bookings_checkInCaps),
                        Utils.getString(getContext(), R.string.checkIn_IdVerification_verifyIdentity));
        ((CheckInActivity) getActivity()).setNavbarTransparent(false);

        // Sorts the allowed id names in place by IdVerificationType declaration order, so rows
        // follow the enum, not the card; e.g. if Passport is declared before DriversLicense,
        // [DriversLicense, Passport] becomes [Passport, DriversLicense]. valueOf throws
        // IllegalArgumentException for a name not in the enum, and this sort is outside the try
        // below.
        Collections.sort(hotelRegistrationCard.getIdVerification().getAllowedIds(), (e1, e2) ->
                Integer.compare(IdVerification.IdVerificationType.valueOf(e1).ordinal(),
                        IdVerification.IdVerificationType.valueOf(e2).ordinal()));
        if (hotelRegistrationCard != null ) {
            for (String item : hotelRegistrationCard.getIdVerification().getAllowedIds()) {
                // DriversLicenseBack and Other get no row of their own; every other type gets one.
                if (IdVerification.IdVerificationType.valueOf(item) != IdVerification.IdVerificationType.DriversLicenseBack
                        && IdVerification.IdVerificationType.valueOf(item) != IdVerification.IdVerificationType.Other) {
                    UnderlinedMenuItem child = new UnderlinedMenuItem(getContext());
                    try {
                        // Each case sets an uppercased title, a description and, for
                        // DriversLicense and Passport, the click handler; a type with no case
                        // still gets an empty row added below.
                        switch (IdVerification.IdVerificationType.valueOf(item)) {
                            case DriversLicense:
                                child.setHeaderText(Utils.getString(getContext(), R.string.common_driversLicense).toUpperCase());
                                child.setDescriptionText(Utils.getString(getContext(), R.string.checkIn_Idverification_dlDescription));
                                child.setOnClickListener(v -> setDLClicked());
                                break;
                            case Passport:
                                child.setHeaderText(Utils.getString(getContext(), R.string.common_passport).toUpperCase());
                                child.setDescriptionText(Utils.getString(getContext(), R.string.checkIn_IdVerification_passportDescription));
                                child.setOnClickListener(v -> setPPClicked());
                                break;
                            case Other:
                                child.setHeaderText(Utils.getString(getContext(), R.string.common_identityCard).toUpperCase());
                                child.setDescriptionText(Utils.getString(getContext(), R.string.checkIn_IdVerification_icDescription));
                                break;
                        }
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }
                    binding.verifyOptionsLayout.addView(child);
                }
                // Set inside the loop, so the header text changes only when there is at least one
                // allowed id.
                binding.verifyHeaderText.setText(Utils.getString(getContext(), R.string.checkIn_IdVerification_header));
            }
        }

    }

    private void setupFont() {
        fontProvider.setPoppinsMedium(binding.verifyHeaderText);
    }
}
