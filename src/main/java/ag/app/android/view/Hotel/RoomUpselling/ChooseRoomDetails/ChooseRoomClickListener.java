/*
 * Routes taps from two screens through one listener, chosen by a class id given at construction.
 * Id 0 treats the held fragment as a ChooseRoomDetailsFragment and slides a RoomFacilitiesFragment
 * over it in its child fragment manager. Any other id treats it as a CreateSupportTicketFragment
 * and hides the keyboard of its support text field.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.RoomUpselling.RoomFacilities.RoomFacilitiesFragment;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shared click listener: class id 0 opens the room facilities of a ChooseRoomDetailsFragment,
 * any other id hides the keyboard of a CreateSupportTicketFragment.
 */
public final class ChooseRoomClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, and the branch fixes which fragment type the held fragment must
     * be, since each branch casts it without checking.
     */
    public final int classId;
    public final BaseFragment fragment;

    public ChooseRoomClickListener(BaseFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ChooseRoomDetailsFragment chooseRoomDetailsFragment = (ChooseRoomDetailsFragment) this.fragment;
                try {
                    RoomFacilitiesFragment roomFacilitiesFragment = new RoomFacilitiesFragment();
                    FragmentManager childFragmentManager = chooseRoomDetailsFragment.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    // The same slide-in and slide-out pair is used for enter, exit, pop-enter and
                    // pop-exit, so going back plays the same animation as opening.
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                    // Added rather than replaced, so the room details view stays in place
                    // underneath the facilities panel.
                    transaction.add(R.id.frame_layout, roomFacilitiesFragment, null);
                    // The back-stack entry lets Back remove the facilities panel and show the
                    // details again.
                    transaction.addToBackStack(null);
                    // Commits even after the state has been saved, at the cost of losing the
                    // transaction if the fragment is later restored.
                    transaction.commitAllowingStateLoss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                CreateSupportTicketFragment createSupportTicketFragment = (CreateSupportTicketFragment) this.fragment;
                // The context is null once the fragment is detached, and then nothing is done.
                if (createSupportTicketFragment.getContext() != null) {
                    Utils.hideKeyboard(createSupportTicketFragment.getContext(), createSupportTicketFragment.binding.supportEditText);
                    return;
                }
                return;
        }
    }
}
