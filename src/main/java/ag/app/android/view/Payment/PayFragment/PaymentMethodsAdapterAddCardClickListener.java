/*
 * Shared click listener that dispatches on id: 0 treats the target as a PaymentMethodsAdapter and
 * reports an add-card tap to its ChooseCreditCardView, and any other id treats it as a
 * SupportTicketFragment and opens an image selection bottom sheet.
 */
package ag.app.android.view.Payment.PayFragment;

import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Profile.UploadImageSelectionSheetFragment;
import ag.app.android.view.Support.SupportTicketFragment.SupportTicketFragment;

import android.os.Bundle;
import android.view.View;

public final class PaymentMethodsAdapterAddCardClickListener
  implements View.OnClickListener
{
  /**
   * Cast on click to the type the id selects, so a target of another type throws
   * ClassCastException.
   */
  public final Object target;
  public final int id;
  
  @Override
  public final void onClick(View view)
  {
    switch (id)
    {
    case 0:
      ((PaymentMethodsAdapter)target).chooseCreditCardView.onAddCardClicked();
      return;
    default:
      SupportTicketFragment fragment = (SupportTicketFragment)target;
      UploadImageSelectionSheetFragment uploadImageSelectionSheetFragment = new UploadImageSelectionSheetFragment();
      // The fragment receives the sheet's result as its listener, and the arguments ask for the
      // camera option and set the sheet title.
      uploadImageSelectionSheetFragment.photoChallengeDialogListener = fragment;
      Bundle bundle = new Bundle();
      bundle.putBoolean("ShowCameraKey", true);
      bundle.putString("TitleKey", Utils.getString(fragment.getContext(), R.string.support_imageSelect_title));
      uploadImageSelectionSheetFragment.setArguments(bundle);
      FragmentUtils.showBottomSheetFragment(uploadImageSelectionSheetFragment, fragment.getChildFragmentManager());
      fragment.binding.imageSelect.setButtonEnabled(true);
      return;
    }
  }
  
  public PaymentMethodsAdapterAddCardClickListener(Object target, int id)
  {
    this.id = id;
    this.target = target;
  }
}
