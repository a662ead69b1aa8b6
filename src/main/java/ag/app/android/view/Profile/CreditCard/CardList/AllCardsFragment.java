/*
 * Shows the user's saved payment cards in a RecyclerView and opens an add-card screen as a child
 * fragment. The injected presenter is attached in onCreateView and reloads the cards on every
 * onStart; it reports back through showLoading, showContent and showError. The fragment registers
 * its add handler on the host's nav-bar icon. Opening the add screen, or dismissing it (by hand or
 * after a successful add), changes the nav-bar title and icon visibility through CardActivityView.
 * A successful add also triggers a delayed reload.
 */
package ag.app.android.view.Profile.CreditCard.CardList;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CreditCardListFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;
import ag.app.android.view.Profile.CreditCard.CardActivityView;
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllCardsFragment extends BaseFragment implements AllCardsView, AddCardContentFragment.AddCardResultListener, CardAdapter.CardListener, EditCardFragment.EditCardSuccessListener {

    @Inject
    public AllCardsPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public UserDb userDb;

    /**
     * Assigned in onCreateView; the view callbacks below dereference it without a null check.
     */
    public CreditCardListFragmentBinding binding;
    /**
     * Created on the first showContent call and reused after that.
     */
    public CardAdapter cardAdapter;

    public AllCardsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.credit_card_list_fragment, container, false);
        binding = CreditCardListFragmentBinding.bind(rootView);
        AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
        // Injection must come first, because presenter is an injected field and would still be
        // null at attachView.
        application.component.inject(this);
        presenter.attachView(this);
        // The add handler is wired only when the host implements CardActivityView.
        if(getActivity() instanceof CardActivityView){
            CardActivityView cardActivityView = (CardActivityView)getActivity();
            cardActivityView.setNavBarRightIconClickListener(v -> onAddCardClicked());
        }
        return rootView;
    }

    public void onAddCardClicked() {
        // If the cast or a nav-bar call fails, the exception is only printed, and the add screen
        // below still opens.
        try {
            CardActivityView cardActivityView = (CardActivityView) getActivity();
            cardActivityView.setNavbarTitleBody(Utils.getString(getContext(), R.string.profile_creditCard_subtitle));
            cardActivityView.showRightActionIcon(false);
        }catch (Exception e){
            e.printStackTrace();
        }

        AddCardContentFragment addCardFragment = new AddCardContentFragment();
        Bundle addCardBundle = new Bundle();
        addCardBundle.putString("TitleTextKey", getString(R.string.profileDetails_title));
        addCardBundle.putString("AddCardContextKey", "Profile");
        addCardBundle.putBoolean("HideNavBarKey", true);
        addCardFragment.setArguments(addCardBundle);
        // The listener is set on the instance rather than passed in arguments, which lets
        // CardActivity.onBackPressed reach handleDismiss through it.
        addCardFragment.listener = this;

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The same enter and exit animations are used again when the entry is popped.
        ft.setCustomAnimations(R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor, R.anim.scale_up_top_right_cornor, R.anim.scale_down_top_right_cornor);
        // This entry makes the child back-stack count non-zero, which is how
        // CardActivity.onBackPressed knows to send back presses to this screen.
        ft.addToBackStack(null);
        // all_cards_list_frame_layout is the container CardActivity searches to find the add-card
        // fragment.
        ft.add(R.id.all_cards_list_frame_layout, addCardFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Detaching before super stops later presenter callbacks from reaching this view, since
        // each of them checks isViewAttached.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // The cards reload every time the fragment becomes visible. Cached cards may appear before
        // the network result.
        presenter.loadCards();
        super.onStart();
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
    public void showError(String errorMessage) {
        // The spinner is hidden first so it does not stay over the error.
        hideLoading();
        super.showError(errorMessage);
    }

    @Override
    public void showContent(List<CreditCard> list) {
        // A null list is treated as empty.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() == 0) {
            // An empty result becomes a list holding a single CreditCard built with 1, so the
            // adapter never receives an empty list. The list passed in is mutated here.
            list.add(new CreditCard(1));
        }
        // The first call sets the layout manager and the adapter; later calls swap the adapter's
        // list and redraw all rows.
        if (cardAdapter == null) {
            binding.creditCardList.setLayoutManager(new LinearLayoutManager(getContext()));
            cardAdapter = new CardAdapter(list, fontProvider, getContext(), this);
            binding.creditCardList.setAdapter(cardAdapter);
        } else {
            cardAdapter.creditCards = list;
            cardAdapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    @Override
    public void handleDismiss() {
        // Removes the add-card entry pushed in onAddCardClicked.
        getChildFragmentManager().popBackStack();

        // Closes any keyboard left open by the add form.
        Utils.hideKeyboard(getActivity());
        try {
            CardActivityView cardActivityView = (CardActivityView) getActivity();
            // Reverses the title and icon changes made in onAddCardClicked.
            cardActivityView.setNavbarTitleBody(Utils.getString(getContext(), R.string.addCard_paymentCard));
            cardActivityView.showRightActionIcon(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCardAdded(PaymentMethod addCardResult, String addReviewURL) {
        // The add screen is closed first, then the snackbar is shown. The list itself is not
        // refreshed until the delayed reload.
        handleDismiss();
        showSnackbar(getString(R.string.addCard_cardAddedSucces), "SuccessSnackBar");
        // The reload runs 1500 ms later. If the fragment has been detached by then, the presenter
        // skips the view updates, but the network call and cache write still happen.
        new Handler().postDelayed(() -> presenter.loadCards(), 1500L);
    }
}
