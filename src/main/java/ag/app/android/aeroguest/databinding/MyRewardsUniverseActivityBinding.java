package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.LoyaltyLayout;
import ag.app.android.view.Components.UnderlinedItem;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Rewards program detail screen: loyalty card, information preview, activity list, pause and
 * cancel membership options, and legal links.
 */
public final class MyRewardsUniverseActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activitiesParentLayout;

  @NonNull
  public final LinearLayout bottomOptionsLayout;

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
   * Nineteen arguments are stored by position, and many share a type (TextView, LinearLayout). A
   * swapped argument still compiles but binds the wrong view. When the layout gains or loses a
   * view, this signature and every call site must change together.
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

}
