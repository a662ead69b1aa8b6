package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Views of a star rating: up to six stars, the five-star row and the rating texts.
 */
public final class BlackStarLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView black5Star1;

  @NonNull
  public final ImageView black5Star2;

  @NonNull
  public final ImageView black5Star3;

  @NonNull
  public final ImageView black5Star4;

  @NonNull
  public final ImageView black5Star5;

  @NonNull
  public final LinearLayout black5StarLayout;

  @NonNull
  public final ImageView blackStar1;

  @NonNull
  public final ImageView blackStar2;

  @NonNull
  public final ImageView blackStar3;

  @NonNull
  public final ImageView blackStar4;

  @NonNull
  public final ImageView blackStar5;

  @NonNull
  public final ImageView blackStar6;

  @NonNull
  public final TextView starRatingDescription;

  @NonNull
  public final TextView starRatingDescription2;

  @NonNull
  public final LinearLayout stars1To4;

  public BlackStarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView black5Star1, @NonNull ImageView black5Star2, @NonNull ImageView black5Star3, @NonNull ImageView black5Star4, @NonNull ImageView black5Star5, @NonNull LinearLayout black5StarLayout, @NonNull ImageView blackStar1, @NonNull ImageView blackStar2, @NonNull ImageView blackStar3, @NonNull ImageView blackStar4, @NonNull ImageView blackStar5, @NonNull ImageView blackStar6, @NonNull TextView starRatingDescription, @NonNull TextView starRatingDescription2, @NonNull LinearLayout stars1To4) {
    this.rootView = rootView;
    this.black5Star1 = black5Star1;
    this.black5Star2 = black5Star2;
    this.black5Star3 = black5Star3;
    this.black5Star4 = black5Star4;
    this.black5Star5 = black5Star5;
    this.black5StarLayout = black5StarLayout;
    this.blackStar1 = blackStar1;
    this.blackStar2 = blackStar2;
    this.blackStar3 = blackStar3;
    this.blackStar4 = blackStar4;
    this.blackStar5 = blackStar5;
    this.blackStar6 = blackStar6;
    this.starRatingDescription = starRatingDescription;
    this.starRatingDescription2 = starRatingDescription2;
    this.stars1To4 = stars1To4;
  }

  @NonNull
  public static BlackStarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.black5_star1;
      ImageView black5Star1 = ViewBindings.findChildViewById(rootView, id);
      if (black5Star1 == null) {
        break missingId;
      }
      id = R.id.black5_star2;
      ImageView black5Star2 = ViewBindings.findChildViewById(rootView, id);
      if (black5Star2 == null) {
        break missingId;
      }
      id = R.id.black5_star3;
      ImageView black5Star3 = ViewBindings.findChildViewById(rootView, id);
      if (black5Star3 == null) {
        break missingId;
      }
      id = R.id.black5_star4;
      ImageView black5Star4 = ViewBindings.findChildViewById(rootView, id);
      if (black5Star4 == null) {
        break missingId;
      }
      id = R.id.black5_star5;
      ImageView black5Star5 = ViewBindings.findChildViewById(rootView, id);
      if (black5Star5 == null) {
        break missingId;
      }
      id = R.id.black5_star_layout;
      LinearLayout black5StarLayout = ViewBindings.findChildViewById(rootView, id);
      if (black5StarLayout == null) {
        break missingId;
      }
      id = R.id.black_star1;
      ImageView blackStar1 = ViewBindings.findChildViewById(rootView, id);
      if (blackStar1 == null) {
        break missingId;
      }
      id = R.id.black_star2;
      ImageView blackStar2 = ViewBindings.findChildViewById(rootView, id);
      if (blackStar2 == null) {
        break missingId;
      }
      id = R.id.black_star3;
      ImageView blackStar3 = ViewBindings.findChildViewById(rootView, id);
      if (blackStar3 == null) {
        break missingId;
      }
      id = R.id.black_star4;
      ImageView blackStar4 = ViewBindings.findChildViewById(rootView, id);
      if (blackStar4 == null) {
        break missingId;
      }
      id = R.id.black_star5;
      ImageView blackStar5 = ViewBindings.findChildViewById(rootView, id);
      if (blackStar5 == null) {
        break missingId;
      }
      id = R.id.black_star6;
      ImageView blackStar6 = ViewBindings.findChildViewById(rootView, id);
      if (blackStar6 == null) {
        break missingId;
      }
      id = R.id.star_rating_description;
      TextView starRatingDescription = ViewBindings.findChildViewById(rootView, id);
      if (starRatingDescription == null) {
        break missingId;
      }
      id = R.id.star_rating_description2;
      TextView starRatingDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (starRatingDescription2 == null) {
        break missingId;
      }
      id = R.id.stars1_to4;
      LinearLayout stars1To4 = ViewBindings.findChildViewById(rootView, id);
      if (stars1To4 == null) {
        break missingId;
      }

      return new BlackStarLayoutBinding((LinearLayout) rootView, black5Star1, black5Star2, black5Star3, black5Star4, black5Star5, black5StarLayout, blackStar1, blackStar2, blackStar3, blackStar4, blackStar5, blackStar6, starRatingDescription, starRatingDescription2, stars1To4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
