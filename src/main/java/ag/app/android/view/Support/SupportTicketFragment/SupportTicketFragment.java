/*
 * Shows one support ticket's comment thread in a RecyclerView and lets the user send text or a
 * picked image to it. In onCreateView the fragment builds a SupportTicketPresenter by hand,
 * attaches itself, and asks it to load the comments for the "TicketKey" argument. The presenter
 * calls back into the fragment's SupportTicketView methods to show the list, append a sent comment
 * or report errors. Comments for the same ticket that arrive through EventBus are appended or
 * trigger a reload. When anything was sent or received, onDestroy asks the host to refresh that
 * ticket's comments.
 */
package ag.app.android.view.Support.SupportTicketFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Dialog.PhotoChallengeDialog;
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener;
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.Comment;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LoaderLayoutBinding;
import ag.app.android.aeroguest.databinding.SupportChatFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Support.ColorChangeView;
import ag.app.android.view.Support.SupportRequestView;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupportTicketFragment extends BaseFragment implements SupportTicketView, PhotoChallengeDialogListener {

    public SupportChatFragmentLayoutBinding binding;
    public LoaderLayoutBinding loaderBinding;
    public CommentsAdapter adapter;
    /**
     * Set by sending text, sending an image or receiving a socket event, so that onDestroy knows
     * whether the host's comment list needs a refresh.
     */
    public boolean newCommentActivity;

    @Inject
    public SupportTicketPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    public WrapLinearLayoutManager linearLayoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SupportChatFragmentLayoutBinding.inflate(inflater, container, false);
        loaderBinding = binding.loaderLayout;
        AeroGuestApplication agApplication = (AeroGuestApplication) requireActivity().getApplication();
        // The presenter's collaborators are assigned directly from the application component
        // rather than injected, so they must all be set before getMessages below runs.
        presenter = new SupportTicketPresenter();
        UserDb userDb = agApplication.component.userDbProvider.get();
        presenter.supportApi = agApplication.component.providesSupportApiProvider.get();
        presenter.preferences = agApplication.component.preferences();
        presenter.context = agApplication.component.providesContextProvider.get();

        fontProvider = agApplication.component.fontProvider.get();

        presenter.attachView(this);

        fontProvider.setFont(binding.message, "Poppins-Medium");
        linearLayoutManager = new WrapLinearLayoutManager(getContext());

        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Shows the divider whenever the list is not resting at its top: any position
                // other than 0, including -1 when no item is fully visible.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    binding.topDivider.setVisibility(View.VISIBLE);
                } else {
                    binding.topDivider.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Keep the parent from intercepting touches while the message field is being touched
        binding.message.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event unconsumed, so the text field still handles
            // scrolling and cursor placement itself.
            return false;
        });


        // With no arguments or no key, the presenter returns at once and the loader stays visible.
        presenter.getMessages(getArguments() != null ? getArguments().getString("TicketKey") : null);

        binding.sendRequest.setOnClickListener(view -> {
            try {
                newCommentActivity = true;
                // The field is cleared right after the request is queued, not after it succeeds;
                // on failure, showSentMessageError puts the text back.
                presenter.sendMessage(binding.message.getText().toString(), null);
                binding.message.setText("");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            Utils.hideKeyboard(getContext(), binding.message);
        });

        binding.imageSelect.setOnClickListener(view -> {
            // The fragment passes itself twice, presumably as the owning fragment and as the
            // listener; the picked files come back through imageSelectedCallback.
            PhotoChallengeDialog photoChallengeDialog = new PhotoChallengeDialog(getContext(), fontProvider, this, this, PhotoChallengeDialog.IMAGE_MODE_MESSAGE);
            photoChallengeDialog.show();
        });

        binding.message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches to the filled arrow icon while there is any text, and back to the
                // outline icon when the field is emptied.
                if (s.length() > 0) {
                    binding.sendRequest.setDrawable(Utils.getDrawable(getContext(), R.drawable.ic_send_message_arrow_filled));
                } else {
                    binding.sendRequest.setDrawable(Utils.getDrawable(getContext(), R.drawable.ic_send_message_arrow));
                }
            }
        });
        // Registered last so events can only arrive once the presenter is attached. Unregistering
        // happens in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this);
        showSentMessageLoading(false);
        return binding.getRoot();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the adapter and views can be
     * touched directly. The event is broadcast, so events for other tickets are dropped by the ID
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCommentFromWebSocket(SupportWebSocketMessage socketMessage) {
        try {
            newCommentActivity = true;
            if (!socketMessage.getId().equals(presenter.ticketID)) {
                return;
            }
            if (socketMessage.getMessage() != null) {
                addCommentToList(socketMessage.getMessage());
            } else {
                // An event without a comment body causes a reload of the whole thread from the
                // server.
                presenter.getMessages(getArguments() != null ? getArguments().getString("TicketKey") : null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        Utils.hideKeyboard(getContext(), binding.message);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            if (newCommentActivity) {
                // Prefers the host activity and otherwise uses the parent fragment; a parent that
                // is not a SupportRequestView throws ClassCastException, which the catch below
                // swallows.
                SupportRequestView chatView = getActivity() instanceof SupportRequestView ? (SupportRequestView) getActivity() : (SupportRequestView) getParentFragment();
                if (chatView != null) {
                    chatView.refreshComments(presenter.ticketID);
                }
            }
        } catch (Exception exception) {
        }
        super.onDestroy();
    }

    @Override
    public void scrollToBottom() {
        int itemCount = adapter.comments.size();
        // Targets the last adapter position, so it must be called after the new item has been
        // added.
        binding.recyclerView.smoothScrollToPosition(itemCount - 1);
    }


    @Override
    public void hideLoading() {
        binding.loader.setVisibility(View.GONE);
    }

    @Override
    public void showComments(List<Comment> comments) {
        hideLoading();
        if (adapter == null) {
            adapter = new CommentsAdapter(comments, getContext(), fontProvider, this);

            binding.recyclerView.setLayoutManager(linearLayoutManager);
            binding.recyclerView.setHasFixedSize(false);
            binding.recyclerView.setAdapter(adapter);
        } else {
            // Assumes the new list begins with the old items. For example, going from 5 to 8
            // comments notifies 3 insertions starting at position 5.
            int previousSize = adapter.comments.size();
            adapter.comments = comments;
            adapter.notifyItemRangeInserted(previousSize, comments.size() - previousSize);
        }
    }

    @Override
    public void showError(String message) {
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
        builder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
        builder.title = message;
        builder.confirmationText = Utils.getString(getContext(), R.string.common_ok);
        builder.show();
    }

    @Override
    public void showSentMessageError(String message) {
        showError(message);
        // Restores the text that was being sent, moves the cursor to its end, and clears the saved
        // copy so it is not restored twice.
        binding.message.setText(presenter.previousSentMessage);
        binding.message.setSelection(binding.message.getText().length());
        presenter.previousSentMessage = "";
        showSentMessageLoading(false);
    }

    @Override
    public void addCommentToList(Comment comment) {
        // Only appends when a non-empty list is already shown. Otherwise the comment is not
        // displayed here, but the send loader is still hidden below.
        if (adapter != null && !Utils.isCollectionEmpty(adapter.comments)) {
            adapter.showMessageAnimation = true;
            // Drop the placeholder item before appending the new comment
            adapter.comments.stream()
                    .filter(item -> item.getItemType() == 3)
                    .findFirst()
                    .ifPresent(adapter.comments::remove);
            adapter.comments.add(comment);
            // The position is looked up after the item of type 3 has been removed, so it is the
            // new comment's final index.
            adapter.notifyItemInserted(adapter.comments.indexOf(comment));
            SupportTicketView listener = adapter.listener;
            if (listener != null) {
                // The listener is whatever view was given to the adapter when it was built, which
                // here is this fragment.
                listener.scrollToBottom();
            }
        }
        showSentMessageLoading(false);
    }

    @Override
    public void showSentMessageLoading(boolean isLoading) {
        if (isLoading) {
            loaderBinding.loaderView.setVisibility(View.VISIBLE);
            loaderBinding.loaderView.playAnimation();
        } else {
            loaderBinding.loaderView.cancelAnimation();
            // INVISIBLE rather than GONE keeps the loader's space in the layout, so the input row
            // does not shift while a send is in progress.
            loaderBinding.loaderView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void imageSelectedCallback(List<File> files) {
        File file = null;
        // Only the last file in the list is sent; earlier ones are overwritten in the loop.
        for (File f : files) {
            file = f;
        }
        try {
            newCommentActivity = true;
            String imageInStringFormat = Utils.imageFileToBase64(file);
            presenter.sendMessage(null, imageInStringFormat);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Throws and is caught when there is no parent fragment (NullPointerException) or when
            // the parent is not a ColorChangeView.
            ColorChangeView colorChangeView = (ColorChangeView) getParentFragment();
            colorChangeView.setDefaultColors();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
