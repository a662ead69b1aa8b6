/*
 * Runs the add-card form: four input fields whose watchers keep raw values in this fragment and
 * mirror them onto a card preview made of two child fragments, a front one showing number, name
 * and expiry and a back one showing the CVV. Focusing the CVC field flips the preview to the back,
 * and losing focus pops back to the front. Card number prefixes go to the payment API for a brand,
 * and setCardType checks that brand against the bill's accepted cards to set the length limit and
 * error state. onCreateView must run first, since it builds the presenter, database, child
 * fragments and listeners that every other method uses. The Done button hands the values to the
 * presenter, which reports back through showLoading, showError and showCardCreated.
 */
package ag.app.android.view.Payment.AddCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AddCardContentFragmentLayoutBinding;
import ag.app.android.aeroguest.databinding.FragmentCardBackBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Payment.AddCard.SubComponents.CardBackFragment.CardBackFragment;
import ag.app.android.view.Payment.AddCard.SubComponents.CardFrontFragment.CardFrontFragment;
import ag.app.android.view.Payment.AddCard.Utils.CreditCardExpiryTextWatcher;
import ag.app.android.view.Payment.AddCard.Utils.CreditCardFormattingTextWatcher;
import ag.app.android.view.Profile.CreditCard.NewCard.NewCardPresenter;
import ag.app.android.view.Profile.CreditCard.NewCard.NewCardView;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Acts as the view for both the add-card watchers (AddCardView) and the card-creation presenter
 * (NewCardView).
 */
public class AddCardContentFragment extends BaseFragment implements AddCardView, NewCardView
{
    public static int $r8$clinit;

    /**
     * Filled in onCreateView in the order number, name, CVC, expiry.
     */
    public ArrayList<MaterialEditText> editTextList = new ArrayList<>();
    /**
     * True only after setCardType finds a brand that is not "Unknown" and that the bill accepts,
     * or when no bill exists.
     */
    public boolean supportedType = false;

    /**
     * Raw input values kept here rather than in the preview views, so frontFragmentRendered can
     * repaint a re-created front fragment; cardNumber is stored with spaces removed.
     */
    public String cardNumber;
    public String cardName;
    public String cardExpiry;
    public String cardCVV;

    /**
     * Assigned by hand in onCreateView from the application component, so these stay null until
     * that runs.
     */
    @Inject
    public PaymentDb paymentDb;

    @Inject
    public NewCardPresenter presenter;

    /**
     * New instances are made in each onCreateView; their bindings can be null until the child
     * views are inflated.
     */
    public CardFrontFragment cardFrontFragment;
    public CardBackFragment cardBackFragment;

    /**
     * Must be set by the host before a card is created; showCardCreated catches the exception if
     * it is not.
     */
    public AddCardResultListener listener;
    public AddCardContentFragmentLayoutBinding binding;

