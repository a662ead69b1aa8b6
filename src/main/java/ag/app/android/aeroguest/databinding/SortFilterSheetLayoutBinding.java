/*
 * Gathers typed references to the required child views of a sort-and-filter sheet whose root is a
 * ConstraintLayout, so callers reach each control through a field instead of repeated id lookups.
 * The static bind method searches under a given root for each child by its R.id, in the fixed
 * order written, which is alphabetical by id name. Only when all forty lookups succeed does it
 * call the constructor, which copies each reference into a final field. The first id that yields
 * no view stops the search and is reported by resource name in a NullPointerException. getRoot
 * returns the root object given to bind.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.Hotelbeds.StarRating;
import ag.app.android.view.Components.RangeSliderItem;
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * When built through bind, every field holds a non-null view that was found under the root. The
 * public constructor does no lookup or checking of its own and stores whatever references it is
 * given.
 */
public final class SortFilterSheetLayoutBinding {
  /**
   * First of five benefit bubbles, bound from bs_benefits1 to bs_benefits5. They are kept as five
   * separate fields rather than an array, so code that treats them as a group must name each one.
   */
  @NonNull
  public final SelectableBubbleItem bsBenefits1;

  @NonNull
  public final SelectableBubbleItem bsBenefits2;

  @NonNull
  public final SelectableBubbleItem bsBenefits3;

  @NonNull
  public final SelectableBubbleItem bsBenefits4;

  @NonNull
  public final SelectableBubbleItem bsBenefits5;

  @NonNull
  public final TextView bsBenefitsTextView;

  /**
   * A StarRating component, not a TextView, so it is set through that component's own API.
   */
  @NonNull
  public final StarRating bsBoutiqueRating;

  /**
   * The clear control is a plain TextView, not an AgButton like bsDoneButton, so clicks are
   * handled through ordinary View listeners.
   */
  @NonNull
  public final TextView bsClearButton;

  @NonNull
  public final SelectableBubbleItem bsDistanceFromLocation;

  @NonNull
  public final AgButton bsDoneButton;

  /**
   * First of five featured bubbles, bound from bs_featured1 to bs_featured5, with the same
   * one-field-per-bubble layout as the benefit group.
   */
  @NonNull
  public final SelectableBubbleItem bsFeatured1;

  @NonNull
  public final SelectableBubbleItem bsFeatured2;

  @NonNull
  public final SelectableBubbleItem bsFeatured3;

  @NonNull
  public final SelectableBubbleItem bsFeatured4;

  @NonNull
  public final SelectableBubbleItem bsFeatured5;

  @NonNull
  public final TextView bsFeaturedTextView;

  @NonNull
  public final TextView bsFilterBy;

  @NonNull
  public final StarRating bsHostelRating;

  /**
   * The NestedScrollView that bind finds under the root. It is a child of the root, not the root
   * itself.
   */
  @NonNull
  public final NestedScrollView bsMainLayout;

  @NonNull
  public final TextView bsPriceForStay;

  @NonNull
  public final SelectableBubbleItem bsPriceHighToLow;

  @NonNull
  public final SelectableBubbleItem bsPriceLowToHigh;

  /**
   * A RangeSliderItem component, found by bs_range_slider.
   */
  @NonNull
  public final RangeSliderItem bsRangeSlider;

  /**
   * First of five review bubbles, bound from bs_review1 to bs_review5.
   */
  @NonNull
  public final SelectableBubbleItem bsReview1;

  @NonNull
  public final SelectableBubbleItem bsReview2;

  @NonNull
  public final SelectableBubbleItem bsReview3;

  @NonNull
  public final SelectableBubbleItem bsReview4;

  @NonNull
  public final SelectableBubbleItem bsReview5;

  @NonNull
  public final TextView bsReviewTextView;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View bsShadow;

  @NonNull
  public final TextView bsSortBy;

  @NonNull
  public final LinearLayout bsSortByLayout;

  /**
   * Despite its name this is a TextView. It is distinct from the StarRating fields bsStarRating1
   * to bsStarRating5 that follow.
   */
  @NonNull
  public final TextView bsStarRating;

  /**
   * First of five StarRating components, bound from bs_star_rating1 to bs_star_rating5.
   */
  @NonNull
  public final StarRating bsStarRating1;

  @NonNull
  public final StarRating bsStarRating2;

  @NonNull
  public final StarRating bsStarRating3;

  @NonNull
  public final StarRating bsStarRating4;

  @NonNull
  public final StarRating bsStarRating5;

