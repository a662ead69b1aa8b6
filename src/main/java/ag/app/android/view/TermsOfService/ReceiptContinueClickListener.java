package ag.app.android.view.TermsOfService;

import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment;

import android.view.View;

/**
 * Click handler shared by several screens. classId 2: target is a ReceiptFragment; its continue
 * button hands back to the host's booking list.
 */
public final class ReceiptContinueClickListener implements View.OnClickListener {
    public final Object target;
    public final int classId;

    public ReceiptContinueClickListener(Object target, int classId) {
        this.target = target;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 2) {
            ReceiptFragment fragment = (ReceiptFragment) target;
            ((ReceiptFragment.IShowBookingList) fragment.getActivity()).showBookingList();
        }
    }
}
