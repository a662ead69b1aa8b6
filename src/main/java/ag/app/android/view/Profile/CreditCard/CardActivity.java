/*
 * Hosts the payment-card screen. On first creation it puts AllCardsFragment into frame_layout and
 * sets up the nav bar with a back arrow and an add icon. The list fragment then drives the nav bar
 * through the CardActivityView methods, swapping the body title and the add icon as its child
 * add-card screen opens and closes. Back presses are routed by looking at the hosted fragment's
 * child back stack. An open add-card screen is closed through its listener, any other child entry
 * is popped, and with no child entries the activity finishes with a slide-out animation.
 */
package ag.app.android.view.Profile.CreditCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CreditCardActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;
import ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CardActivity extends BaseActivity implements CardActivityView {

    public CreditCardActivityBinding binding;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the closing screen slides out to the right, and the screen
        // below gets no enter animation (0).
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // checks if last added card view opened?
        FragmentManager fm = this.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.frame_layout);
        // With nothing in frame_layout, the default back handling applies.
        if (fragment == null) {
            super.onBackPressed();
            return;
        }
        // Child entries are pushed by the list fragment when it opens the add-card screen, so a
        // count above zero means a child screen is showing.
        int count = fragment.getChildFragmentManager().getBackStackEntryCount();
        if (count > 0) { // if so handles back button in that page.
            Fragment childFragment = fragment.getChildFragmentManager().findFragmentById(R.id.all_cards_list_frame_layout);
            // The add-card screen is closed by its listener, which here is
            // AllCardsFragment.handleDismiss; that method restores the title and icon itself. If
            // the listener is null, this back press does nothing.
            if(childFragment instanceof AddCardContentFragment){
                AddCardContentFragment addCardFragment = (AddCardContentFragment)childFragment;
                if(addCardFragment.listener != null) {
                    addCardFragment.listener.handleDismiss();
                }
            } else {
                // For any other child entry, the entry is popped here and the list title and add
                // icon are restored by hand.
                fragment.getChildFragmentManager().popBackStack();
                binding.navBar.setActivityTitleBody(Utils.getString(this, R.string.addCard_paymentCard));
                showRightActionIcon(true);
            }
        } else finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreditCardActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((AeroGuestApplication) getApplication()).component.inject(this);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            AllCardsFragment allCardsFragment = new AllCardsFragment();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame_layout, allCardsFragment);
            // The list fragment is on the activity back stack, but onBackPressed calls finish when
            // the child stack is empty instead of popping it.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        }

        //navbar
        binding.navBar.setActivityTitleHeader(Utils.getString(this, R.string.profileDetails_title));
        binding.navBar.setActivityTitleBody(Utils.getString(this, R.string.common_paymentMethods));
        // The arrow goes through the same routing as the hardware back button.
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> onBackPressed());
        binding.navBar.showRightActionIcon();
        // Only the icon is set here; its click listener is supplied later by AllCardsFragment
        // through setNavBarRightIconClickListener.
        binding.navBar.setRightActionIcon(NavBar.Icons.add);
    }

    @Override
    public void showRightActionIcon(boolean shouldShow) {
        if(shouldShow){
            binding.navBar.showRightActionIcon();
        }else {
            binding.navBar.hideRightActionIcon();
        }
    }

    @Override
    public void setNavBarRightIconClickListener(View.OnClickListener onClickListener) {
        binding.navBar.setRightIconClickListener(onClickListener);
    }

    @Override
    public void setNavbarTitleBody(String value) {
        binding.navBar.setActivityTitleBody(value);
    }
}
