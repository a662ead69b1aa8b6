/*
 * A screen where a guest writes a subject and a message to the hotel for one booking and sends it.
 * onCreateView builds the presenter and dependencies by hand from the application component, tints
 * views with the booking's hotel color, restores a saved draft, and attaches text watchers that
 * turn the send button on or off. sendRequestClick builds a CreateRequestMessage from the booking
 * and current user and enqueues it through the presenter's request API. On success the Request
 * goes back through the presenter's view to requestCreated, which marks the screen sent, clears
 * the draft and tells the parent fragment. Otherwise onDestroy saves the typed message as a draft
 * for that booking.
 */
package ag.app.android.view.Requests.SendRequestFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.CreateRequestMessage;
import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SendRequestFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Requests.RequestsView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

public class SendRequestFragment extends BaseFragment implements SendRequestView {

    public SendRequestFragmentBinding binding;
    /**
     * Set to true only in requestCreated; while true, onDestroy skips saving a draft, so a message
     * already sent is not restored next time.
     */
    public boolean isSent = false;

    @Inject public SendRequestPresenter presenter;
    @Inject public AGLogger logger;
    @Inject public HotelDb hotelDb;
    @Inject public BookingsDb bookingsDb;
    @Inject public FontProvider fontProvider;
    @Inject public Preferences preferences;