    /**
     * Limits the preview number text to five times the given length: length 4 gives floor(16) + 4
     * = 20. Math.floor has no effect on an int product.
     */
    @Override
    public void formatLength(int length)
    {
        int maxLength = length;
        int maxLengthSpace = (int) (Math.floor(maxLength * 4) + maxLength);

        cardFrontFragment.binding.tvCardNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLengthSpace) });
    }

    /**
     * Decides whether the entered card can be saved: stores the brand on the presenter, then
     * either clears the error and sets the brand's length limit or shows the unsupported error.
     */
    @Override
    public void setCardType(String brand)
    {
        cardFrontFragment.setCardType(brand);
        presenter.currentBrand = brand;

        // Only the exact string "Unknown" is rejected here; a blank brand falls to the else branch
        // and is checked against the bill like any other.
        if (!TextUtils.isBlank(brand) && brand.equals("Unknown"))
        {
            supportedType = false;
            binding.cardNumberField.showError(Utils.getString(getContext(), R.string.profile_creditCard_unsupported));
        }
        else
        {
            String niceBrandName = CreditCardUtils.formatBrand(brand);
            // The bill is fetched from the database on every call, using the id from the fragment
            // arguments.
            Bill bill = paymentDb.getBill(getBillId());

            // If we do not have a bill, we assume it supports the card
            if (bill == null || CreditCardUtils.isSupported(niceBrandName, bill.getAcceptedCards()))
            {
                binding.cardNumberField.removeError();
                // Replaces the initial 20-character limit with the brand's maximum from
                // getCardMaxLength, for example 15 for AmericanExpress or 19 for Visa.
                binding.cardNumberField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(getCardMaxLength()) });

                supportedType = true;
                // Returning here skips the unsupported error set below.
                return;
            }
        }

        // Card brand is unknown or not supported by bill, so do not allow it
        supportedType = false;
        binding.cardNumberField.showError(Utils.getString(getContext(), R.string.profile_creditCard_unsupported));
    }

    /**
     * Paints the formatted number onto the preview, with the part before the caret in white. For
     * "1234 5" with position 6, characters 0 to 6 are white; a position past the end is clamped to
     * the text length.
     */
    @Override
    public void setNumber(String number, int position)
    {
        // Spaces are dropped so cardNumber holds digits only, which frontFragmentRendered later
        // reformats.
        cardNumber = number.replace(" ", "").trim();
        SpannableString spanString = new SpannableString(number);
        int objectLength;

        if(position > number.length())
        {
            objectLength = number.length();
        }
        else
        {
            objectLength = position;
        }

        spanString.setSpan(new ForegroundColorSpan(Utils.getColor(getContext(), R.color.AG_PureWhite)), 0, objectLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The front fragment may not have its view yet, for example during onCreateView, so the
        // binding is checked; blank text leaves the preview unchanged.
        if (cardFrontFragment.binding != null && !TextUtils.isBlank(spanString.toString()))
        {
            cardFrontFragment.binding.tvCardNumber.setText(spanString);
        }

        binding.cardNumberField.removeError();
    }

    /**
     * Same caret-based white span as setNumber, but with no binding check, so the front fragment's
     * view must already exist.
     */
    @Override
    public void setExpiry(String expiry, int selectionStart)
    {
        cardExpiry = expiry;
        SpannableString spanString = new SpannableString(expiry);
        int objectLength;

        if (selectionStart > expiry.length())
        {
            objectLength = expiry.length();
        }
        else
        {
            objectLength = selectionStart;
        }

        spanString.setSpan(new ForegroundColorSpan(Utils.getColor(getContext(), R.color.AG_PureWhite)), 0, objectLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        cardFrontFragment.binding.validity.setText(spanString);
    }

    @Override
    public void focusNext()
    {
        binding.cardholderNameField.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The presenter and database are built by hand from the component below, overwriting
        // whatever the @Inject fields held.
        binding = AddCardContentFragmentLayoutBinding.inflate(inflater, container, false);
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
        // Throws if the application has not created its component yet.
        Objects.requireNonNull(component);
        NewCardPresenter newPresenter = new NewCardPresenter();
        newPresenter.context = component.providesContextProvider.get();
        newPresenter.v3PaymentApi = component.providesPaymentApiProvider2.get();
        newPresenter.v2PaymentApi = component.providesPaymentApiProvider3.get();
        newPresenter.paymentApi = component.providesPaymentApiProvider.get();
        newPresenter.apexxFintechApi = component.providesApexxFintechApiProvider.get();
        newPresenter.logger = component.providesLoggerProvider.get();
        newPresenter.preferences = component.preferences();

        presenter = newPresenter;
        paymentDb = component.paymentDbProvider.get();

        // Attached before any listener is set, so watcher callbacks that reach the presenter find
        // a view.
        presenter.attachView(this);

        editTextList.add(binding.cardNumberField);
        editTextList.add(binding.cardholderNameField);
        editTextList.add(binding.cvcField);
        editTextList.add(binding.expiryDateField);

        // The bill id comes from the "BillIdExtra" argument; without it setCardType treats every
        // brand as accepted.
        if(getBillId() != null)
        {
            presenter.billId = getBillId();
            paymentDb.getBill(getBillId());
        }

        // Number, name and expiry are read from the fields, but the CVV comes from cardCVV, which
        // the CVC watcher keeps current.
        binding.doneButton.setOnClickListener(v -> presenter.createCard(binding.cardNumberField.getEditTextValue(), binding.cardholderNameField.getEditTextValue(),
                cardCVV, binding.expiryDateField.getEditTextValue()));

        binding.doneButton.setButtonText(Utils.getString(getContext(), R.string.common_save));

        cardFrontFragment = new CardFrontFragment();
        cardBackFragment = new CardBackFragment();

        // Autofill hints need Android 8 (API 26) or later; the CVC hints go on its inner EditText.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            binding.expiryDateField.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE);
            binding.expiryDateField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
            binding.cardNumberField.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_NUMBER);
            binding.cardNumberField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
            binding.cardholderNameField.setAutofillHints(View.AUTOFILL_HINT_NAME);
            binding.cardholderNameField.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
            binding.cvcField.getEditText().setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE);
            binding.cvcField.getEditText().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        }

        // Avoid recreating after screen rotation
        if (savedInstanceState == null)
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, cardFrontFragment).commitAllowingStateLoss();


        // Optional arguments: "TitleTextKey" sets the navbar header, "HotelColorKey" sets the
        // button colour, and a missing "HideNavBarKey" counts as false.
        if((getArguments() != null ? getArguments().getString("TitleTextKey") : null) != null)
            binding.addCardNavbar.setActivityTitleHeader(getArguments() != null ? getArguments().getString("TitleTextKey") : null);

        binding.addCardNavbar.setActivityTitleBody(Utils.getString(getContext(), R.string.addCard_addCreditCard));

        if((getArguments() != null ? getArguments().getString("HotelColorKey") : null) != null)
            binding.doneButton.setColor(getArguments() != null ? getArguments().getString("HotelColorKey") : null);


        boolean hideNavBar = getArguments() != null && getArguments().getBoolean("HideNavBarKey");

        if(hideNavBar) binding.addCardNavbar.setVisibility(View.GONE);

        // Each field scrolls the form down 50 pixels when it gains focus.
        binding.cardNumberField.setOnFocusChangeListener((view12, hasFocus) -> {
            if(hasFocus)
            {
                binding.scrollView.scrollBy(0, 50);
            }

        });

        binding.cardNumberField.setEditTextType(InputType.TYPE_CLASS_NUMBER);
        // A loose limit that setCardType replaces once a supported brand is known.
        binding.cardNumberField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        // A caret of 0 paints the placeholder with no white span.
        setNumber("0000 0000 0000 0000", 0);
        // The formatting watcher reports back to this fragment through its AddCardView methods.
        binding.cardNumberField.setOnTextChangedListener(new CreditCardFormattingTextWatcher(AddCardContentFragment.this));

        binding.cardholderNameField.setOnFocusChangeListener((view1, hasFocus) -> {
            if(hasFocus)
            {
                binding.scrollView.scrollBy(0, 50);
            }

        });

        binding.cardholderNameField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(99) });

        binding.cardholderNameField.setOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // The name is stored and mirrored to the front preview on every edit, with no
                // binding check.
                cardName = editable.toString();
                cardFrontFragment.binding.memberName.setText(cardName);
                binding.cardholderNameField.removeError();
            }
        });

        binding.expiryDateField.setEditTextType(InputType.TYPE_CLASS_NUMBER);
        // Five characters fit an MM/YY date.
        binding.expiryDateField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        binding.expiryDateField.setOnFocusChangeListener((view13, hasFocus) -> {
            if(hasFocus)
            {
                binding.scrollView.scrollBy(0, 50);
            }

        });

        binding.expiryDateField.setOnTextChangedListener(new CreditCardExpiryTextWatcher(binding.expiryDateField, AddCardContentFragment.this));

        // Gaining focus flips the preview to the back with a back-stack entry, and losing focus
        // pops it back to the front. Both are done only while resumed, so focus changes during
        // setup or teardown start no transactions; the scroll below runs either way.
        binding.cvcField.setOnFocusChangeListener((view14, hasFocus) -> {

            if (isResumed())
            {
                if (!hasFocus)
                {
                    getChildFragmentManager().popBackStack();
                }
                else
                {
                    getChildFragmentManager().beginTransaction().setCustomAnimations(
                            R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                            R.animator.card_flip_left_in, R.animator.card_flip_left_out)
                            .replace(R.id.fragment_container,  cardBackFragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            }

            if(hasFocus)
            {
                binding.scrollView.scrollBy(0, 50);
            }

        });

        binding.cvcField.setEditTextType(InputType.TYPE_CLASS_NUMBER);
        // CVC codes are at most four digits.
        binding.cvcField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        binding.cvcField.setOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                binding.cvcField.removeError();
                cardCVV = editable.toString();
                // Pushes the new CVV onto the back preview, if its view exists.
                backFragmentRendered();
            }
        });

        return binding.getRoot();
    }

    /**
     * Called when the back view is ready and after each CVC edit; the binding check covers edits
     * made before the back fragment is inflated.
     */
    @Override
    public void backFragmentRendered()
    {
        String cvv = cardCVV;

        FragmentCardBackBinding fragmentCardBackBinding = cardBackFragment.binding;
        if (fragmentCardBackBinding != null)
        {
            fragmentCardBackBinding.tvCvv.setText(cvv);
        }
    }

    /**
     * Restores the front preview from stored values after a flip back. The expiry caret is set to
     * its length, so all of it is white. The number caret is digits plus one per four: 16 digits
     * gives 16 + 4 = 20, and setNumber clamps that to the formatted length.
     */
    @Override
    public void frontFragmentRendered()
    {
        if (!TextUtils.isBlank(cardExpiry))
        {
            setExpiry(cardExpiry, cardExpiry.length());
        }

        if(!TextUtils.isBlank(cardNumber))
        {
            cardFrontFragment.setCardType(presenter.currentBrand);

            String formatted = TextUtils.insertPeriodically(cardNumber);
            setNumber(formatted, cardNumber.length() + (cardNumber.length() / 4));
        }

        if(!TextUtils.isBlank(cardName))
        {
            cardName = cardName;
            cardFrontFragment.binding.memberName.setText(cardName);
            binding.cardholderNameField.removeError();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // These views are registered with BaseFragment's blur list, which onDestroy empties.
        addViewsToBlur(binding.cardNumberField);
        addViewsToBlur(binding.fragmentContainer);
    }

    @Override
    public void onDestroy()
    {
        emptyListOfViewsToBlur();
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        // Tags the support feature context before the base resume runs.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.AddPaymentCard.label);
        super.onResume();
    }

    /**
     * Fewer than four characters, or blank input, only clears the preview brand and sends no
     * request.
     */
    @Override
    public void validateCardType(String cardNumber)
    {
        if(TextUtils.isBlank(cardNumber))
        {
            cardFrontFragment.setCardType(null);
        }
        else
        {
            if(cardNumber.length() >= 4)
            {
                // Only the first six digits (the issuer prefix) are sent: they give the brand.
                // Only one validation request runs at a time. Calls made while one is in flight
                // are dropped, not queued, so the next text change has to trigger validation
                // again.
                if(!presenter.isValidating)
                {
                    presenter.isValidating = true;

                    presenter.v2PaymentApi.validateCardType(cardNumber.substring(0, Math.min(6, cardNumber.length()))).enqueue(new NewCardPresenter.NewCardNetworkResponse<PaymentMethod>()
                    {
                        @Override
                        protected void onSuccess(PaymentMethod response)
                        {
                            // setCardType then checks the returned brand against the bill.
                            presenter.currentBrand = response.getCardType();

                            setCardType(presenter.currentBrand);

                        }

                        @Override
                        protected void onErrorAlways()
                        {
                            // Both error paths pass null, which clears the brand stored on the
                            // presenter.
                            setCardType(null);

                        }

                        @Override
                        protected void onErrorRequest()
                        {
                            setCardType(null);

                        }

                        @Override
                        protected void onFinish()
                        {
                            // Clearing the flag lets the next text change start a new validation.
                            presenter.isValidating = false;
                        }
                    });
                }
            }
            else
            {
                cardFrontFragment.setCardType(null);
            }
        }
    }

    /**
     * Reads the arguments on each call and returns null when there are none.
     */
    public String getBillId()
    {
        return getArguments() != null ? getArguments().getString("BillIdExtra") : null;
    }

    /**
     * Maps the current brand to a digit limit. Whitespace is removed before the enum lookup, so
     * "American Express" becomes AmericanExpress and gives 15. A null brand, or a name with no
     * matching constant (which throws IllegalArgumentException and is caught), keeps the default
     * 16.
     */
    @Override
    public int getCardMaxLength()
    {
        String currentBrand = presenter.currentBrand;
        int maxLength = 16;

        if (currentBrand != null)	{
            try	{
                switch (CardFrontFragment.CardBrands.valueOf(currentBrand.replaceAll("\\s", ""))) {
                    case AmericanExpress:
                        maxLength = 15;
                        break;
                    case Visa:
                    case MasterCard:
                    case Maestro:
                    case DinersClub:
                    case Discover:
                    case Elo:
                    case UnionPay:
                        maxLength = 19;
                        break;
                    case Unknown:
                        maxLength = 16;
                        break;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                }
        }
        return maxLength;
    }


    /**
     * Reports the new card to the host and then hides the keyboard using the back fragment's view;
     * any exception, including a missing listener, shows a generic error message.
     */
    @Override
    public void showCardCreated(PaymentMethod paymentMethod, String billId)
    {
        try
        {
            listener.onCardAdded(paymentMethod, billId);

            if (getContext() != null)
            {
                Utils.hideKeyboard(getContext(), cardBackFragment.getView());
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            showError(Utils.getString(getContext(), R.string.rateHotelDialog_error));
        }
    }

    /**
     * Loading state is shown on the Done button only.
     */
    @Override
    public void showLoading() {
        binding.doneButton.showLoading();
    }

    @Override
    public void hideLoading()
    {
        binding.doneButton.hideLoading();
    }

    @Override
    public void showError(String message)
    {
        // Stops the button's loading state so it is not left spinning when the error appears.
        hideLoading();
        super.showError(message);
    }

    /**
     * Implemented by the host; showCardCreated passes the bill id as the second argument of
     * onCardAdded.
     */
    public interface AddCardResultListener
    {
        void onCardAdded(PaymentMethod paymentMethod, String sdkResponse);
        void handleDismiss();
    }
}
