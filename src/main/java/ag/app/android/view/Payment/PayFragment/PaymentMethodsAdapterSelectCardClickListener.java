/*
 * Click listener for a saved-card row that moves the adapter's single selection to the tapped row
 * and reports the card to the ChooseCreditCardView.
 */
package ag.app.android.view.Payment.PayFragment;

import ag.app.android.Model.Payment.SubClasses.PaymentMethod;

import android.view.View;

public final class PaymentMethodsAdapterSelectCardClickListener
  implements View.OnClickListener
{
  public final PaymentMethodsAdapter adapter;
  public final PaymentMethodsAdapter.PaymentMethodViewHolder holder;
  public final PaymentMethod method;
  
  @Override
  public final void onClick(View view)
  {
    // Select the tapped card and refresh the previously selected one
    adapter.selectedPos = holder.getBindingAdapterPosition();
    // Example: with card 3 selected, tapping card 5 rebinds 3 as unselected and 5 as selected,
    // then lastSelectedPos becomes 5.
    int lastSelectedPos = adapter.lastSelectedPos;
    if (lastSelectedPos != -1) {
      adapter.notifyItemChanged(lastSelectedPos);
    }
    adapter.notifyItemChanged(adapter.lastSelectedPos = adapter.selectedPos);
    // The PaymentMethod is converted with parseToCreditCard before it is passed on.
    adapter.chooseCreditCardView.onCreditCardClicked(method.parseToCreditCard());
  }
  
  public PaymentMethodsAdapterSelectCardClickListener(PaymentMethodsAdapter adapter,
    PaymentMethodsAdapter.PaymentMethodViewHolder holder, PaymentMethod method)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.method = method;
  }
}
