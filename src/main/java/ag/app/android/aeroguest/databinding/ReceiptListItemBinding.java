package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds one receipt row. rootView and receiptItemView are both LinearLayout but are separate
 * fields.
 */
public final class ReceiptListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateHeaderText;

  @NonNull
  public final TextView locationTitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView receiptImageView;

  @NonNull
  public final LinearLayout receiptItemView;

  @NonNull
  public final TextView roomTypeText;

  /**
   * The four TextView arguments are in alphabetical order. Swapping two still compiles and binds
   * the wrong text.
   */
  public ReceiptListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateHeaderText, @NonNull TextView locationTitleText,
      @NonNull TextView priceText, @NonNull ImageView receiptImageView,
      @NonNull LinearLayout receiptItemView, @NonNull TextView roomTypeText) {
    this.rootView = rootView;
    this.dateHeaderText = dateHeaderText;
    this.locationTitleText = locationTitleText;
    this.priceText = priceText;
    this.receiptImageView = receiptImageView;
    this.receiptItemView = receiptItemView;
    this.roomTypeText = roomTypeText;
  }
}
