package ag.app.android.view.Navigation;

import ag.app.android.Control.NavigationDrawer.NavigationDrawerController;
import ag.app.android.Model.MyRewards.HasChanges;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BottomMenuBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Base.TermsVersionCallback;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Loyalty.LoyaltyListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.badge.BadgeDrawable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home: the navigation bar on top, the selected tab's screen, and the bottom menu of tabs (trips,
 * book a stay, rewards, profile). The tabs reach the other screens of the book tab through
 * NavigationDrawerView and set the bar's titles through NavBar.listener.
 */
public class NavigationDrawerActivity extends BaseActivity implements NavigationDrawerView, NavBar.listener {

    /** The request code of the booking screen (HotelUniverseActivity), which answers book again. */
    public static final int BOOKING_REQUEST = 200;

    public BottomMenuBinding binding;

    public NavigationDrawerController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding keeps no root, so the root is kept here.
        View root = getLayoutInflater().inflate(R.layout.bottom_menu, null);
        binding = BottomMenuBinding.bind(root);
        setContentView(root);
        controller = new NavigationDrawerController(this);

        binding.navBar.hideLeftActionIcon();
        binding.bottomNavigationView.setOnItemSelectedListener(item -> showTab(item.getItemId(), null));
        if (savedInstanceState == null) {
            showTab(binding.bottomNavigationView.getSelectedItemId(), null);
        }
        // Updated policies that the guest has not accepted open TermsOfServiceActivity.
        if (preferences.getCurrentUser() != null) {
            v2UserApi.checkForUnsignedVersion(preferences.getCurrentUser().getUserId()).enqueue((retrofit2.Callback) new TermsVersionCallback(this));
        }
    }

    /**
     * The rewards badge follows the cards' changes each time home comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (preferences.getCurrentUser() != null) {
            controller.checkLoyaltyChanges(this);
        }
    }

    /**
     * Puts the tab's screen in the content frame and its name in the bar. Returns false (the tab
     * stays unselected) for a tab without a screen.
     */
    public boolean showTab(int itemId, @Nullable Bundle arguments) {
        Fragment fragment = newTab(itemId);
        if (fragment == null) {
            return false;
        }
        fragment.setArguments(arguments);
        binding.navBar.setActivityTitleHeader(String.valueOf(binding.bottomNavigationView.getMenu().findItem(itemId).getTitle()));
        binding.navBar.setActivityTitleBody("");
        showScreen(fragment, false);
        return true;
    }

    /**
     * A new screen for the tab, or null for a tab without one.
     */
    @Nullable
    public Fragment newTab(int itemId) {
        if (itemId == R.id.action_trips) {
            return new ag.app.android.view.Hotel.MyBookings.Bookings.TripsFragment();
        }

        if (itemId == R.id.action_book) {
            ag.app.android.view.BookAStay.BookAStay.BookAStayFragment bookAStay = new ag.app.android.view.BookAStay.BookAStay.BookAStayFragment();
            bookAStay.navBarListener = this;
            return bookAStay;
        }
        if (itemId == R.id.action_rewards) {
            return new LoyaltyListFragment();
        }
        if (itemId == R.id.action_profile) {
            return new ag.app.android.view.Profile.ProfileFragment();
        }
        return null;
    }

    /**
     * Replaces the content; a screen over the tab (the map) goes on the back stack, so back
     * returns to the tab.
     */
    public void showScreen(Fragment fragment, boolean overTab) {
        if (!overTab) {
            getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.navigation_content, fragment);
        if (overTab) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The booking screen answers "book again" with the booking's id: the book tab opens for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BOOKING_REQUEST && resultCode == BOOKING_REQUEST && data != null
                && data.getStringExtra("BookAgainId") != null) {
            directToBookAgain(data.getStringExtra("BookAgainId"));
        }
    }

    /**
     * The rewards tab shows a badge while the guest has not seen the latest changes of a card: told
     * by the controller's check, and by the rewards list once it marks the changes seen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLoyaltyNotification(HasChanges hasChanges) {
        BadgeDrawable badge = binding.bottomNavigationView.getOrCreateBadge(R.id.action_rewards);
        badge.setBackgroundColor(Utils.getColor(this, R.color.AG_Red));
        badge.setVisible(hasChanges != null && !hasChanges.isSeen());
    }

    /**
     * The destination search, added over the book tab: the tab stays resumed and so hears the
     * place picked (AutoCompleteSearchResult); back returns to it.
     */
    @Override
    public void showFindDestination() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .add(R.id.navigation_content, new ag.app.android.view.BookAStay.FindDestination.FindDestinationFragment())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * The book tab's hotels on a map, over the tab (back returns to the list).
     */
    @Override
    public void showMap() {
        showScreen(new ag.app.android.view.Map.MapFragment(), true);
    }

    @Override
    public void showBookAStay(boolean fromMap) {
        showTab(R.id.action_book, null);
    }

    @Override
    public void directToBookAgain(String bookingId) {
        Bundle arguments = new Bundle();
        arguments.putString("BookingIdKey", bookingId);
        if (showTab(R.id.action_book, arguments)) {
            binding.bottomNavigationView.getMenu().findItem(R.id.action_book).setChecked(true);
        }
    }

    @Override
    public void setNavbarTitleHeader(String title) {
        binding.navBar.setActivityTitleHeader(title);
    }

    @Override
    public void setNavbarTitleBody(String title) {
        binding.navBar.setActivityTitleBody(title);
    }

    /**
     * As in the other hosts of NavBar.listener: the first flag shows the title, the second the
     * line under it.
     */
    @Override
    public void showText(boolean visible, boolean transparent) {
        binding.navBar.showShadow(visible);
        if (visible) {
            binding.navBar.showTitle();
        } else {
            binding.navBar.hideTitle();
        }
        if (transparent) {
            binding.navBar.showBody();
        } else {
            binding.navBar.hideBody();
        }
    }

    @Override
    public void setOnClick(View.OnClickListener clickListener) {
        binding.navBar.binding.activityTitle.setOnClickListener(clickListener);
    }
}
