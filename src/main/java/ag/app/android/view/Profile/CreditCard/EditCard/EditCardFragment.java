/*
 * Shows one stored payment card so the user can rename it, mark it primary or delete it, and
 * writes the results back into the AllCardsFragment passed in as listener. onCreateView inflates
 * and checks the layout, builds a presenter from the application component and loads the card from
 * the local user store by id. It then fills a card preview and mostly read-only fields, and wires
 * the save, delete and description handlers. Save goes through the presenter's submitChanges;
 * delete goes through a confirmation dialog to the V2 API. Replies come back as showCardAsPrimary,
 * showCardRemoved or showError, which change the list fragment's adapter in place.
 */
package ag.app.android.view.Profile.CreditCard.EditCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CardFrontLayoutBinding;
import ag.app.android.aeroguest.databinding.EditCardLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment;
import ag.app.android.view.Profile.CreditCard.CardList.CardAdapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class EditCardFragment extends BaseFragment implements EditCardView {
    /**
     * Binding of the card preview nested in the layout; onCreateView sets it as an alias of
     * binding.cardFront.
     */
    public CardFrontLayoutBinding frontBinding;
    /**
     * Marked for injection, but onCreateView overwrites it with a presenter filled by hand from
     * the application component, and every handler below relies on that.
     */
    @Inject
    public EditCardPresenter presenter;
    public EditCardLayoutBinding binding;
    @Inject
    public AGLogger logger;
    @Inject
    public UserDb userDb;
    @Inject
    public FontProvider fontProvider;

    /**
     * A fragment recreated through this constructor has a null listener, so the success handlers
     * then leave the list untouched.
     */
    public EditCardFragment() {
        // Required empty public constructor
    }

    /**
     * showCardAsPrimary and showCardRemoved cast this to AllCardsFragment, so any other
     * implementation fails there with a ClassCastException; when it is null, both methods do
     * nothing.
     */
    public EditCardSuccessListener listener;

    public EditCardFragment(EditCardSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card image morphs in through the shared-element transition when this screen opens.
        setSharedElementEnterTransition(TransitionInflater.from(requireContext()).inflateTransition(R.transition.change_image_transform));    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.edit_card_layout, container, false);

        // Every view the binding needs must be present in the inflated layout
        View card_frontView = ViewBindings.findChildViewById(view, R.id.card_front);
        // A missing card preview fails here with its resource name in the message, before bind is
        // called on it.
        if (card_frontView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.card_front)));
        }
        CardFrontLayoutBinding cardFrontLayoutBinding = CardFrontLayoutBinding.bind(card_frontView);
        MaterialEditText cardHolderNameField = (MaterialEditText) ViewBindings.findChildViewById(view, R.id.card_holder_name_field);
        MaterialEditText cardNumberField = (MaterialEditText) ViewBindings.findChildViewById(view, R.id.card_number_field);
        AgTextButton deleteCardText = (AgTextButton) ViewBindings.findChildViewById(view, R.id.delete_card_text);
        MaterialEditText descriptionField = (MaterialEditText) ViewBindings.findChildViewById(view, R.id.description_field);
        MaterialEditText expiryDateField = (MaterialEditText) ViewBindings.findChildViewById(view, R.id.expiry_date_field);
        TextView primaryCardDescription = (TextView) ViewBindings.findChildViewById(view, R.id.primary_card_description);
        SwitchCompat primaryCardSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.primary_card_switch);
        AgButton saveButton = (AgButton) ViewBindings.findChildViewById(view, R.id.save_button);
        MaterialEditText securityCodeField = (MaterialEditText) ViewBindings.findChildViewById(view, R.id.security_code_field);

        // Finds the first missing view in this fixed order, so only one is reported per run even
        // if several are absent.
        int id = View.NO_ID;
        if (cardHolderNameField == null) {
            id = R.id.card_holder_name_field;
        } else if (cardNumberField == null) {
            id = R.id.card_number_field;
        } else if (deleteCardText == null) {
            id = R.id.delete_card_text;
        } else if (descriptionField == null) {
            id = R.id.description_field;
        } else if (expiryDateField == null) {
            id = R.id.expiry_date_field;
        } else if (primaryCardDescription == null) {
            id = R.id.primary_card_description;
        } else if (primaryCardSwitch == null) {
            id = R.id.primary_card_switch;
        } else if (saveButton == null) {
            id = R.id.save_button;
        } else if (securityCodeField == null) {
            id = R.id.security_code_field;
        }
        if (id != View.NO_ID) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast requires the root of edit_card_layout to be a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;

        binding = new EditCardLayoutBinding(constraintLayout, cardFrontLayoutBinding, cardHolderNameField, cardNumberField, deleteCardText, descriptionField, expiryDateField, primaryCardSwitch, saveButton, securityCodeField);

        frontBinding = binding.cardFront;
        // getActivity must be non-null here; the payment APIs, context, logger, store and fonts
        // all come from the application component.
        AeroGuestApplication app = (AeroGuestApplication) getActivity().getApplication();
        EditCardPresenter editCardPresenter = new EditCardPresenter();
        // Provider 2 fills the V3 field, which saving uses, and provider 3 fills the V2 field,
        // which deleting uses.
        editCardPresenter.v3PaymentApi = app.component.providesPaymentApiProvider2.get();
        editCardPresenter.v2PaymentApi = app.component.providesPaymentApiProvider3.get();
        app.component.preferences();
        app.component.providesLoggerProvider.get();
        // The presenter and both callbacks resolve their error strings against this context.
        editCardPresenter.context = app.component.providesContextProvider.get();
        presenter = editCardPresenter;
        logger = app.component.providesLoggerProvider.get();
        userDb = app.component.userDbProvider.get();
        fontProvider = app.component.fontProvider.get();

        // The view is attached before any request can start; the callbacks check isViewAttached
        // before touching the view.
        presenter.attachView(this);
        // The card id from the arguments is appended to the fixed prefix to form the store key, so
        // id 42 is read under CREDIT_CARD42.
        String cardId = getArguments() != null ? getArguments().getString("CardIdKey") : "";
        CreditCard storedCard = null;
        try {
            storedCard = (CreditCard) userDb.db.getData("CREDIT_CARD" + cardId, CreditCard.class);
        } catch (Exception e) {
            // An unreadable entry leaves the card unset
        }
        // A null card here leads to the error message below, and both save and delete stop with
        // that same message.
        presenter.creditCard = storedCard;
        fontProvider.setFont(frontBinding.tvCardNumber, "Poppins-Medium");
        fontProvider.setFont(frontBinding.memberName, "Poppins-Regular");
        fontProvider.setFont(frontBinding.validThruText, "Poppins-Regular");
        fontProvider.setFont(frontBinding.validity, "Poppins-Regular");
        fontProvider.setFont(binding.deleteCardText, "Poppins-Bold");

        CreditCard creditCard = presenter.creditCard;
        // Even without a card, the fields are still disabled and the click handlers still wired
        // below.
        if (creditCard == null) {
            showError(Utils.getString(getContext(), R.string.rateHotelDialog_error));
        } else {
            binding.primaryCardSwitch.setChecked(creditCard.getIsPrimary());
            if (creditCard.getBrand() != null)
                CreditCardUtils.setCardBrandImage(frontBinding.type, creditCard.getBrand(), getContext());
            if (creditCard.getDescription() != null) {
                frontBinding.cardName.setText(creditCard.getDescription());
                binding.descriptionField.setText(creditCard.getDescription());

            }
            if (creditCard.getCardHolderName() != null) {
                frontBinding.memberName.setText(creditCard.getCardHolderName());
                binding.cardHolderNameField.setText(creditCard.getCardHolderName());
            }
            if (creditCard.getMaskedNumber() != null) {
                // Masked digits become bullets and dashes become spaces, so XXXX-XXXX-XXXX-1234
                // shows as four bullets, a space, and so on up to 1234.
                frontBinding.tvCardNumber.setText(creditCard.getMaskedNumber().replace("X", "\u2022").replace("-", " "));
                binding.cardNumberField.setText(creditCard.getMaskedNumber().replace("X", "\u2022").replace("-", " "));
            }
            // Expiry and security code are never loaded, so they always show bullet placeholders.
            frontBinding.validity.setText("\u2022\u2022/\u2022\u2022");
            binding.expiryDateField.setText("\u2022\u2022/\u2022\u2022");
            binding.securityCodeField.setText("\u2022\u2022\u2022");
            frontBinding.tvCardNumber.setTextColor(Utils.getColor(getContext(), R.color.AG_Disabled_Grey));
            frontBinding.tvCardNumber.setAlpha(1);
            frontBinding.memberName.setTextColor(Utils.getColor(getContext(), R.color.AG_Disabled_Grey));
            frontBinding.memberName.setAlpha(1);
            frontBinding.validity.setTextColor(Utils.getColor(getContext(), R.color.AG_Disabled_Grey));
            frontBinding.validity.setAlpha(1);
            frontBinding.validThruText.setTextColor(Utils.getColor(getContext(), R.color.AG_Disabled_Grey));
            frontBinding.validThruText.setAlpha(1);

        }
        // Only the description and the primary switch stay editable.
        binding.cardNumberField.disable();
        binding.securityCodeField.disable();
        binding.expiryDateField.disable();
        binding.cardHolderNameField.disable();

        binding.deleteCardText.setOnClickListener((view1) -> {
            // The metric is logged on every tap, before the isAdded check, even when no dialog
            // appears.
            logger.withMetricI(new HashMap<String, Integer>() {{
                put("DidTapRemoveCard", 1);
            }});

            // Guards the getContext calls below, which would return null once the fragment is
            // detached.
            if (isAdded()) {
                ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
                builder.image = Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark);
                builder.title = Utils.getString(getContext(), R.string.profile_deleteCardDisclaimer);
                builder.showSkipTextButton = true;
                builder.skipText = Utils.getString(getContext(), R.string.common_cancel);
                builder.confirmationText = Utils.getString(getContext(), R.string.profile_deleteCard);
                builder.confirmationDialogListener = new ConfirmationDialog.ConfirmationDialogListener() {
                    @Override
                    public void onActionConfirmed() {
                        // Checked again because the stored card may have failed to load.
                        if (presenter.creditCard == null) {
                            showError(Utils.getString(getContext(), R.string.rateHotelDialog_error));
                            return;
                        }
                        // showError hides this spinner again; on success the screen is left, so it
                        // is not hidden.
                        binding.deleteCardText.showLoading();
                        // The callback holds only the presenter, so its reply reaches this
                        // fragment only while it is attached.
                        presenter.v2PaymentApi.deleteCard(presenter.creditCard.getCardId()).enqueue(new DeleteCardCallback(presenter));
                    }
                };
                builder.show();
            }
        });


        // An empty description or an unchecked switch may still be changed by the presenter before
        // it sends the request.
        binding.saveButton.setOnClickListener((view1) -> {
            presenter.submitChanges(binding.descriptionField.getTextAsEditable(), binding.primaryCardSwitch.isChecked());
        });

        // Each edit is copied straight onto the preview's card name, so the preview follows the
        // field as the user types.
        binding.descriptionField.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                frontBinding.cardName.setText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return constraintLayout;
    }

    /**
     * Walks the list fragment's cards: the edited one takes the new primary flag and description,
     * and if it is now primary every other card loses its flag. For example, with A primary and B
     * edited to primary, A ends false and B true.
     */
    @Override
    public void showCardAsPrimary() {
        if (listener != null) {
            CreditCard creditCard = presenter.creditCard;
            AllCardsFragment fragment = (AllCardsFragment) listener;
            CardAdapter cardAdapter = fragment.cardAdapter;
            for (CreditCard card : cardAdapter.creditCards) {
                if (card.getCardId().equals(creditCard.getCardId())) {
                    card.setIsPrimary(creditCard.getIsPrimary());
                    card.setDescription(creditCard.getDescription());
                } else if (creditCard.isPrimary()) {
                    card.setIsPrimary(false);
                }
                // Every row is refreshed, including rows whose data did not change.
                cardAdapter.notifyItemChanged(cardAdapter.creditCards.indexOf(card));
            }
            // Pops the list fragment's child back stack, then shows the saved message from that
            // fragment.
            fragment.getChildFragmentManager().popBackStack();
            fragment.showSuccess(Utils.getString(fragment.getContext(), R.string.profile_changesSaved));
        }
    }

    /**
     * Goes back first, then removes the card with the edited card's id from the list fragment's
     * adapter.
     */
    @Override
    public void showCardRemoved() {
        if (listener != null) {
            CreditCard creditCard = presenter.creditCard;
            AllCardsFragment fragment = (AllCardsFragment) listener;
            fragment.getActivity().onBackPressed();
            CardAdapter cardAdapter = fragment.cardAdapter;
            for (CreditCard card : cardAdapter.creditCards) {
                // The index is taken before removal so that notifyItemRemoved gets the card's old
                // position.
                int index = cardAdapter.creditCards.indexOf(card);
                if (card.getCardId().equals(creditCard.getCardId())) {
                    cardAdapter.creditCards.remove(card);
                    cardAdapter.notifyItemRemoved(index);
                    // Stopping right after the removal keeps the for-each loop from advancing over
                    // a list it has just changed, which would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
            // Show a placeholder entry once the last card is gone
            if (fragment.cardAdapter.getItemCount() == 0) {
                ArrayList<CreditCard> placeholderList = new ArrayList<>();
                placeholderList.add(new CreditCard(1));
                CardAdapter emptyAdapter = fragment.cardAdapter;
                // The whole list is swapped for a one-item list, so notifyDataSetChanged is used
                // rather than a per-item notice.
                emptyAdapter.creditCards = placeholderList;
                emptyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String error) {
        // Both loaders are hidden so that either action can be tried again after any failure.
        super.showError(error);
        binding.saveButton.hideLoading();
        binding.deleteCardText.hideLoading();
    }

    /**
     * Declares no methods; the handlers above downcast it to reach the list.
     */
    public interface EditCardSuccessListener {
    }

    // The card action that the shared sheet listener calls: the remove-card tap.
    public static void onCardActionClicked(EditCardFragment fragment) {
        // binding is only set in onCreateView, so a call before that throws NullPointerException;
        // callOnClick runs the same listener, logging the metric and opening the dialog.
        fragment.binding.deleteCardText.callOnClick();
    }
}
