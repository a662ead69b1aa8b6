/*
 * Shows one request as a message thread with a reply box, and sends new replies through the
 * presenter. onCreateView injects dependencies, attaches the presenter, shows the spinner and asks
 * for the request data using the "RequestId" and "BookingId" arguments. setupView and showMessages
 * read presenter.reservationModel and presenter.requestMessage, so they must run after the
 * presenter has filled those. showMessages either builds the adapter or asks the presenter to
 * fetch messages, and showRequestMessages feeds the result back in. sendReplyClick hands a new
 * Message to the presenter, and requestMessageSent appends it to the adapter's list.
 */
package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SpecificRequestLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SpecificRequestFragment extends BaseFragment implements SpecificRequestView, Loading {
    @Inject
    public SpecificRequestPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public RequestApi requestApi;
    @Inject
    public AGLogger logger;
    @Inject
    public Context context;
    @Inject
    public Preferences preferences;

    public SpecificRequestLayoutBinding binding;
    public SpecificRequestAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.specific_request_layout, container, false);
        // The injected fields hold their Java default of null until inject(this) returns, so
        // nothing injected may be used before this call.
        binding = SpecificRequestLayoutBinding.bind(root);
        ((AeroGuestApplication) getActivity().getApplication())
                .getComponent()
                .inject(this);

        presenter.attachView(this);

        fontProvider.setFont(binding.sendReply, "Poppins-Medium");
        fontProvider.setFont(binding.messageInput, "Poppins-Regular");
        fontProvider.setFont(binding.textSelector, "Poppins-Medium");

        // Starts disabled; the text watcher set up in setupView enables it once the input holds
        // text.
        binding.sendReply.setEnabled(false);

        showLoading();
        presenter.getRequestData(getRequestId(), getArguments().getString("BookingId"));

        // Double-brace initialisation builds an anonymous HashMap subclass holding one metric,
        // DidReadUnreadMessage, with a count of 1.
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidReadUnreadMessage", 1);
        }});
        presenter.setIsRequestSeen(getRequestId());

        return root;
    }

    @Override
    public void setupView() {
        binding.sendReply.setOnClickListener(v -> sendReplyClick());

        // Requires presenter.reservationModel to be set, since getHotelName and isChatEnabled are
        // called on it directly.
        addAdditionalSupportInformation("Hotel", presenter.reservationModel.getHotelName());

        if (presenter.reservationModel.isChatEnabled()) {
            binding.recyclerView.setHasFixedSize(false);
            binding.messageInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.messageInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The whole text length decides the state, so the button stays enabled while
                    // any text remains.
                    if (s.length() > 0) {
                        //user is typing so the send button has hotel color.
                        // if something bad is happen make sure we have ok color code
                        try {
                            binding.sendReply.setTextColor(Color.parseColor(presenter.reservationModel.getHotelColor()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        binding.sendReply.setEnabled(true);
                    } else {
                        binding.sendReply.setTextColor(Utils.getColor(getContext(), R.color.AG_MediumGrey));
                        binding.sendReply.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            binding.messageInput.setOnEditorActionListener((textView, actionId, event) -> {
                boolean handled = false;
                // The input was given IME_ACTION_DONE above, so the keyboard's Done key sends the
                // reply the same way the button does. Returning false for any other action leaves
                // it to the system.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendReplyClick();
                    Utils.hideKeyboard(getActivity());
                    handled = true;
                }
                return handled;
            });
            hideLoading();
            // Clearing the text fires onTextChanged with an empty string, which disables the
            // button. The next line then enables it, and sendReplyClick ignores blank input in any
            // case.
            binding.messageInput.setText("");
            binding.sendReply.setEnabled(true);
            if (presenter.reservationModel != null && presenter.reservationModel.getHotelColor() != null) {
                try {
                    // if something bad happen make sure we have ok color code
                    binding.textSelector.setTextColor(Color.parseColor(presenter.reservationModel.getHotelColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // chat is disabled, we remove reply, textselector and text edit box
            binding.messageInput.setVisibility(View.GONE);
            binding.sendReply.setVisibility(View.GONE);
            // INVISIBLE keeps the selector's space in the layout, unlike the GONE used for the
            // input and the button.
            binding.textSelector.setVisibility(View.INVISIBLE);
        }

        showMessages(presenter.requestMessage);
    }

    public void showMessages(RequestMessage requestMessage) {
        // The adapter gets the hotel color only when the request, the reservation and its color
        // all exist. Otherwise null keeps the layout's card color.
        if (requestMessage != null && presenter.reservationModel != null && presenter.reservationModel.getHotelColor() != null) {
            adapter = new SpecificRequestAdapter(context, requestMessage, fontProvider, presenter.reservationModel.getHotelColor());
        } else if (requestMessage != null) {
            // we are using default primary color
            adapter = new SpecificRequestAdapter(context, requestMessage, fontProvider, null);
        } else {
            // request messages not set yet, we need to fetch them.
            presenter.getRequestMessages(getRequestId());
            return;
        }

        presenter.setIsRequestSeen(getRequestId());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Position n is the last message row, because the header sits at 0. With three messages
        // the list opens at position 3, 10 pixels below the top, once the first layout runs.
        linearLayoutManager.scrollToPositionWithOffset(requestMessage.getRequestMessages().size(), 10);

        // A shrinking bottom edge, as when the keyboard opens, schedules a smooth scroll to the
        // end after 100 ms so the latest messages stay in view.
        binding.recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom,
                                                        oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom) {
                binding.recyclerView.postDelayed(() -> binding.recyclerView.smoothScrollToPosition(
                        binding.recyclerView.getAdapter().getItemCount()), 100);
            }
        });

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        hideLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        hideLoading();
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        Utils.hideKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        // EventBus throws if an object registers twice, so each register in onResume needs this
        // matching unregister.
        EventBus.getDefault().unregister(presenter);
        OneSignalManager oneSignalManager = presenter.oneSignalManager;
        if (oneSignalManager.preferences.getCurrentPlayer() != null) {
            // Runs only when a current player is stored. The second argument is true here and
            // false in onResume; the third is true in both.
            oneSignalManager.updatePlayer(oneSignalManager.preferences.getCurrentPlayer(), true, true);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Set before registering, so the presenter already holds this request's id when the first
        // event is delivered.
        presenter.requestId = getRequestId();
        EventBus.getDefault().register(presenter);
        OneSignalManager oneSignalManager = presenter.oneSignalManager;
        if (oneSignalManager.preferences.getCurrentPlayer() != null) {
            oneSignalManager.updatePlayer(oneSignalManager.preferences.getCurrentPlayer(), false, true);
        }
        super.onResume();
    }

    public void sendReplyClick() {
        // Blank or whitespace-only input sends nothing. Otherwise the trimmed text is used, so "
        // hi " goes out as "hi".
        if (binding.messageInput.getText().toString().trim().isEmpty()) {
            return;
        }
        User user = preferences.getCurrentUser();

        // Needs a current user and presenter.reservationModel. The message is stamped with the
        // device's current time and typed "Request", so the adapter shows it as a message row.
        Message message = new Message(getRequestId(), new Date(), presenter.reservationModel.getGuestId(preferences.getCurrentUser().getUserId()),
                presenter.reservationModel.getId(), user.getUserId(), new UUID(0, 0).toString(), user.getFirstName(), user.getLastName(),
                binding.messageInput.getText().toString().trim(), "Request", user.getProfileUrl(), new UUID(0, 0).toString());
        presenter.sendMessage(message);
        Utils.hideKeyboard(getContext(), binding.messageInput);
        binding.messageInput.setText("");
        // The scroll is skipped until showMessages has created the adapter. The scroll
        // happens before requestMessageSent appends the new message.
        if (adapter != null) {
            binding.recyclerView.smoothScrollToPosition(adapter.getItemCount());
        }
    }

    @Override
    public void requestMessageSent(Message message) {
        if (adapter == null) {
            return;
        }
        // Appends to the list the adapter reads rows from, so the count grows by one. The footer
        // then sees a last message of type "Request" and shows its info row.
        adapter.messages.add(message);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRequestMessages(RequestMessage requestMessage) {
        showMessages(requestMessage);
    }

    public String getRequestId() {
        // Read from the fragment arguments on every call, so the arguments bundle must be present.
        return getArguments().getString("RequestId");
    }
}
