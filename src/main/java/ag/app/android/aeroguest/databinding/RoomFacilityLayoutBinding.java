package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** A view binding for the room facility layout, bound by RoomFacilityComponent itself. */
public final class RoomFacilityLayoutBinding {
  @NonNull public final ImageView facilityImage;

  @NonNull public final TextView facilityText;

  public RoomFacilityLayoutBinding(@NonNull ImageView facilityImage,
      @NonNull TextView facilityText) {
    this.facilityImage = facilityImage;
    this.facilityText = facilityText;
  }
}
