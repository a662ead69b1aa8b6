/*
 * Shows the front face of the card preview. onCreateView inflates the layout, puts the placeholder
 * expiry 00/00 and makes the card number text shrink to fit. onViewCreated tells the parent
 * fragment, expected to be an AddCardView, that the front has rendered. setCardType swaps the
 * brand logo to match a brand name string.
 */
package ag.app.android.view.Payment.AddCard.SubComponents.CardFrontFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CardFrontLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Payment.AddCard.AddCardView;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.AutoSizeableTextView;
import androidx.core.widget.TextViewCompat;

public class CardFrontFragment extends BaseFragment {

    public CardFrontLayoutBinding binding;

    /**
     * Inflates the card front layout.
     *
     * @param inflater layout instant inflater
     * @param container current layout container
     * @param savedInstanceState current bundle saved state
     *
     * @return returns the root view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CardFrontLayoutBinding.inflate(inflater, container, false);
        AeroGuestApplication application = (AeroGuestApplication) requireActivity().getApplication();
        FontProvider provider = application.component.fontProvider.get();

        // The placeholder expiry stays until a formatted date is set on the validity view.
        SpannableString validityContent = new SpannableString("00/00");
        binding.validity.setText(validityContent);

        // From API 27 the platform helper turns on uniform autosizing. On older versions it
        // applies only when the view implements AutoSizeableTextView; otherwise the number keeps a
        // fixed text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.tvCardNumber, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        else if (binding.tvCardNumber instanceof AutoSizeableTextView)
            ((AutoSizeableTextView) binding.tvCardNumber).setAutoSizeTextTypeWithDefaults(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        return binding.getRoot();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     *
     * @param view current view
     * @param savedInstanceState current bundle saved state
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast throws when the parent is null or not an AddCardView. The exception is printed
        // and swallowed, so view creation still completes.
        try {
            ((AddCardView) getParentFragment()).frontFragmentRendered();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a brand name to its logo. Whitespace is stripped and the remainder must match a
     * CardBrands constant exactly, case included. So "American Express" becomes AmericanExpress,
     * while "visa" fails valueOf; that failure is only logged and the current logo stays in place.
     */
    public void setCardType(String cardType) {
        if (binding.type == null){
            return;
        }

        // Blank input clears both the logo and the background; this is the only path that resets
        // the background.
        if (TextUtils.isBlank(cardType)) {
            binding.type.setImageResource(android.R.color.transparent);
            binding.type.setBackgroundColor(Utils.getColor(getContext(), R.color.transparent));
            return;
        }

        try {
            CardBrands cardBrands = CardBrands.valueOf(cardType.replaceAll("\\s", ""));
            switch (cardBrands) {
                case Visa:
                    binding.type.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.ic_credit_card_visa_white));
                    break;
                case AmericanExpress:
                    binding.type.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.ic_credit_card_american_express));
                    break;
                case MasterCard:
                    binding.type.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.ic_credit_card_master_card));
                    break;
                case Discover:
                    binding.type.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.ic_credit_card_discover));
                    // Discover is the only brand that also gets a white background behind its
                    // logo.
                    binding.type.setBackgroundColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
                    break;
                case Maestro:
                    binding.type.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.ic_credit_card_maestro));
                    break;
                case DinersClub:
                    binding.type.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.ic_credit_card_diners));
                    break;
                case JCB:
                    binding.type.setImageDrawable(Utils.getDrawable(getActivity(), R.drawable.ic_credit_card_jcb));
                    break;
                // Constants with no drawable, such as Hipercard, Elo or Unknown, get a transparent
                // image.
                default:
                    binding.type.setImageResource(android.R.color.transparent);
                    break;
            }
        } catch (IllegalArgumentException exc) {
            Log.e("CardFrontFragment", "setCardType: ", exc);
        }
    }

    /**
     * valueOf matches these constant names against the whitespace-stripped brand string, so
     * renaming a constant changes which inputs are recognised.
     */
    public enum CardBrands {
        AmericanExpress,
        MasterCard,
        Maestro,
        DinersClub,
        Discover,
        Hipercard,
        Visa,
        Laser,
        ChinaUnionPay,
        Dankort,
        Rupay,
        Switch,
        JCB,
        Elo,
        UnionPay,
        Unknown
    }
}
