/*
 * Feeds a RecyclerView with payment method rows, where each item's list type picks its look: 1 is
 * a header, 2 is the add-new-card row, and any other value is a saved card. onCreateViewHolder
 * inflates the header layout for type 1 and the card item layout for everything else, so the
 * add-card row and card rows share one holder class. onBindViewHolder fills each holder and
 * attaches the listener classes, which pass add, select and delete taps to the
 * ChooseCreditCardView. The selection lives in selectedPos and lastSelectedPos; the select
 * listener writes them and binding reads them.
 */
package ag.app.android.view.Payment.PayFragment;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CardListHeaderBinding;
import ag.app.android.aeroguest.databinding.CreditCardListItemBinding;
import ag.app.android.view.Components.CreditCardItem;
import ag.app.android.view.Payment.ChooseCreditCard.ChooseCreditCardView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class PaymentMethodsAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public final List<AcceptedPaymentMethod> acceptedPaymentMethods;
  public final ChooseCreditCardView chooseCreditCardView;
  public final String currencyCode;
  public final FontProvider fontProvider;
  /**
   * Not final, so the list can be replaced from outside; getItemCount and every bind read it
   * directly, so a change needs a matching notify call.
   */
  public List<PaymentMethod> list;
  /**
   * Adapter position of the chosen card, or -1 when none is chosen; a card row shows as selected
   * only when its position equals this value.
   */
  public int selectedPos = -1;
  /**
   * Position that was last highlighted, kept so the select listener can rebind it when another
   * card is tapped; -1 until the first tap.
   */
  public int lastSelectedPos = -1;
  public final Context context;
  
  public PaymentMethodsAdapter(List<PaymentMethod> list, List<AcceptedPaymentMethod> acceptedPaymentMethods, FontProvider fontProvider, 
    ChooseCreditCardView chooseCreditCardView, String currencyCode, Context context)
  {
    this.list = list;
    this.acceptedPaymentMethods = acceptedPaymentMethods;
    this.fontProvider = fontProvider;
    this.chooseCreditCardView = chooseCreditCardView;
    this.currencyCode = currencyCode;
    this.context = context;
  }
  
  /**
   * Holder for both the add-card row and saved-card rows; the trash can starts visible here and
   * the add-card bind hides it.
   */
  public final class PaymentMethodViewHolder
    extends RecyclerView.ViewHolder
  {
    public CreditCardItem creditCardItem;
    
    public PaymentMethodViewHolder(CreditCardListItemBinding binding)
    {
      super(binding.rootView);
      creditCardItem = binding.creditCardItem;
      creditCardItem.setTrashCanVisible(true);
    }
  }
  
  public final class HeaderViewHolder
    extends RecyclerView.ViewHolder
  {
    public TextView bodyText;
    public TextView headerText;
    
    public HeaderViewHolder(CardListHeaderBinding binding)
    {
      super(binding.rootView);
      headerText = binding.headerText;
      bodyText = binding.bodyText;
      // Fonts are applied once, when the holder is created, so recycled headers keep them without
      // work on each bind.
      fontProvider.setFont(bodyText, "Poppins-Medium");
      fontProvider.setFont(headerText, "Poppins-Bold");
    }
  }
  
  @Override
  public final int getItemCount()
  {
    return this.list.size();
  }
  
  @Override
  public final int getItemViewType(int position)
  {
    // An empty list gives type 0, the saved-card type; otherwise the type comes from the item's
    // own getListType.
    if (!Utils.isCollectionEmpty(this.list)) {
      position = this.list.get(position).getListType();
    } else {
      position = 0;
    }
    return position;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
  {
    // The type is recomputed from the same item, so it matches the holder that onCreateViewHolder
    // built for this position.
    int type = getItemViewType(position);
    final PaymentMethod paymentMethod = list.get(position);
    if (type == 2)
    {
      PaymentMethodViewHolder addNewCardHolder = (PaymentMethodViewHolder)holder;
      addNewCardHolder.creditCardItem.binding.checkMarkImage.setVisibility(View.VISIBLE);
      addNewCardHolder.creditCardItem.setCardNumber(Utils.getString(context, R.string.payment_addNewCreditCard));
      addNewCardHolder.creditCardItem.binding.cardText.setVisibility(View.GONE);
      addNewCardHolder.creditCardItem.setTrashCanVisible(false);
      // Id 0 makes the shared click listener call onAddCardClicked on this adapter's view.
      addNewCardHolder.creditCardItem.setClickListener(new PaymentMethodsAdapterAddCardClickListener(this, 0));
    }
    else if (type == 1)
    {
      HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
      if (!TextUtils.isBlank(paymentMethod.getBrand())) {
        headerHolder.bodyText.setText(paymentMethod.getBrand());
      }
      if (!TextUtils.isBlank(paymentMethod.getCardHolderName())) {
        headerHolder.headerText.setText(paymentMethod.getCardHolderName());
      }
    }
    else
    {
      final PaymentMethodViewHolder paymentHolder = (PaymentMethodViewHolder)holder;
      // Set on every bind because holders are recycled: after a tap, the old and new positions are
      // both rebound and only the one equal to selectedPos comes out selected.
      paymentHolder.creditCardItem.setCardSelected(position == selectedPos);
      paymentHolder.creditCardItem.setCardContext("ChooseCard");
      paymentHolder.creditCardItem.setupView(paymentMethod, acceptedPaymentMethods, currencyCode);
      paymentHolder.creditCardItem.setClickListener(new PaymentMethodsAdapterSelectCardClickListener(this, paymentHolder, paymentMethod));
      // Both branches set alpha and enabled state, so a recycled view that showed an unaccepted
      // card does not stay dimmed for an accepted one.
      CreditCardItem creditCardItem = paymentHolder.creditCardItem;
      // Cards of a brand the hotel does not accept are dimmed and disabled
      if (!CreditCardUtils.isSupported(paymentMethod.getBrand(), acceptedPaymentMethods)) {
        creditCardItem.binding.creditCard.setAlpha(0.5F);
        creditCardItem.binding.creditCard.setEnabled(false);
      } else {
        creditCardItem.binding.creditCard.setAlpha(1.0F);
        creditCardItem.binding.creditCard.setEnabled(true);
      }
      // The delete listener keeps this row's PaymentMethod as it was at bind time.
      paymentHolder.creditCardItem.setTrashCanClickListener(new PaymentMethodsAdapterDeleteCardClickListener(this, paymentMethod));
    }
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    if (viewType == 1) {
      View view = inflater.inflate(R.layout.card_list_header, parent, false);
      // missingId tracks the lookup being tried, so the exception below names the first required
      // child that was not found.
      int missingId = R.id.body_text;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.body_text);
      if (bodyText != null) {
        missingId = R.id.header_text;
        TextView headerText = (TextView) ViewBindings.findChildViewById(view, R.id.header_text);
        if (headerText != null) {
          return new HeaderViewHolder(new CardListHeaderBinding((ConstraintLayout) view, bodyText, headerText));
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    // Every view type other than 1 uses the card item layout.
    View view = inflater.inflate(R.layout.credit_card_list_item, parent, false);
    CreditCardItem item = (CreditCardItem) ViewBindings.findChildViewById(view, R.id.credit_card_item);
    if (item == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.credit_card_item)));
    }
    return new PaymentMethodViewHolder(new CreditCardListItemBinding((LinearLayout) view, item));
  }
}
