/*
 * View contract with a single callback for when the signature is signed.
 */
package ag.app.android.view.Loyalty.LoyaltyTermsActivity;

import ag.app.android.mvp.View;

public interface LoyaltyTermsView extends View {

  void onSignatureSigned();
}
