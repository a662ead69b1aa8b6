/*
 * Groups the views of one loyalty program card so callers reach every part through a single
 * object. Four of its references are nested bindings (default, discount, points and stamps) rather
 * than views, and their inner views are reached through those bindings' own fields. All thirteen
 * references are final and set once by the constructor.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class LoyaltyProgramLayoutBinding {
  @NonNull
  public final ImageView backgroundFlair;

  /**
   * A Space only takes up layout room and draws nothing.
   */
  @NonNull
  public final Space bottomFillerView;

  @NonNull
  public final TextView contentText;

  /**
   * A nested binding, not a view; the default variant's views are reached through this reference's
   * own fields.
   */
  @NonNull
  public final LoyaltyDefaultLayoutBinding loyaltyDefaultLayout;

  @NonNull
  public final LoyaltyDiscountLayoutBinding loyaltyDiscountLayout;

  /**
   * The points binding declared in this package, giving access to the total points label and value
   * texts.
   */
  @NonNull
  public final LoyaltyPointsLayoutBinding loyaltyPointsLayout;

  /**
   * Nested stamps binding whose view pager holds the stamp card pages.
   */
  @NonNull
  public final LoyaltyStampsLayoutBinding loyaltyStampsLayout;

  @NonNull
  public final AgButton myRewardsCardButton;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final CardView rewardStatusCard;

  @NonNull
  public final LinearLayout rewardsCardLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the field order, and several share the TextView or ImageView type, so
   * swapping two arguments of the same type still compiles but wires the wrong views.
   */
  public LoyaltyProgramLayoutBinding(@NonNull ImageView backgroundFlair,
      @NonNull Space bottomFillerView, @NonNull TextView contentText,
      @NonNull LoyaltyDefaultLayoutBinding loyaltyDefaultLayout,
      @NonNull LoyaltyDiscountLayoutBinding loyaltyDiscountLayout,
      @NonNull LoyaltyPointsLayoutBinding loyaltyPointsLayout,
      @NonNull LoyaltyStampsLayoutBinding loyaltyStampsLayout,
      @NonNull AgButton myRewardsCardButton, @NonNull ImageView rewardImage,
      @NonNull CardView rewardStatusCard, @NonNull LinearLayout rewardsCardLayout,
      @NonNull TextView statusText, @NonNull TextView titleText) {
    this.backgroundFlair = backgroundFlair;
    this.bottomFillerView = bottomFillerView;
    this.contentText = contentText;
    this.loyaltyDefaultLayout = loyaltyDefaultLayout;
    this.loyaltyDiscountLayout = loyaltyDiscountLayout;
    this.loyaltyPointsLayout = loyaltyPointsLayout;
    this.loyaltyStampsLayout = loyaltyStampsLayout;
    this.myRewardsCardButton = myRewardsCardButton;
    this.rewardImage = rewardImage;
    this.rewardStatusCard = rewardStatusCard;
    this.rewardsCardLayout = rewardsCardLayout;
    this.statusText = statusText;
    this.titleText = titleText;
  }

}
