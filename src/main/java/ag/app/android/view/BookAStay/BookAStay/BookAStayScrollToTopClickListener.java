package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.UserManagement.ConfirmationCodeFragment;

import android.view.View;

/**
 * Click handler whose body depends on classId. Case 0 scrolls the fragment's list to the top
 * and expands the app bar. Any other value treats target as a ConfirmationCodeFragment and goes back.
 */
public final class BookAStayScrollToTopClickListener implements View.OnClickListener {
    public final int classId;
    public final BaseFragment target;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                BookAStayFragment bookAStayFragment = (BookAStayFragment) this.target;
                bookAStayFragment.binding.recentlyVisitedHotels.smoothScrollToPosition(0);
                bookAStayFragment.binding.appBar.setExpanded(true, true);
                return;
            default:
                ConfirmationCodeFragment confirmationCodeFragment = (ConfirmationCodeFragment) this.target;
                if (confirmationCodeFragment.getActivity() != null) {
                    confirmationCodeFragment.getActivity().onBackPressed();
                    return;
                }
                return;
        }
    }

    public BookAStayScrollToTopClickListener(BaseFragment target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
