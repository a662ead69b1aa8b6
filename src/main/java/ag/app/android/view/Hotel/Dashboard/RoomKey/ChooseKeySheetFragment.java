/*
 * Shows a bottom sheet where a guest picks a door key for one booking, then opens that key's sheet
 * inside it. onCreateView reads ids from the arguments and loads cached doors and the booking. It
 * then either builds the view from the cached doors or asks KeychainApi for doors according to the
 * hotel's lock provider; pinCodeResponse caches the reply and calls setupView. setupView lists two
 * or more doors, or goes straight to showKeySheet, which pushes a HotekKeyFragment or
 * PinCodeSheetFragment onto the child back stack under the tag "KeySheet". backPressed and the
 * back-stack listener share that stack: they pop or dismiss, resize the sheet, and restore the
 * title when the stack empties.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.Model.Key.Hotek.DoorResponse;
import ag.app.android.Model.Key.Hotek.DoorType;
import ag.app.android.Model.Key.Hotek.HotekKeyUnlockRequest;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseKeyFragmentLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.UnderlinedItem;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ChooseKeySheetFragment extends BaseSheetFragment implements ChooseKeySheetView {

    /**
     * Door list for the booking, read from the cache or from the network reply; null means none is
     * known yet. Its size decides whether back returns to the list or closes the sheet.
     */
    public ArrayList doors;
    /**
     * Read from the fragment arguments in onCreateView; all stay null when there are no arguments.
     */
    public String userId, hotelId, guestId, bookingId;
    /**
     * Looked up by bookingId; getHotelKeySite, createPinCodeSheet and the provider requests all
     * dereference it, so it must be loaded before they run.
     */
    public ReservationModel booking;
    public ChooseKeyFragmentLayoutBinding binding;
    @Inject
    public HotelDb hotelDb;
    @Inject
    public BookingsDb bookingDb;
    @Inject
    public KeychainApi keychainApi;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }

    /**
     * With a key sheet on top, a list of more than one door pops back to that list. A single door
     * was opened directly by setupView with no list behind it, so popping would leave an empty
     * sheet and the sheet is dismissed instead.
     */
    @Override
    public void backPressed() {
        Fragment f = getChildFragmentManager().findFragmentByTag("KeySheet");

        if(f instanceof PinCodeSheetFragment || f instanceof HotekKeyFragment)
        {
            if (doors == null || doors.size() <= 1) {
                dismiss();
            } else
                getChildFragmentManager().popBackStack();
        }
        else dismiss();
    }

    /**
     * One callback serves the door requests of all four lock providers.
     */
    public ApiCallback pinCodeResponse = new ApiCallback<DoorResponse>() {
        @Override
        public void onError(ApiError error) {
            Log.d("ChooseKeySheetFragment", "onError: " + error.getMessage());
            // On a failed request it still opens a key sheet with no door, titled with the room
            // number, but only when the booking and its room are known.
            if (booking != null && booking.getRoom() != null)
                showKeySheet(null, Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber()));
        }

        @Override
        public void onCustomServerError(ServerErrorResponse errorResponse) {
            Log.d("ChooseKeySheetFragment", "onError: " + errorResponse.getDescription());
            // Tells a lost connection apart from any other server error so the guest sees which
            // message applies.
            if(!NetworkUtils.isConnected(getContext()))
                showError(Utils.getString(getContext(), R.string.common_networkNotReachable));
            else
                showError(Utils.getString(getContext(), R.string.common_error));

        }

        @Override
        public void onSuccess(DoorResponse doorResponse) {
            // Caches the doors by bookingId, so the next opening finds them in onCreateView and
            // skips the request.
            hotelDb.storeDoors(bookingId, doorResponse.getDoors());
            doors = new ArrayList<>(doorResponse.getDoors());
            setupView(doorResponse.getDoors());
        }
    };

    public ChooseKeySheetFragment() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Routes the system back key through backPressed, so an open key sheet pops to the door
        // list before the whole dialog closes.
        BottomSheetDialog bottomSheet = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme) {
            @Override
            public void onBackPressed() {
                backPressed();
            }
        };

        bottomSheet.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                d.setDismissWithAnimation(true);
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // Opens fully expanded and skips the collapsed state.
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int i) {
                        // Dragging the sheet down to half height closes it rather than leaving it
                        // part-open.
                        if (i == BottomSheetBehavior.STATE_HALF_EXPANDED)
                            dismiss();
                    }

                    @Override
                    public void onSlide(@NonNull View view, float v) {

                    }
                });

                TransitionManager.beginDelayedTransition(bottomSheet);
            }
        });
        // Resizes the sheet whenever a key sheet is pushed or popped on the child stack. With the
        // stack empty it wraps the door list; otherwise it fills the display height.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // True when no key sheet is left, meaning only the door list is showing.
                boolean backPop = getChildFragmentManager().getBackStackEntryCount() == 0 ? true : false;
                FrameLayout sheetLayout = bottomSheet.findViewById(R.id.design_bottom_sheet);
                if (sheetLayout != null) {
                    ViewGroup.LayoutParams params = sheetLayout.getLayoutParams();
                    Scene myScene = new Scene(sheetLayout);
                    // Entering a scene of the sheet layout animates the height change set below.
                    TransitionManager.go(myScene);

                    if (backPop) {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        params.height = displayMetrics.heightPixels;
                    }
                    // Restores the list title and the close icon only while attached, since
                    // binding and getContext are used.
                    if (backPop && isAdded()) {
                        binding.sheetNavBar.showSoloTextWithAnim(Utils.getString(getContext(), R.string.key_unlockDoors));
                        binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.close, v -> backPressed());
                    }
                }
            }
        });
        return bottomSheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ChooseKeyFragmentLayoutBinding.inflate(inflater, container, false);
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) requireActivity().getApplication()).component;
        // Filled straight from the component's providers, so they are ready before the
        // argument-driven lookups below.
        hotelDb = component.hotelDbProvider.get();
        bookingDb = component.bookingsDbProvider.get();
        keychainApi = component.providesKeychainApiProvider.get();
        if (getArguments() != null) {
            userId = getArguments().getString("UserId");
            hotelId = getArguments().getString("HotelId");
            guestId = getArguments().getString("GuestId");
            bookingId = getArguments().getString("BookingId");
            // A null result means nothing is cached for this booking, which leads to the network
            // request further down.
            doors = hotelDb.getDoors(bookingId);
            booking = bookingDb.getBooking(bookingId);
        }
        // Support details are best effort, and any exception here is only printed so the key flow
        // still runs.
        try {
            addAdditionalSupportInformation("GuestId", guestId);
            addAdditionalSupportInformation("HotelId", hotelId);
            addAdditionalSupportInformation("UserId", userId);
            addAdditionalSupportInformation("BookingId", bookingId);
            if (hotelId != null) {
                Site site = getHotelKeySite();
                if (site!=null) {
                    addAdditionalSupportInformation("KeyProvider", site.getLockProvider());
                }
            }
        } catch( Exception e) {
            e.printStackTrace();
        }
        if (this.doors != null) {
            setupView(this.doors);
        } else {
            if (getHotelKeySite() != null) {
                // Upper-casing with Locale.ROOT keeps the provider match independent of the device
                // language. GODO is looked up by PMS booking number and reservation number, while
                // the others use user and guest ids. An unknown provider shows an error, and a
                // hotel with no key site loads nothing.
                switch (getHotelKeySite().getLockProvider().toUpperCase(Locale.ROOT)) {
                    case "TESAPIN":
                        keychainApi.getTesaPinCodeDoors(booking.getHotelId(), userId, guestId, bookingId).enqueue(pinCodeResponse);
                        break;
                    case "GODO":
                        keychainApi.getGodoDoors(booking.getHotelId(), booking.getPMSBookingNumber(),
                                booking.getReservationNumber()).enqueue(pinCodeResponse);
                        break;
                    case "HOTEK":
                        keychainApi.getHotekDoors(booking.getHotelId(), userId, guestId).enqueue(pinCodeResponse);
                        break;
                    case "SALTOKS":
                        keychainApi.getSaltoKSDoors(booking.getHotelId(), userId, guestId, bookingId).enqueue(pinCodeResponse);
                        break;
                    default:
                        showError(Utils.getString(getContext(), R.string.common_error));
                }
            }
        }

        return binding.getRoot();
    }

    /**
     * When doors is null, or more than one door exists and a child fragment is showing, a back
     * arrow goes through backPressed. Otherwise a close icon dismisses at once. For example, while
     * setupView builds a two-door list no child exists yet, so the close icon is set.
     */
    @Override
    public void setNavbar(String shortDescription) {
        NavBar.Icons icon = NavBar.Icons.backArrow;
        binding.sheetNavBar.showSoloTextWithAnim(shortDescription);
        if (doors == null) {
            binding.sheetNavBar.setLeftActionIcon(icon, v -> backPressed());
        } else if (doors.size() > 1 && getChildFragmentManager().getFragments().size() > 0) {
            binding.sheetNavBar.setLeftActionIcon(icon, v -> backPressed());
        } else {
            icon = NavBar.Icons.close;
            binding.sheetNavBar.setLeftActionIcon(icon, v -> dismiss());
        }
    }

    public void setupView(List<Door> doors) {
        // Only two or more doors build a list. Otherwise the first door's sheet, if any, opens
        // directly, titled with the room.
        if (doors.size() > 1) {

            // A format string with one placeholder for the door name, worded for Hotek unlocking
            // or for a PIN code.
            String message = isHotekKey() ? Utils.getString(getContext(), R.string.common_unlock_extra)
                    : Utils.getString(getContext(), R.string.key_pinCodeForText);

            for (Door door : doors) {
                UnderlinedItem item = new UnderlinedItem(getContext());

                try {
                    // An unrecognized type string makes DoorType.valueOf throw. The exception is
                    // caught and the item is still added, but with no label or short description.
                    // The default branch only covers enum values not listed here.
                    switch (DoorType.valueOf(door.getType())) {
                        case Main:
                            item.setLabel(String.format(message, Utils.getString(getContext(), R.string.doors_mainDoor)));
                            item.setShortDescription(Utils.getString(getContext(), R.string.doors_mainDoor));
                            break;
                        case Spa:
                            item.setLabel(String.format(message, Utils.getString(getContext(), R.string.doors_spaDoor)));
                            item.setShortDescription(Utils.getString(getContext(), R.string.doors_spaDoor));
                            break;
                        case Fitness:
                            item.setLabel(String.format(message, Utils.getString(getContext(), R.string.doors_fitnessDoor)));
                            item.setShortDescription(Utils.getString(getContext(), R.string.doors_fitnessDoor));
                            break;
                        case Garage:
                            item.setLabel(String.format(message, Utils.getString(getContext(), R.string.doors_garageDoor)));
                            item.setShortDescription(Utils.getString(getContext(), R.string.doors_garageDoor));
                            break;
                        case Front:
                            item.setLabel(String.format(message, Utils.getString(getContext(), R.string.doors_frontDoor)));
                            item.setShortDescription(Utils.getString(getContext(), R.string.doors_frontDoor));
                            break;
                        case Room:
                            // Uses the room number when known, otherwise the generic room text.
                            if (booking != null && booking.getRoom() != null && booking.getRoom().getNumber() != null) {
                                item.setLabel(String.format(message, Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber())));
                                item.setShortDescription(Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber()));
                            } else {
                                item.setLabel(String.format(message, Utils.getString(getContext(), R.string.bookings_room)));
                                item.setShortDescription(Utils.getString(getContext(), R.string.bookings_room));
                            }
                            break;
                        default:
                            item.setLabel(door.getType());

                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                int drawable = isHotekKey() ? R.drawable.ic_wifi_key : R.drawable.ic_pin_code;

                item.setIconDrawable(Utils.getDrawable(getContext(), drawable));

                item.setLabelFont("Poppins-Medium");
                // The item's short description becomes the title of the key sheet it opens.
                item.setOnClickListener(v -> showKeySheet(door, item.getShortDescription()));

                binding.keyLayout.addView(item);
                // Runs before any child fragment exists, so setNavbar sets the close icon.
                setNavbar(Utils.getString(getContext(), R.string.key_unlockDoors));
            }
        } else if (!doors.isEmpty()) {
            // One door opens its key sheet directly, titled with the room. An empty list shows
            // nothing.
            showKeySheet(doors.get(0)
            , booking != null && booking.getRoom() != null
                    ? Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber())
                    : Utils.getString(getContext(), R.string.bookings_room));
        }
    }

    /**
     * Looks the site up by the booking's hotel id rather than the hotelId argument, and needs
     * booking to be non-null.
     */
    public Site getHotelKeySite() {
        return hotelDb.getHotelKeySite(booking.getHotelId());
    }

    /**
     * Without a door, the Hotek sheet gets a null request and bookingId, and the PIN sheet gets a
     * null door. With a door, the Hotek request is built from the argument ids plus the door's
     * type and id, and uses booking.getId().
     */
    public void showKeySheet(Door doorKey,
                              String descriptiveText) {
        if(doorKey !=null) {
            BaseSheetFragment keySheet = isHotekKey() ? createHotekFragment
                    (new HotekKeyUnlockRequest(hotelId, guestId, userId,
                            doorKey.getType(), doorKey.getDoorId()), descriptiveText, booking.getId()) : createPinCodeSheet(doorKey);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The tag matches the lookup in backPressed, and adding to the back stack fires the
            // listener that grows the sheet to full height.
            transaction.replace(R.id.frame_layout, keySheet, "KeySheet");
            transaction.addToBackStack("KeySheet");
            // Does not throw if state was already saved, which can happen when this runs from a
            // network callback.
            transaction.commitAllowingStateLoss();

        }
        else {
            BaseSheetFragment keySheet = isHotekKey() ? createHotekFragment(null,
                    descriptiveText, bookingId) : createPinCodeSheet(null
            );

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame_layout, keySheet, "KeySheet");
            transaction.addToBackStack("KeySheet");
            // Same push as above, so back and resizing behave the same for a doorless sheet.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * A case-insensitive match on the provider name; no key site counts as not Hotek.
     */
    public boolean isHotekKey() {
        if (getHotelKeySite() != null)
            return getHotelKeySite().getLockProvider().equalsIgnoreCase("HOTEK");
        else return false;
    }

    public HotekKeyFragment createHotekFragment(HotekKeyUnlockRequest request, String label, String bookingId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("REQUEST_KEY", request);
        bundle.putString("LABEL_KEY", label);
        // Unlike createPinCodeSheet, the hotel id comes from the argument rather than the booking.
        bundle.putString("HotelId", hotelId);
        bundle.putString("BookingId", bookingId);
        bundle.putBoolean("Boolkey", false);
        HotekKeyFragment fragment = new HotekKeyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public PinCodeSheetFragment createPinCodeSheet(Door door) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DoorKey", door);
        // Takes the hotel id from the booking, so booking must be loaded.
        bundle.putString("HotelId", booking.getHotelId());
        bundle.putString("UserId", userId);
        bundle.putString("BookingId", bookingId);
        PinCodeSheetFragment fragment = new PinCodeSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ChooseKeySheetView callback that lets child sheets close this whole sheet.
     */
    @Override
    public void dismissSheet() {dismiss();}

    @Override
    public void onResume() {
        super.onResume();
        // Tags support requests with the Trips feature and the Key sub-feature each time the sheet
        // resumes.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Key.name());
    }

    @Override
    public void onDestroy() {
        try {
            // If the host activity is not a RoomKeyFinishedListener the cast throws; the exception
            // is caught and printed, and no prompt runs.
            RoomKeyFinishedListener roomKeyFinished = (RoomKeyFinishedListener) getActivity();
            if (roomKeyFinished != null) roomKeyFinished.triggerRateAppForKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // On Android P and later, resets the dialog window's animation style when the sheet stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getDialog().getWindow().setWindowAnimations(-1);
        }
    }
}