    /**
     * Assigned in onAttach from the parent fragment; it stays null when there is no parent
     * fragment or the parent does not implement the interface, since the cast failure is ignored.
     */
    public OnRequestCreatedCallback requestCreatedCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            requestCreatedCallback = (OnRequestCreatedCallback) getParentFragment();
        } catch (ClassCastException ignore) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SendRequestFragmentBinding.inflate(inflater, container, false);

        // Dependencies are taken straight from the application component
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        // The @Inject fields are filled by hand from the component's providers here, so every
        // value is set before attachView and the listeners below use them.
        fontProvider = component.fontProvider.get();
        // The presenter gets its requestApi and context directly, because sendRequestClick and its
        // callbacks read those fields.
        SendRequestPresenter sendRequestPresenter = new SendRequestPresenter();
        sendRequestPresenter.requestApi = component.providesRequestApiProvider.get();
        sendRequestPresenter.context = component.providesContextProvider.get();
        presenter = sendRequestPresenter;
        logger = component.providesLoggerProvider.get();
        hotelDb = component.hotelDbProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        preferences = component.preferences();

        // Must run before any send, because the API callbacks check isViewAttached and use getView
        // to deliver results.
        presenter.attachView(this);

        binding.sendRequest.setOnClickListener(clickedSendRequest -> sendRequestClick());
        // Captured once so the text watchers below can reuse the hotel color without another
        // database lookup.
        final ReservationModel booking = getBooking();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Color.parseColor throws on a color string it cannot read, and a missing booking throws
        // here too; both are caught, so the layout keeps its default colors.
        try {
            binding.messagingDescriptionLayout.setBackgroundColor(Color.parseColor(booking.getHotelColor()));
            binding.textSelector.setTextColor(Color.parseColor(booking.getHotelColor()));


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Restore a draft message stored for this booking, if any
        String bookingId = getBooking().getId();
        String possibleStoredText = null;
        try {
            // The draft key is "REQUESTMESSAGE_TEXT" plus the booking id; any read failure leaves
            // possibleStoredText null.
            possibleStoredText = (String) hotelDb.db.getData("REQUESTMESSAGE_TEXT" + bookingId, String.class);
        } catch (Exception ignore) {

        }

        if (!TextUtils.isBlank(possibleStoredText)) {
            // The watcher is added only after this call, so restoring a draft does not run the
            // enable logic below.
            binding.message.setText(possibleStoredText, TextView.BufferType.EDITABLE);
        }


        binding.message.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The typed field only needs a length above zero, but the other field must be
                // non-blank; for example, message "Hi" with subject "  " keeps the button grey and
                // disabled.
                if(charSequence.length() > 0 && ! TextUtils.isBlank(binding.subject.getText().toString())) {
                    try {
                        binding.sendRequest.setTextColor(Color.parseColor(booking.getHotelColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.sendRequest.setEnabled(true);
                    fontProvider.setFont(binding.subject, "Poppins-Bold");
                } else {
                    binding.sendRequest.setTextColor(Utils.getColor(getContext(),R.color.AG_MediumGrey));
                    fontProvider.setFont(binding.subject, "Poppins-Regular");
                    binding.sendRequest.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.subject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the message watcher: subject must be non-empty and message non-blank.
                // Both watchers switch the subject's font.
                if(charSequence.length() > 0 && ! TextUtils.isBlank(binding.message.getText().toString())) {
                    try {
                        binding.sendRequest.setTextColor(Color.parseColor(booking.getHotelColor()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.sendRequest.setEnabled(true);
                    fontProvider.setFont(binding.subject, "Poppins-Bold");
                } else {
                    binding.sendRequest.setTextColor(Utils.getColor(getContext(),R.color.AG_MediumGrey));
                    fontProvider.setFont(binding.subject, "Poppins-Regular");
                    binding.sendRequest.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        // The Done key sends only when the button is already enabled, then hides the keyboard;
        // returning true consumes the action, while false leaves default handling in place.
        binding.message.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.sendRequest.isEnabled()) {
                sendRequestClick();
                Utils.hideKeyboard(getActivity());
                return true;
            }
            return false;
        });


        // Fonts
        fontProvider.setFont(binding.subject, "Poppins-Regular");
        fontProvider.setPoppinsRegular(binding.message);
        fontProvider.setFont(binding.textSelector, "Poppins-Medium");
        fontProvider.setFont(binding.sendRequest, "Poppins-Medium");
        fontProvider.setFont(binding.messageDescription, "Poppins-Regular");

        return binding.rootView;

    }

    @Override
    public void onDestroy() {
        // Only the trimmed message body is kept as a draft; the subject is not saved. The draft is
        // written before the presenter is detached.
        if (!isSent) {
            hotelDb.storeRequestText(getBooking().getId(), binding.message.getText().toString().trim());
        }
        presenter.detachView();
        // hide the soft keyboard
        Utils.hideKeyboard(getActivity());
        super.onDestroy();
    }

    @Override public void onStart() {
        super.onStart();
        // Tells the parent RequestsView that this screen has rendered; any exception, including a
        // parent of another type, is ignored.
        try {
            RequestsView requestsView = ((RequestsView) getParentFragment());
            requestsView.onSendRequestRendered();
        } catch (Exception ignore) {

        }
    }

    @Override
    public void requestCreated(Request request) {
        // Set before the draft is cleared so a later onDestroy will not write the message back as
        // a draft.
        isSent = true;
        // Storing an empty string clears the draft, and the restore step in onCreateView uses
        // TextUtils.isBlank to decide whether a stored value is applied.
        hotelDb.storeRequestText(getBooking().getId(), "");
        requestCreatedCallback.RequestSent(request);
    }

    public void sendRequestClick() {
        // Logs the DidTapSendMessage metric with value 1 on every call, whether from the button or
        // the Done key.
        logger.withMetricI(new HashMap<String, Integer>() {
            {
                put("DidTapSendMessage", 1);
            }
        });

        String subject = binding.subject.getText().toString().trim();
        String message = binding.message.getText().toString().trim();

        ReservationModel booking = getBooking();
        User profile = preferences.getCurrentUser();
        // roomNumber is null when the booking has no room or the room has no number.
        String roomNumber = booking.getRoom() != null && booking.getRoom().getNumber() != null ? booking.getRoom().getNumber() : null;
        // The guest id comes from the booking, looked up by the current user's id; the other
        // fields are passed in the order the CreateRequestMessage constructor takes them.
        final CreateRequestMessage createRequestMessage = new CreateRequestMessage(booking.getGuestId(preferences.getCurrentUser().getUserId()), profile.getUserId(), booking.getHotelId(), booking.getId(), booking.getHotelName(), profile.getFirstName(), profile.getLastName(), profile.getProfileUrl(), null, roomNumber, booking.getPMSBookingNumber(), subject, message);
        final SendRequestPresenter requestPresenter = presenter;
        // The callbacks run asynchronously; each one checks isViewAttached, so a response that
        // arrives after onDestroy has detached the view is dropped.
        requestPresenter.requestApi.createRequestMessage(createRequestMessage).enqueue(new ApiCallback() {
            @Override
            public void onError(ApiError e) {
                Log.e(requestPresenter.TAG, "", e);
                if (requestPresenter.isViewAttached()) {
                    // API errors and custom server errors both show the same network-not-reachable
                    // message.
                    requestPresenter.getView().showError(Utils.getString(requestPresenter.context, R.string.common_networkNotReachable));
                }
            }

            @Override
            public void onSuccess(Object response) {
                // Only the id is taken from the server's Request; the other fields come from the
                // message just sent, and both dates are set to the device's current time.
                Request createdRequest = (Request) response;
                if (requestPresenter.isViewAttached()) {
                    // Build the local request from the sent message and the id returned by the server
                    Request request = new Request(createdRequest.getId(), createRequestMessage.getBookingId(),
                            createRequestMessage.getHotelId(), createRequestMessage.getHotelName(),
                            createRequestMessage.getSubject(), createRequestMessage.getMessage(),
                            new Date(System.currentTimeMillis()), new Date(System.currentTimeMillis()),
                            createRequestMessage.getBookingId(), createRequestMessage.getProfileImageUrl(), true,
                            createRequestMessage.getSenderFirstName(), createRequestMessage.getSenderLastName(), true,
                            createRequestMessage.getGuestId());
                    requestPresenter.getView().requestCreated(request);
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse response) {
                if (requestPresenter.isViewAttached()) {
                    // Same user-facing text as onError, so the guest cannot tell a server
                    // rejection from a lost connection.
                    requestPresenter.getView().showError(Utils.getString(requestPresenter.context, R.string.common_networkNotReachable));
                }
            }
        });
    }

    /**
     * Looks the booking up by the "Booking" argument on every call and returns null when the
     * fragment has no arguments.
     */
    public ReservationModel getBooking() {
        ReservationModel booking = null;
        if (getArguments() != null) {
            booking = bookingsDb.getBooking(getArguments().getString("Booking"));
        }
        return booking;
    }

    /**
     * Implemented by the parent fragment to receive each Request once the server has created it.
     */
    public interface OnRequestCreatedCallback {
        void  RequestSent(Request request);
    }
}