  @NonNull
  public final SelectableBubbleItem bsStarsHighToLow;

  @NonNull
  public final SelectableBubbleItem bsStarsLowToHigh;

  /**
   * The same object that was passed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Parameter order must match the argument order in bind's return statement. Many neighbouring
   * parameters share a type, such as the five benefit bubbles, so a swapped pair would still
   * compile but wire the wrong view to a field.
   */
  public SortFilterSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableBubbleItem bsBenefits1, @NonNull SelectableBubbleItem bsBenefits2,
      @NonNull SelectableBubbleItem bsBenefits3, @NonNull SelectableBubbleItem bsBenefits4,
      @NonNull SelectableBubbleItem bsBenefits5, @NonNull TextView bsBenefitsTextView,
      @NonNull StarRating bsBoutiqueRating, @NonNull TextView bsClearButton,
      @NonNull SelectableBubbleItem bsDistanceFromLocation, @NonNull AgButton bsDoneButton,
      @NonNull SelectableBubbleItem bsFeatured1, @NonNull SelectableBubbleItem bsFeatured2,
      @NonNull SelectableBubbleItem bsFeatured3, @NonNull SelectableBubbleItem bsFeatured4,
      @NonNull SelectableBubbleItem bsFeatured5, @NonNull TextView bsFeaturedTextView,
      @NonNull TextView bsFilterBy, @NonNull StarRating bsHostelRating,
      @NonNull NestedScrollView bsMainLayout, @NonNull TextView bsPriceForStay,
      @NonNull SelectableBubbleItem bsPriceHighToLow, @NonNull SelectableBubbleItem bsPriceLowToHigh,
      @NonNull RangeSliderItem bsRangeSlider, @NonNull SelectableBubbleItem bsReview1,
      @NonNull SelectableBubbleItem bsReview2, @NonNull SelectableBubbleItem bsReview3,
      @NonNull SelectableBubbleItem bsReview4, @NonNull SelectableBubbleItem bsReview5,
      @NonNull TextView bsReviewTextView, @NonNull View bsShadow, @NonNull TextView bsSortBy,
      @NonNull LinearLayout bsSortByLayout, @NonNull TextView bsStarRating,
      @NonNull StarRating bsStarRating1, @NonNull StarRating bsStarRating2,
      @NonNull StarRating bsStarRating3, @NonNull StarRating bsStarRating4,
      @NonNull StarRating bsStarRating5, @NonNull SelectableBubbleItem bsStarsHighToLow,
      @NonNull SelectableBubbleItem bsStarsLowToHigh) {
    this.rootView = rootView;
    this.bsBenefits1 = bsBenefits1;
    this.bsBenefits2 = bsBenefits2;
    this.bsBenefits3 = bsBenefits3;
    this.bsBenefits4 = bsBenefits4;
    this.bsBenefits5 = bsBenefits5;
    this.bsBenefitsTextView = bsBenefitsTextView;
    this.bsBoutiqueRating = bsBoutiqueRating;
    this.bsClearButton = bsClearButton;
    this.bsDistanceFromLocation = bsDistanceFromLocation;
    this.bsDoneButton = bsDoneButton;
    this.bsFeatured1 = bsFeatured1;
    this.bsFeatured2 = bsFeatured2;
    this.bsFeatured3 = bsFeatured3;
    this.bsFeatured4 = bsFeatured4;
    this.bsFeatured5 = bsFeatured5;
    this.bsFeaturedTextView = bsFeaturedTextView;
    this.bsFilterBy = bsFilterBy;
    this.bsHostelRating = bsHostelRating;
    this.bsMainLayout = bsMainLayout;
    this.bsPriceForStay = bsPriceForStay;
    this.bsPriceHighToLow = bsPriceHighToLow;
    this.bsPriceLowToHigh = bsPriceLowToHigh;
    this.bsRangeSlider = bsRangeSlider;
    this.bsReview1 = bsReview1;
    this.bsReview2 = bsReview2;
    this.bsReview3 = bsReview3;
    this.bsReview4 = bsReview4;
    this.bsReview5 = bsReview5;
    this.bsReviewTextView = bsReviewTextView;
    this.bsShadow = bsShadow;
    this.bsSortBy = bsSortBy;
    this.bsSortByLayout = bsSortByLayout;
    this.bsStarRating = bsStarRating;
    this.bsStarRating1 = bsStarRating1;
    this.bsStarRating2 = bsStarRating2;
    this.bsStarRating3 = bsStarRating3;
    this.bsStarRating4 = bsStarRating4;
    this.bsStarRating5 = bsStarRating5;
    this.bsStarsHighToLow = bsStarsHighToLow;
    this.bsStarsLowToHigh = bsStarsLowToHigh;
  }

  @NonNull
  public static SortFilterSheetLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried, so after a break it identifies exactly the view
    // that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw below.
    missingId: {
      // Lookup order decides which name is reported. If the layout lacked both bs_featured2 and
      // bs_review4, the search would stop at bs_featured2, and only that name would appear in the
      // message.
      id = R.id.bs_benefits1;
      SelectableBubbleItem bsBenefits1 = ViewBindings.findChildViewById(rootView, id);
      if (bsBenefits1 == null) {
        break missingId;
      }
      id = R.id.bs_benefits2;
      SelectableBubbleItem bsBenefits2 = ViewBindings.findChildViewById(rootView, id);
      if (bsBenefits2 == null) {
        break missingId;
      }
      id = R.id.bs_benefits3;
      SelectableBubbleItem bsBenefits3 = ViewBindings.findChildViewById(rootView, id);
      if (bsBenefits3 == null) {
        break missingId;
      }
      id = R.id.bs_benefits4;
      SelectableBubbleItem bsBenefits4 = ViewBindings.findChildViewById(rootView, id);
      if (bsBenefits4 == null) {
        break missingId;
      }
      id = R.id.bs_benefits5;
      SelectableBubbleItem bsBenefits5 = ViewBindings.findChildViewById(rootView, id);
      if (bsBenefits5 == null) {
        break missingId;
      }
      id = R.id.bs_benefits_text_view;
      TextView bsBenefitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bsBenefitsTextView == null) {
        break missingId;
      }
      id = R.id.bs_boutique_rating;
      StarRating bsBoutiqueRating = ViewBindings.findChildViewById(rootView, id);
      if (bsBoutiqueRating == null) {
        break missingId;
      }
      id = R.id.bs_clear_button;
      TextView bsClearButton = ViewBindings.findChildViewById(rootView, id);
      if (bsClearButton == null) {
        break missingId;
      }
      id = R.id.bs_distance_from_location;
      SelectableBubbleItem bsDistanceFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (bsDistanceFromLocation == null) {
        break missingId;
      }
      id = R.id.bs_done_button;
      AgButton bsDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (bsDoneButton == null) {
        break missingId;
      }
      id = R.id.bs_featured1;
      SelectableBubbleItem bsFeatured1 = ViewBindings.findChildViewById(rootView, id);
      if (bsFeatured1 == null) {
        break missingId;
      }
      id = R.id.bs_featured2;
      SelectableBubbleItem bsFeatured2 = ViewBindings.findChildViewById(rootView, id);
      if (bsFeatured2 == null) {
        break missingId;
      }
      id = R.id.bs_featured3;
      SelectableBubbleItem bsFeatured3 = ViewBindings.findChildViewById(rootView, id);
      if (bsFeatured3 == null) {
        break missingId;
      }
      id = R.id.bs_featured4;
      SelectableBubbleItem bsFeatured4 = ViewBindings.findChildViewById(rootView, id);
      if (bsFeatured4 == null) {
        break missingId;
      }
      id = R.id.bs_featured5;
      SelectableBubbleItem bsFeatured5 = ViewBindings.findChildViewById(rootView, id);
      if (bsFeatured5 == null) {
        break missingId;
      }
      id = R.id.bs_featured_text_view;
      TextView bsFeaturedTextView = ViewBindings.findChildViewById(rootView, id);
      if (bsFeaturedTextView == null) {
        break missingId;
      }
      id = R.id.bs_filter_by;
      TextView bsFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (bsFilterBy == null) {
        break missingId;
      }
      id = R.id.bs_hostel_rating;
      StarRating bsHostelRating = ViewBindings.findChildViewById(rootView, id);
      if (bsHostelRating == null) {
        break missingId;
      }
      // The scroll container is resolved like any other child. If a layout change made it the
      // root, this search under the root would no longer find it.
      id = R.id.bs_main_layout;
      NestedScrollView bsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsMainLayout == null) {
        break missingId;
      }
      id = R.id.bs_price_for_stay;
      TextView bsPriceForStay = ViewBindings.findChildViewById(rootView, id);
      if (bsPriceForStay == null) {
        break missingId;
      }
      id = R.id.bs_price_high_to_low;
      SelectableBubbleItem bsPriceHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (bsPriceHighToLow == null) {
        break missingId;
      }
      id = R.id.bs_price_low_to_high;
      SelectableBubbleItem bsPriceLowToHigh = ViewBindings.findChildViewById(rootView, id);
      if (bsPriceLowToHigh == null) {
        break missingId;
      }
      id = R.id.bs_range_slider;
      RangeSliderItem bsRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (bsRangeSlider == null) {
        break missingId;
      }
      id = R.id.bs_review1;
      SelectableBubbleItem bsReview1 = ViewBindings.findChildViewById(rootView, id);
      if (bsReview1 == null) {
        break missingId;
      }
      id = R.id.bs_review2;
      SelectableBubbleItem bsReview2 = ViewBindings.findChildViewById(rootView, id);
      if (bsReview2 == null) {
        break missingId;
      }
      id = R.id.bs_review3;
      SelectableBubbleItem bsReview3 = ViewBindings.findChildViewById(rootView, id);
      if (bsReview3 == null) {
        break missingId;
      }
      id = R.id.bs_review4;
      SelectableBubbleItem bsReview4 = ViewBindings.findChildViewById(rootView, id);
      if (bsReview4 == null) {
        break missingId;
      }
      id = R.id.bs_review5;
      SelectableBubbleItem bsReview5 = ViewBindings.findChildViewById(rootView, id);
      if (bsReview5 == null) {
        break missingId;
      }
      id = R.id.bs_review_text_view;
      TextView bsReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (bsReviewTextView == null) {
        break missingId;
      }
      // Any view class carrying bs_shadow passes this check, because the target type is View.
      id = R.id.bs_shadow;
      View bsShadow = ViewBindings.findChildViewById(rootView, id);
      if (bsShadow == null) {
        break missingId;
      }
      id = R.id.bs_sort_by;
      TextView bsSortBy = ViewBindings.findChildViewById(rootView, id);
      if (bsSortBy == null) {
        break missingId;
      }
      id = R.id.bs_sort_by_layout;
      LinearLayout bsSortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsSortByLayout == null) {
        break missingId;
      }
      id = R.id.bs_star_rating;
      TextView bsStarRating = ViewBindings.findChildViewById(rootView, id);
      if (bsStarRating == null) {
        break missingId;
      }
      id = R.id.bs_star_rating1;
      StarRating bsStarRating1 = ViewBindings.findChildViewById(rootView, id);
      if (bsStarRating1 == null) {
        break missingId;
      }
      id = R.id.bs_star_rating2;
      StarRating bsStarRating2 = ViewBindings.findChildViewById(rootView, id);
      if (bsStarRating2 == null) {
        break missingId;
      }
      id = R.id.bs_star_rating3;
      StarRating bsStarRating3 = ViewBindings.findChildViewById(rootView, id);
      if (bsStarRating3 == null) {
        break missingId;
      }
      id = R.id.bs_star_rating4;
      StarRating bsStarRating4 = ViewBindings.findChildViewById(rootView, id);
      if (bsStarRating4 == null) {
        break missingId;
      }
      id = R.id.bs_star_rating5;
      StarRating bsStarRating5 = ViewBindings.findChildViewById(rootView, id);
      if (bsStarRating5 == null) {
        break missingId;
      }
      id = R.id.bs_stars_high_to_low;
      SelectableBubbleItem bsStarsHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (bsStarsHighToLow == null) {
        break missingId;
      }
      id = R.id.bs_stars_low_to_high;
      SelectableBubbleItem bsStarsLowToHigh = ViewBindings.findChildViewById(rootView, id);
      if (bsStarsLowToHigh == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all forty children were found.
      return new SortFilterSheetLayoutBinding((ConstraintLayout) rootView, bsBenefits1, bsBenefits2, bsBenefits3, bsBenefits4, bsBenefits5, bsBenefitsTextView, bsBoutiqueRating, bsClearButton, bsDistanceFromLocation, bsDoneButton, bsFeatured1, bsFeatured2, bsFeatured3, bsFeatured4, bsFeatured5, bsFeaturedTextView, bsFilterBy, bsHostelRating, bsMainLayout, bsPriceForStay, bsPriceHighToLow, bsPriceLowToHigh, bsRangeSlider, bsReview1, bsReview2, bsReview3, bsReview4, bsReview5, bsReviewTextView, bsShadow, bsSortBy, bsSortByLayout, bsStarRating, bsStarRating1, bsStarRating2, bsStarRating3, bsStarRating4, bsStarRating5, bsStarsHighToLow, bsStarsLowToHigh);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what keeps the NonNull promise on this method
    // and on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
