/*
 * Shows the user's locally cached support tickets, or a prompt to report a new issue when there
 * are none. onCreateView injects dependencies, attaches to the presenter, subscribes to EventBus,
 * styles the header for the context passed in the arguments, then calls handleTickets.
 * handleTickets reads the cached list from UserDb under a key built from the user id or device id.
 * When that list is empty it asks the presenter to fetch tickets; the presenter stores them and
 * calls handleTickets again, which then fills the TicketAdapter. Tapping a row comes back through
 * showTicket, which caches that ticket and asks the host to open it.
 */
package ag.app.android.view.Support.SupportTicketListFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.SupportMessageReply;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SupportTicketListFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Support.ColorChangeView;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;
import ag.app.android.view.Support.SupportRequestView;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupportTicketListFragment extends BaseFragment implements SupportTicketListView {

    @Inject
    public SupportTicketListPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public UserDb userDb;
    @Inject
    public Preferences preferences;

    /**
     * Created on the first non-empty list and reused after that; showTicket reads its tickets to
     * decide whether any unread ticket remains.
     */
    public TicketAdapter adapter;
    public SupportTicketListFragmentLayoutBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = SupportTicketListFragmentLayoutBinding.inflate(inflater, container, false);
        // Injection must come before any injected field is used, starting with
        // presenter.attachView just below. The cast requires the host activity's application to be
        // AeroGuestApplication.
        AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
        application.component.inject(this);

        presenter.attachView(this);

        // onCreateView can run again for the same fragment instance, and greenrobot EventBus
        // rejects registering a subscriber that is already registered, so the check avoids that
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.sendNewMessage.setOnClickListener(v -> {
            // Uses the parent fragment when nested, otherwise the activity; whichever host is
            // found must implement SupportRequestView, or the cast throws.
            SupportRequestView parentFragment = (SupportRequestView) getParentFragment();
            if (Objects.isNull(parentFragment)) {
                parentFragment = (SupportRequestView) getActivity();
            }
            parentFragment.showChildFragment(SupportEnums.SupportChildFragment.CreateTicket);
        });

        fontProvider.setFont(binding.descriptionText, "Poppins-Medium");
        fontProvider.setFont(binding.ticketListHeader, "Poppins-Bold");
        fontProvider.setFont(binding.titleText, "Poppins-Bold");


        // The argument is optional, and when it is absent the layout keeps its inflated styling.
        // SupportContext.valueOf throws if the string does not name an enum constant.
        String supportContext = Objects.nonNull(getArguments()) ? getArguments().getString("SupportContextKey") : null;
        if (supportContext != null) {
            switch (SupportEnums.SupportContext.valueOf(supportContext)) {
                case Profile:
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.descriptionText.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
                    binding.descriptionLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(getContext(), R.color.default_background_color)));
                    // The cast succeeds only when descriptionLayout sits in a ConstraintLayout; if
                    // it fails, the catch leaves the margin unchanged and view creation goes on.
                    try {
                        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams)
                                binding.descriptionLayout.getLayoutParams();
                        // The 64dp top margin is converted to pixels for the device's screen
                        // density before it is applied.
                        params.setMargins(0, Utils.convertDpToPixel(64.0F, getContext()), 0, 0);
                        binding.descriptionLayout.setLayoutParams(params);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    break;
                case Default:
                    binding.titleText.setVisibility(View.GONE);
                    binding.descriptionText.setTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
                    binding.descriptionLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.getColor(getContext(), R.color.AG_Purple)));
                    break;
                default:
                    break;
            }
        }

        // Must run after the binding exists, because it toggles binding views and may create the
        // adapter.
        handleTickets();

        return binding.rootView;
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreateView. Without it, EventBus would
        // keep delivering websocket messages to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a parent fragment implementing ColorChangeView gets its colors set. When the
        // fragment is hosted directly by an activity, getParentFragment is null and the resulting
        // exception is caught and ignored.
        try {
            ColorChangeView parent = (ColorChangeView) getParentFragment();
            parent.setPrimaryColors();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        // A single-button dialog with an exclamation icon, using the message as its title.
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
        builder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
        builder.title = message;
        builder.confirmationText = Utils.getString(getContext(), R.string.common_ok);
        builder.show();
    }

    @Override
    public void handleTickets() {
        // Tickets are stored per user, falling back to the device id when no user is logged in
        String userId = preferences.getCurrentUser() != null && preferences.getCurrentUser().getUserId() != null
                ? preferences.getCurrentUser().getUserId() : preferences.getDevId();
        // Any failure reading the cache is treated as an empty list, which leads to the server
        // fetch in the else branch.
        List<Ticket> tickets;
        try {
            tickets = (List<Ticket>) userDb.db.getData("TICKETS" + userId, ArrayList.class);
        } catch (Exception ex) {
            tickets = new ArrayList<>();
        }
        if (!Utils.isCollectionEmpty(tickets)) {
            if (Objects.nonNull(getActivity())) {
                if (getActivity() instanceof SupportActivity) {
                    ((SupportActivity) getActivity()).binding.masks
                            .setSoloText(Utils.getString(getContext(), R.string.aeroguest_support_title));
                }
            }
            // On the first list, the layout manager and adapter are set up; on later calls, the
            // adapter's list is swapped and the whole list is redrawn.
            if (Objects.isNull(adapter)) {
                binding.ticketRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                adapter = new TicketAdapter(tickets, fontProvider, getContext(), this);
                binding.ticketRecyclerview.setAdapter(adapter);
            } else {
                adapter.tickets = tickets;
                adapter.notifyDataSetChanged();
            }
            binding.descriptionLayout.setVisibility(View.GONE);
            binding.ticketListHeader.setVisibility(View.VISIBLE);
            binding.sendNewMessage.setButtonText(Utils.getString(getContext(), R.string.support_button_reportNew));
        } else {
            // With nothing cached, this restores the nav bar's title and body, shows the
            // description prompt and fetches from the server. There is no endless loop, because
            // the presenter calls handleTickets back only when the server returns at least one
            // ticket.
            if (Objects.nonNull(getActivity())) {
                if (getActivity() instanceof SupportActivity) {
                    NavBar navBar = ((SupportActivity) getActivity()).binding.masks;
                    navBar.binding.soloText.setVisibility(View.GONE);
                    navBar.showTitle();
                    navBar.showBody();
                }
            }
            binding.descriptionLayout.setVisibility(View.VISIBLE);
            binding.ticketListHeader.setVisibility(View.GONE);
            binding.sendNewMessage.setButtonText(Utils.getString(getContext(), R.string.support_button_report));
            // Passing null means the presenter marks no ticket as read.
            presenter.getTickets(null);
        }
    }

    @Override
    public void showTicket(Ticket ticket) {
        // Posts SupportMessageReply(false) only when no ticket in the adapter still carries a new
        // notification. The adapter clears the tapped ticket's flag before calling here, so with
        // two unread tickets, opening the first posts nothing and opening the second posts false.
        // If adapter is null, the exception is caught and nothing is posted.
        try {
            if (adapter
                    .tickets
                    .stream()
                    .filter(Ticket::isNewNotification)
                    .findFirst()
                    .orElse(null) == null) {
                EventBus.getDefault().post(new SupportMessageReply(false));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The bundle carries only the id. The ticket itself is written to UserDb under
            // "TICKET" plus its id, a key separate from the "TICKETS" list key.
            Bundle bundle = new Bundle();
            bundle.putString("TicketKey", ticket.getTicketID());
            userDb.db.putData("TICKET" + ticket.getTicketID(), ticket);

            SupportRequestView parentFragment = (SupportRequestView) getParentFragment();
            if (Objects.isNull(parentFragment)) {
                parentFragment = (SupportRequestView) getActivity();
            }
            parentFragment.showChildFragment(SupportEnums.SupportChildFragment.CurrentTicket, bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. Every SupportWebSocketMessage triggers a full refetch with no
     * ticket to mark as read, and the cache and list are updated through the presenter's
     * onSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCommentFromWebSocket(SupportWebSocketMessage msg) {
        presenter.getTickets(null);
    }
}
