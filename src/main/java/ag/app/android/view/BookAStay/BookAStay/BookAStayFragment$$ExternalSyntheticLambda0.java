package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;

import android.view.View;

/**
 * Click handler whose body depends on $r8$classId. Case 0 scrolls the fragment's list to the top
 * and expands the app bar. Any other value treats f$0 as a ConfirmationCodeFragment and goes back.
 */
public final class BookAStayFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int $r8$classId;
    public final BaseFragment f$0;

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                BookAStayFragment bookAStayFragment = (BookAStayFragment) this.f$0;
                bookAStayFragment.binding.recentlyVisitedHotels.smoothScrollToPosition(0);
                bookAStayFragment.binding.appBar.setExpanded(true, true);
                return;
            default:
                ConfirmationCodeFragment confirmationCodeFragment = (ConfirmationCodeFragment) this.f$0;
                if (confirmationCodeFragment.getActivity() != null) {
                    confirmationCodeFragment.getActivity().onBackPressed();
                    return;
                }
                return;
        }
    }

    public BookAStayFragment$$ExternalSyntheticLambda0(BaseFragment baseFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = baseFragment;
    }
}
