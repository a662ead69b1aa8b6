/*
 * Drives the booking-sharing screen. It reloads the held booking when a share event arrives, loads
 * country dialing codes, checks a phone number with the server, revokes a guest's access, and
 * shares the booking either with a registered user or, when the user lookup fails, by phone number
 * with someone outside the app. Results reach the view only from the asynchronous ApiCallback
 * handlers, and most view calls check isViewAttached first so replies arriving after detach are
 * dropped. The booking field must be set before onBookingReceived, removeAccess or share runs,
 * since each reads it. isRunning keeps a second validation from starting while one is pending.
 */
package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.BookingSharedEvent;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.PhoneNumberValidation;
import ag.app.android.Model.User.ShareResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ShareBookingPresenter extends BasePresenter<ShareBookingView> {
    public final String TAG = "ShareBookingPresenter";
    /**
     * Handed to shareWithPhoneNumber when no number was picked.
     */
    public static final String EMPTY_STATE = "EMPTY_STATE";

    @Inject
    public Context context;
    @Inject
    public AGLogger logger;
    @Inject
    public V2HotelApi shareBookingApi;
    @Inject
    public BookingApi bookingApi;
    @Inject
    public Preferences preferences;
    @Inject
    public V2SecurityApi v2SecurityApi;
    @Inject
    public V2UserApi v2UserApi;
    /**
     * Read by onBookingReceived, removeAccess and share, so it must be assigned from outside
     * before any of them runs; onBookingReceived replaces it with the server copy.
     */
    public ReservationModel booking;
    /**
     * True while a number validation is pending; every exit of openAddressBook, including each
     * callback, sets it back to false so the next attempt can start.
     */
    public boolean isRunning = false;

    @Inject
    public ShareBookingPresenter() {
    }

    /**
     * Runs on the main thread for each BookingSharedEvent; the event's contents are not read, and
     * the id of the held booking is refetched for the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookingReceived(BookingSharedEvent event) {
        String bookingId = booking.getId();
        if (bookingId != null) {
            shareBookingApi.getBooking(bookingId, preferences.getCurrentUser().getUserId()).enqueue(new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    ReservationModel booking = (ReservationModel) result;
                    if (isViewAttached()) getView().hideLoading();
                    // Storing the fresh copy means later removeAccess and share calls use the
                    // server's hotel id, booking numbers and guest list.
                    ShareBookingPresenter.this.booking = booking;
                    if (isViewAttached()) getView().setupView(booking);
                }

                @Override
                public void onCustomServerError(ServerErrorResponse error) {
                    Log.e(TAG, "onError: ", error);
                    if (isViewAttached())
                        getView().showError(error.getDescription());
                }

                @Override
                public void onError(ApiError error) {
                    // Only a lost connection produces a message here; other failures show nothing.
                    if (!NetworkUtils.isConnected(context)) {
                        if (isViewAttached())
                            getView().showError(context.getString(R.string.common_networkNotReachable));
                    }
                }
            });
        }
    }

    /**
     * Fills the country prefix picker; an empty result leaves the picker untouched, and both
     * failure kinds are only logged.
     */
    public void getCountriesCodes() {
        v2SecurityApi.getCountries().enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                ArrayList<CountryCode> countryCodes = (ArrayList<CountryCode>) result;
                if (Utils.isCollectionEmpty(countryCodes)) return;
                if (isViewAttached()) getView().setupCountryCodePrefix(countryCodes);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                Log.e(TAG, "", error);
            }

            @Override
            public void onError(ApiError error) {
                logger.logE(error.getMessage());
            }
        });
    }

    /**
     * Reports through handleNumberResult: true with the E.164 form when the server accepts the
     * number, false with the cleaned number when it rejects it, and false with a localized
     * invalid-number text when the request fails while online.
     */
    public void openAddressBook(String phonenumber) {
        if (isRunning) return; // prevent double dialogs popups
        isRunning = true;
        if (NetworkUtils.isConnected(context)) {
            if (isViewAttached()) getView().showLoading();

            //dont validate same phonenumber again
            // TODO: set a timer that x sec user needs to wait for retry same phonenumber
            if (preferences.getSecurityPhoneNumber() != null && phonenumber.equalsIgnoreCase(preferences.getSecurityPhoneNumber())) {
                // Comparison ignores case. The stored number is written only once the server accepts
                // it, so a later call with the same number takes this shortcut. The raw input is
                // passed on, not a server-formatted one.
                isRunning = false;
                if (isViewAttached()) getView().handleNumberResult(true, phonenumber);
                return;
            }
            // The check is made for the current user's id, so the stored shortcut number applies
            // to whoever is logged in.
            v2SecurityApi.validateCellPhoneNumber(preferences.getCurrentUser().getUserId(), phonenumber).enqueue(new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    PhoneNumberValidation validatePhonenumber = (PhoneNumberValidation) result;
                    // Cleared before the view is told, so the view's reaction can start another
                    // validation at once.
                    isRunning = false;
                    if (!validatePhonenumber.isValid()) {
                        getView().handleNumberResult(false, validatePhonenumber.getCleanedNumber());
                    } else {
                        //save phonenumber locally for later comparison
                        preferences.setSecurityPhonenumber(phonenumber);
                        if (isViewAttached())
                            getView().handleNumberResult(true, validatePhonenumber.getE164Number());
                    }
                }

                @Override
                public void onCustomServerError(ServerErrorResponse error) {
                    isRunning = false;
                    if (isViewAttached()) getView().showError(error.getDescription());
                }

                @Override
                public void onError(ApiError error) {
                    isRunning = false;
                    // A failure while still connected is treated as a rejected number, not as a
                    // network problem.
                    if (NetworkUtils.isConnected(context)) {
                        getView().handleNumberResult(false, Utils.getString(context, R.string.common_invalidPhoneNumber));
                    } else {
                        if (isViewAttached())
                            getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                    }
                }
            });
        } else {
            // Offline, no request is made; the flag is cleared so the user can retry once
            // reconnected.
            isRunning = false;
            getView().showError(context.getString(R.string.common_networkNotReachable));
        }
    }

    /**
     * Revokes one guest's access using the held booking's hotel id and booking numbers, then gives
     * the view the swiped row index and the guest list without that guest. A guest without an id
     * is rejected locally with a generic error before any request is sent.
     */
    public void removeAccess(final GuestModel removedGuest, final int swipedPosition) {
        if (isViewAttached()) getView().showLoading();
        String canceledGuestID = removedGuest.getId();
        if (canceledGuestID == null) {
            getView().showError(context.getString(R.string.rateHotelDialog_error));
            if (isViewAttached()) getView().hideLoading();
            return;
        }
        // Counted before the request is sent, so revokes that later fail are counted as well.
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("RemovedSharedWithUser", 1);
        }});
        shareBookingApi.revokeSharing(canceledGuestID, booking.getHotelId(), booking.getPMSBookingNumber(), booking.getReservationNumber())
                .enqueue(new ApiCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (isViewAttached()) {
                            // Filters a copy so the loop can walk booking.getGuests() while
                            // removing; removing from the walked list would throw
                            // ConcurrentModificationException. Matching uses equals, so every
                            // guest equal to removedGuest is dropped, and the held booking is not
                            // updated with the shorter list.
                            ArrayList<GuestModel> listToUse = new ArrayList<>(booking.getGuests());
                            for (GuestModel guestModel : booking.getGuests()) {
                                if (removedGuest.equals(guestModel)) {
                                    listToUse.remove(guestModel);
                                }
                            }
                            getView().removeSharedWith(swipedPosition, listToUse);
                        }
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse error) {
                        Log.e(TAG, "onError: ", error);
                        if (isViewAttached())
                            getView().showError(error.getDescription());
                        if (isViewAttached()) getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiError error) {
                        Log.e(TAG, "onError: ", error);
                        if (isViewAttached())
                            getView().showError(context.getString(R.string.rateHotelDialog_error));
                    }
                });
    }

    /**
     * Looks the number up as an app user. A non-null user gets the booking shared as a registered
     * user and is appended to the held booking's guests; a null user only restores the send
     * button; a failed lookup falls through to sharing by phone with someone outside the app.
     */
    public void share(String phonenumber) {
        shareBookingApi.getUserByPhone(phonenumber).enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                User receiver = (User) result;
                if (receiver != null) {
                    //Share booking with an AG user
                    String localBookingId = booking.getId();
                    User user = preferences.getCurrentUser();
                    // Sends the sender's and receiver's identity fields with the local booking id;
                    // the reply carries the id of the new guest entry.
                    shareBookingApi.shareBookingWithAGUser(user.getUserId(), user.getFirstName(), user.getLastName(), user.getPhoneNumber(), user.getProfileUrl(),
                            receiver.getUserId(), receiver.getFirstName(), receiver.getLastName(), receiver.getPhoneNumber(), localBookingId)
                            .enqueue(new ApiCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    ShareResponse shareResponse = (ShareResponse) result;
                                    String shareSuccessMessage = context.getString(R.string.shareKey_shared_with) + phonenumber;
                                    if (isViewAttached())
                                        getView().showSuccess(shareSuccessMessage);
                                    if (isViewAttached()) {
                                        String guestId = shareResponse.getGuestId();
                                        List<GuestModel> guests = booking.getGuests();
                                        // Builds the guest locally from the receiver so the list
                                        // updates without a reload; a blank phone or name is left
                                        // unset, and the id is set only when the server returned
                                        // one.
                                        GuestModel newGuestInBooking = new GuestModel();
                                        if (!TextUtils.isBlank(receiver.getPhoneNumber()))
                                            newGuestInBooking.setPhoneNumber(receiver.getPhoneNumber());
                                        if (!TextUtils.isBlank(receiver.getFirstName()))
                                            newGuestInBooking.setFirstName(receiver.getFirstName());
                                        if (!TextUtils.isBlank(receiver.getLastName()))
                                            newGuestInBooking.setLastName(receiver.getLastName());
                                        newGuestInBooking.setUserId(receiver.getUserId());
                                        newGuestInBooking.setUserProfileImageUrl(receiver.getProfileUrl());
                                        if (!TextUtils.isBlank(guestId))
                                            newGuestInBooking.setId(guestId);
                                        guests.add(newGuestInBooking);
                                        booking.setGuests(guests);
                                        getView().setReservationModel(booking);
                                        getView().setupSharedWithList(booking.cleanGuestListForUser(preferences.getCurrentUser().getUserId()));
                                    }
                                    // Counted even when the view is detached, unlike the list
                                    // update above it.
                                    logger.withMetricI(new HashMap<String, Integer>() {{
                                        put("BookingShared", 1);
                                    }});
                                }

                                @Override
                                public void onCustomServerError(ServerErrorResponse error) {
                                    Log.e(TAG, "onError: ", error);
                                    if (isViewAttached())
                                        getView().showError(error.getDescription());
                                }

                                @Override
                                public void onError(ApiError error) {
                                    Log.e(TAG, "", error);
                                    // Checked in order: sharing with one's own number is reported
                                    // first, then a 409 as already shared with that number, and
                                    // anything else as a general failure.
                                    if(phonenumber.equals(preferences.getCurrentUser().getPhoneNumber())) {
                                        if (isViewAttached())
                                            getView().showError(context.getString(R.string.shareBooking_cannotShareWithYourself));
                                    }
                                    else if (error.code == 409) {
                                        if (isViewAttached())
                                            getView().showError(context.getString(R.string.shareKey_alreadySharedWith, phonenumber));
                                    }
                                    else {
                                        if (isViewAttached())
                                            getView().showError(context.getString(R.string.shareBooking_unableToShare));
                                    }
                                }
                            });
                } else {
                    if (isViewAttached()) getView().hideLoading();
                    if (isViewAttached()) getView().showSendButton();
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                Log.e(TAG, "onError: ", error);
                if (isViewAttached())
                    getView().showError(error.getDescription());
            }

            @Override
            public void onError(ApiError error) {
                // Any lookup failure, network errors included, takes this path and shares by phone
                // number, passing the sender's email with the booking's hotel id and numbers.
                ReservationModel booking = ShareBookingPresenter.this.booking;
                User user = preferences.getCurrentUser();
                bookingApi.shareBookingWithNoneAGUser(
                        booking.getHotelId(), booking.getPMSBookingNumber(), booking.getReservationNumber(), user.getCurrentEmail(), phonenumber).
                        enqueue(new ApiCallback() {
                            @Override
                            public void onSuccess(Object result) {
                                // Here the success metric is counted only while the view is
                                // attached, unlike in the registered-user path.
                                if (isViewAttached()) {
                                    String shareSuccessMessage = context.getString(R.string.shareBooking_bookingSharedSuccess) + phonenumber;
                                    if (isViewAttached())
                                        getView().showSuccess(shareSuccessMessage);

                                    logger.withMetricI(new HashMap<String, Integer>() {{
                                        put("BookingShared", 1);
                                    }});
                                }
                            }

                            @Override
                            public void onCustomServerError(ServerErrorResponse error) {
                                if (isViewAttached()) {
                                    Log.e(TAG, "onError: ", error);
                                    getView().showError(error.getDescription());
                                }
                            }

                            @Override
                            public void onError(ApiError error) {
                                if (isViewAttached()) {
                                    Log.e(TAG, "", error);
                                    getView().showError(context.getString(R.string.shareBooking_unableToShare));
                                }
                            }
                        });
            }
        });
    }

    /**
     * Normalizes a picked number and passes it to validation. '+1 555-0100' becomes '+15550100',
     * which starts with '+', so it is shown in the field and handed to openAddressBook; '555 0100'
     * becomes '5550100' and is rejected as unsupported. Blank input or EMPTY_STATE skips
     * validation and opens the number dialog.
     */
    public void shareWithPhoneNumber(String result) {
        if (!TextUtils.isBlank(result) && !result.equals(EMPTY_STATE)) {
            // The \s class removes every whitespace character, tabs and line breaks included, not
            // only spaces.
            result = result.replaceAll("\\s", "");
            result = result.replaceAll("-", "");
            if (result.startsWith("+")) {
                if (isViewAttached()) getView().setPhoneText(result);
                //validate phonenumber
                openAddressBook(result);
            } else {
                if (isViewAttached())
                    getView().showError(Utils.getString(context, R.string.login_unsupportedPhonenumber));
            }
        } else {
            if (isViewAttached()) {
                // Null becomes an empty string so the view never receives null; EMPTY_STATE and
                // blank strings are passed through unchanged.
                if(result == null){
                    result = "";
                }
                getView().setPhoneText(result);
                getView().showDialog(result);
            }
        }
    }
}
