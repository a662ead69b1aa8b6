/*
 * A bottom-sheet dialog that hosts the support flow, showing one child screen at a time in
 * frame_layout on the child back stack. On view creation it takes its presenter and user database
 * from the application component and attaches itself as the view. It then opens the create form,
 * opens a specific ticket, or asks the presenter to load tickets, whose callback picks the screen
 * through showChildFragment. The nav bar's left icon switches between close and back depending on
 * what lies beneath. When the child back stack empties the sheet dismisses itself, and every
 * dismissal posts HideSupportFragment on the EventBus.
 */
package ag.app.android.view.Support;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Event.HideSupportFragment;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SupportRequestFragmentLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;
import ag.app.android.view.Support.SupportTicketFragment.SupportTicketFragment;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SupportRequestSheetFragment extends BaseSheetFragment implements SupportRequestView, FragmentManager.OnBackStackChangedListener, ColorChangeView {

    @Inject
    public SupportRequestPresenter presenter;
    @Inject
    public UserDb userdb;
    public SupportRequestFragmentLayoutBinding binding;
    public BottomSheetDialog dialog;

    /**
     * Looks up the cached ticket under "TICKET" plus the id in "TicketKey", so id "42" reads key
     * "TICKET42". Missing arguments or any lookup exception give null.
     */
    @Nullable
    public final Ticket getTicket() {
        Ticket ticket = null;
        if (getArguments() != null) {
            String ticketKey = getArguments().getString("TicketKey");
            try {
                ticket = (Ticket) userdb.db.getData("TICKET" + ticketKey, Ticket.class);
            } catch (Exception ignored) {
            }
        }
        return ticket;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws NullPointerException if the fragment has no dialog or the dialog has no window.
        Dialog dialog = Objects.requireNonNull(getDialog());
        Window window = Objects.requireNonNull(dialog.getWindow());
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onBackStackChanged() {
        // Each child screen is pushed on the back stack, so popping the last one closes the sheet
        // rather than leaving an empty frame.
        if (getChildFragmentManager().getBackStackEntryCount() <= 0) {
            dismiss();
        }
    }

    public final void setNavBarCloseState() {
        binding.navBar.setLeftActionIcon(NavBar.Icons.close, view -> dismiss());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back pops one child screen while any remain and resets the left icon to close, whatever
        // screen is now showing. With an empty stack, the default dialog back handling applies.
        dialog = new BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme) {
            @Override
            public void onBackPressed() {
                if (getChildFragmentManager().getBackStackEntryCount() >= 1) {
                    getChildFragmentManager().popBackStack();
                    setNavBarCloseState();
                } else {
                    super.onBackPressed();
                }
            }
        };
        dialog.setDismissWithAnimation(true);
        // Once shown, the sheet opens fully expanded and skips the collapsed state, so dragging it
        // down goes straight to hidden.
        dialog.setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior bottomsheetBehaviour = BottomSheetBehavior.from(bottomSheet);
            bottomsheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomsheetBehaviour.setSkipCollapsed(true);
            bottomsheetBehaviour.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View view, int i) {
                    // When the sheet is swiped hidden, the hosting activity is asked to refresh
                    // comments for the "TicketKey" ticket before the sheet dismisses. If the
                    // activity is not a SupportRequestView, the resulting cast exception is
                    // printed and dismissal still happens.
                    if (i == BottomSheetBehavior.STATE_HIDDEN) {
                        try {
                            ((SupportRequestView) getActivity()).refreshComments(getArguments() != null ? getArguments().getString("TicketKey") : null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View view, float v) {

                }
            });
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SupportRequestFragmentLayoutBinding.inflate(inflater, container, false);
        AeroGuestApplication application = (AeroGuestApplication) requireActivity().getApplication();
        DaggerIApplicationsComponent.IApplicationsComponentImpl applicationsComponent = application.component;

        // The injected fields are overwritten from the application component. The view must be
        // attached before getTickets, because the presenter's callbacks ignore a detached view.
        presenter = applicationsComponent.supportRequestPresenter();
        userdb = applicationsComponent.userDbProvider.get();
        presenter.attachView(this);

        // Arguments must be present, since they are read here without a null check. With
        // ContextKey true, the create form opens directly and no stored ticket is consulted.
        if (getArguments().getBoolean("ContextKey", false)) {
            getChildFragmentManager().addOnBackStackChangedListener(this);
            showChildFragment(SupportEnums.SupportChildFragment.CreateTicket);
            return binding.getRoot();
        } else {
            String ticketId;
            // A stored ticket's own id takes precedence; otherwise the raw "TicketKey" argument is
            // used.
            if (getTicket() != null) {
                ticketId = getTicket().getTicketID();
            } else if (getArguments() != null) {
                ticketId = getArguments().getString("TicketKey");
            } else {
                ticketId = null;
            }
            if (ticketId == null) {
                // With no ticket id, the screen is chosen only when the asynchronous load answers,
                // and the progress bar stays visible until then.
                presenter.getTickets();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("TicketKey", ticketId);
                showChildFragment(SupportEnums.SupportChildFragment.CurrentTicket, bundle);
            }
        }
        // The back-stack listener is registered on both paths, so emptying the stack always
        // dismisses the sheet.
        getChildFragmentManager().addOnBackStackChangedListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Close, goBack, swipe-to-hide and an empty back stack all end up here.
        EventBus.getDefault().post(new HideSupportFragment());
        super.onDismiss(dialog);
    }

    @Override
    public void goBack() {
        dismiss();
    }

    @Override
    public void ticketCreatedCallback() {
        Bundle bundle = new Bundle();
        // The feedback screen replaces the current child instead of stacking on it. It is still
        // pushed on the back stack, so back restores the previous screen.
        Fragment fragment = new SupportFeedbackFragment();
        fragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.frame_layout, fragment, null).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void refreshComments(String ticketId) {
        // This does nothing unless a ticket list child exists; the list's own presenter reloads
        // using the given ticket id.
        getChildFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof SupportTicketListFragment)
                .findAny().ifPresent(listFragment -> ((SupportTicketListFragment) listFragment).presenter.getTickets(ticketId));
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /** The ticket list: a purple bar with white icons, over the list's purple heading. */
    @Override
    public void setPrimaryColors() {
        binding.navBar.setBackgroundColor(Utils.getColor(getContext(), R.color.AG_Purple));
        binding.navBar.setTint(Utils.getColor(getContext(), R.color.AG_PureWhite));
    }

    /** The new ticket's form and a ticket's chat: a white bar with black icons. */
    @Override
    public void setDefaultColors() {
        binding.navBar.setBackgroundColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
        binding.navBar.setTint(Utils.getColor(getContext(), R.color.AG_Black));
    }

    @Override
    public void showChildFragment(SupportEnums.SupportChildFragment childFragment) {
        showChildFragment(childFragment, new Bundle());
    }

    @Override
    public void showChildFragment(SupportEnums.SupportChildFragment childFragment, Bundle bundle) {
        NavBar.Icons icon = NavBar.Icons.backArrow;
        // When the activity is gone or finishing, or the fragment is detached, nothing happens.
        // This also covers late presenter callbacks, and the loading indicator is left as it was.
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        if (!this.isAdded()) {
            return;
        }
        Fragment fragment;
        switch (childFragment) {
            case TicketList:
                String supportContext = SupportEnums.SupportContext.Default.name();
                fragment = new SupportTicketListFragment();
                // The list always receives the Default support context. It is the root screen, so
                // its left icon is close.
                bundle.putString("SupportContextKey", supportContext);
                fragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .add(R.id.frame_layout, fragment, null).addToBackStack(null).commitAllowingStateLoss();
                setNavBarCloseState();
                break;
            case CreateTicket:
                String supportFeatureContext = SupportEnums.SupportContext.Default.name();
                // The feature reference, sub-context and additional info are passed through from
                // the sheet's own arguments. If the additional info cannot be read as a HashMap,
                // it becomes null.
                String supportReference = getArguments() != null ? getArguments().getString("SupportFeatureContextKey") : null;
                String subSupportFeatureContext = getArguments() != null ? getArguments().getString("SubSupportFeatureContextKey") : null;
                HashMap<String, String> additionalInfo;
                try {
                    additionalInfo = getArguments() != null ? (HashMap<String, String>) getArguments().getSerializable("SupportAdditionalInformationKey") : null;
                } catch (Exception e) {
                    additionalInfo = null;
                }
                fragment = CreateSupportTicketFragment.newInstance(supportFeatureContext, supportReference,
                        subSupportFeatureContext, additionalInfo, bundle);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor,
                                R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor)
                        .add(R.id.frame_layout, fragment).addToBackStack(null).commitAllowingStateLoss();
                // The back arrow appears only when the presenter holds a non-empty list, that is,
                // when the form was opened over a ticket list. For example, after a load of 3
                // tickets the form shows back, which pops to the list. When the form is opened
                // through ContextKey or after an empty or failed load, it shows close.
                if (!Utils.isCollectionEmpty(presenter.tickets)) {
                    binding.navBar.setLeftActionIcon(icon, view -> getChildFragmentManager().popBackStack());
                } else {
                    setNavBarCloseState();
                }
                break;
            case CurrentTicket:
                fragment = new SupportTicketFragment();
                fragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                        .add(R.id.frame_layout, fragment, null).addToBackStack(null).commitAllowingStateLoss();
                // If this ticket is the only entry, popping it empties the stack and
                // onBackStackChanged dismisses the sheet.
                binding.navBar.setLeftActionIcon(icon, view -> getChildFragmentManager().popBackStack());
                break;
        }
        // Every screen that is actually shown ends by hiding the progress bar.
        hideLoading();
    }
}
