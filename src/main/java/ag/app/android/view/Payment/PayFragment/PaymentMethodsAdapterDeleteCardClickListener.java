/*
 * Click listener for a card's trash can that reports its PaymentMethod, fixed when the row was
 * bound, to the adapter's ChooseCreditCardView through onDeleteCardClicked.
 */
package ag.app.android.view.Payment.PayFragment;

import ag.app.android.Model.Payment.SubClasses.PaymentMethod;

import android.view.View;

public final class PaymentMethodsAdapterDeleteCardClickListener
  implements View.OnClickListener
{
  public final PaymentMethodsAdapter adapter;
  public final PaymentMethod method;
  
  public PaymentMethodsAdapterDeleteCardClickListener(PaymentMethodsAdapter adapter, PaymentMethod method)
  {
    this.adapter = adapter;
    this.method = method;
  }
  
  @Override
  public final void onClick(View view)
  {
    adapter.chooseCreditCardView.onDeleteCardClicked(method);
  }
}
