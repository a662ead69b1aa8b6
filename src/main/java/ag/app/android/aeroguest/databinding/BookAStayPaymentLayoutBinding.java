package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.CommentItem;
import ag.app.android.view.Components.PersonalDetailsItem;
import ag.app.android.view.Components.TwoPartItem;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Book a stay payment layout layout. */
public final class BookAStayPaymentLayoutBinding {
  @NonNull public final TwoPartItem arrivalDateItem;

  @NonNull public final CommentItem commentField;

  @NonNull public final TwoPartItem departureDateItem;

  @NonNull public final TwoPartItem guestsItem;

  @NonNull public final ImageView imMainGuestImageview;

  @NonNull public final ConstraintLayout imMainGuestLayout;

  @NonNull public final TwoPartItem nightsItem;

  @NonNull public final PersonalDetailsItem personalDetails;

  @NonNull public final TwoPartItem roomsItem;

  @NonNull public final ImageView someoneElseImageview;

  @NonNull public final ConstraintLayout someoneElseLayout;

  public BookAStayPaymentLayoutBinding(@NonNull TwoPartItem arrivalDateItem, @NonNull CommentItem commentField, @NonNull TwoPartItem departureDateItem, @NonNull TwoPartItem guestsItem, @NonNull ImageView imMainGuestImageview, @NonNull ConstraintLayout imMainGuestLayout, @NonNull TwoPartItem nightsItem, @NonNull PersonalDetailsItem personalDetails, @NonNull TwoPartItem roomsItem, @NonNull ImageView someoneElseImageview, @NonNull ConstraintLayout someoneElseLayout) {
    this.arrivalDateItem = arrivalDateItem;
    this.commentField = commentField;
    this.departureDateItem = departureDateItem;
    this.guestsItem = guestsItem;
    this.imMainGuestImageview = imMainGuestImageview;
    this.imMainGuestLayout = imMainGuestLayout;
    this.nightsItem = nightsItem;
    this.personalDetails = personalDetails;
    this.roomsItem = roomsItem;
    this.someoneElseImageview = someoneElseImageview;
    this.someoneElseLayout = someoneElseLayout;
  }
}
