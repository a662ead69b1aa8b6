/*
 * Binds the rewards universe screen: navigation bar, loyalty layout, progress bar, information
 * texts with a read-more button, an activity section, pause and cancel membership options, and
 * privacy and terms items. bind looks up eighteen children by ID in a fixed order and constructs
 * the binding only when each one is found. The first absent one aborts the search and is reported
 * by resource name in a NullPointerException. Both inflate overloads build the tree without
 * attaching it, then hand it to bind, and getRoot gives back the constraint layout root.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.LoyaltyLayout;
import ag.app.android.view.Components.UnderlinedItem;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MyRewardsUniverseActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under its own ID, distinct from yourActivityLayout, so both must exist in the
   * layout.
   */
  @NonNull
  public final LinearLayout activitiesParentLayout;

  @NonNull
  public final LinearLayout bottomOptionsLayout;

  /**
   * The text and its layout use two distinct IDs, cancel_membership and cancel_membership_layout,
   * and bind requires both; the same holds for the pause pair.
   */
  @NonNull
  public final TextView cancelMembership;

  @NonNull
  public final LinearLayout cancelMembershipLayout;

  @NonNull
  public final TextView informationPreview;

  @NonNull
  public final AgButton informationReadMoreButton;

  @NonNull
  public final TextView informationTitle;

  @NonNull
  public final TextView legalInformationText;

  @NonNull
  public final LoyaltyLayout loyaltyLayout;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final TextView pauseMembership;

  @NonNull
  public final LinearLayout pauseMembershipLayout;

  /**
   * The same custom UnderlinedItem type as termsAndConditions; the two rows are told apart only by
   * their IDs.
   */
  @NonNull
  public final UnderlinedItem privacyPolicy;

  @NonNull
  public final TextView seeMoreActivities;

  @NonNull
  public final UnderlinedItem termsAndConditions;

  @NonNull
  public final ProgressBar universeProgressBar;

  @NonNull
  public final LinearLayout yourActivityLayout;

  @NonNull
  public final TextView yourActivityTitle;

  /**
   * Arguments follow the alphabetical ID order used by bind, with rootView first; many share the
   * TextView or LinearLayout type, so a misordered call compiles but binds the wrong views.
   */
  public MyRewardsUniverseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activitiesParentLayout, @NonNull LinearLayout bottomOptionsLayout,
      @NonNull TextView cancelMembership, @NonNull LinearLayout cancelMembershipLayout,
      @NonNull TextView informationPreview, @NonNull AgButton informationReadMoreButton,
      @NonNull TextView informationTitle, @NonNull TextView legalInformationText,
      @NonNull LoyaltyLayout loyaltyLayout, @NonNull FullScreenNavbar navBar,
      @NonNull TextView pauseMembership, @NonNull LinearLayout pauseMembershipLayout,
      @NonNull UnderlinedItem privacyPolicy, @NonNull TextView seeMoreActivities,
      @NonNull UnderlinedItem termsAndConditions, @NonNull ProgressBar universeProgressBar,
      @NonNull LinearLayout yourActivityLayout, @NonNull TextView yourActivityTitle) {
    this.rootView = rootView;
    this.activitiesParentLayout = activitiesParentLayout;
    this.bottomOptionsLayout = bottomOptionsLayout;
    this.cancelMembership = cancelMembership;
    this.cancelMembershipLayout = cancelMembershipLayout;
    this.informationPreview = informationPreview;
    this.informationReadMoreButton = informationReadMoreButton;
    this.informationTitle = informationTitle;
    this.legalInformationText = legalInformationText;
    this.loyaltyLayout = loyaltyLayout;
    this.navBar = navBar;
    this.pauseMembership = pauseMembership;
    this.pauseMembershipLayout = pauseMembershipLayout;
    this.privacyPolicy = privacyPolicy;
    this.seeMoreActivities = seeMoreActivities;
    this.termsAndConditions = termsAndConditions;
    this.universeProgressBar = universeProgressBar;
    this.yourActivityLayout = yourActivityLayout;
    this.yourActivityTitle = yourActivityTitle;
  }

  @NonNull
  public static MyRewardsUniverseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: every failed lookup breaks here, so a single error
    // path reports whichever ID was last written into id.
    missingId: {
      // Lookups run alphabetically by ID name; if both activities_parent_layout and nav_bar are
      // absent, only activities_parent_layout is reported because it is checked first.
      id = R.id.activities_parent_layout;
      LinearLayout activitiesParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitiesParentLayout == null) {
        break missingId;
      }
      id = R.id.bottom_options_layout;
      LinearLayout bottomOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptionsLayout == null) {
        break missingId;
      }
      id = R.id.cancel_membership;
      TextView cancelMembership = ViewBindings.findChildViewById(rootView, id);
      if (cancelMembership == null) {
        break missingId;
      }
      id = R.id.cancel_membership_layout;
      LinearLayout cancelMembershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelMembershipLayout == null) {
        break missingId;
      }
      id = R.id.information_preview;
      TextView informationPreview = ViewBindings.findChildViewById(rootView, id);
      if (informationPreview == null) {
        break missingId;
      }
      id = R.id.information_read_more_button;
      AgButton informationReadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (informationReadMoreButton == null) {
        break missingId;
      }
      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }
      id = R.id.legal_information_text;
      TextView legalInformationText = ViewBindings.findChildViewById(rootView, id);
      if (legalInformationText == null) {
        break missingId;
      }
      id = R.id.loyalty_layout;
      LoyaltyLayout loyaltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLayout == null) {
        break missingId;
      }
      // findChildViewById returns whatever type the variable expects, so a view of another type at
      // this ID fails with ClassCastException instead of the missing-view error.
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.pause_membership;
      TextView pauseMembership = ViewBindings.findChildViewById(rootView, id);
      if (pauseMembership == null) {
        break missingId;
      }
      id = R.id.pause_membership_layout;
      LinearLayout pauseMembershipLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseMembershipLayout == null) {
        break missingId;
      }
      id = R.id.privacy_policy;
      UnderlinedItem privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }
      id = R.id.see_more_activities;
      TextView seeMoreActivities = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreActivities == null) {
        break missingId;
      }
      id = R.id.terms_and_conditions;
      UnderlinedItem termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }
      id = R.id.universe_progress_bar;
      ProgressBar universeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (universeProgressBar == null) {
        break missingId;
      }
      id = R.id.your_activity_layout;
      LinearLayout yourActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourActivityLayout == null) {
        break missingId;
      }
      id = R.id.your_activity_title;
      TextView yourActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourActivityTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails at this cast, and only after all
      // eighteen lookups have succeeded.
      return new MyRewardsUniverseActivityBinding((ConstraintLayout) rootView, activitiesParentLayout, bottomOptionsLayout, cancelMembership, cancelMembershipLayout, informationPreview, informationReadMoreButton, informationTitle, legalInformationText, loyaltyLayout, navBar, pauseMembership, pauseMembershipLayout, privacyPolicy, seeMoreActivities, termsAndConditions, universeProgressBar, yourActivityLayout, yourActivityTitle);
    }
    // Reached only through a break; id holds the ID that failed, so a missing your_activity_title
    // is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyRewardsUniverseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params but attach stays false; attaching happens in addView
    // below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.my_rewards_universe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Convenience form with no parent and no attach, so the root gets no parent-derived layout
   * params.
   */
  @NonNull
  public static MyRewardsUniverseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
