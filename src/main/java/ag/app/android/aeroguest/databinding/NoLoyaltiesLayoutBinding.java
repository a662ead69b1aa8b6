/*
 * Holds a linear layout root plus the title and body text views named for an empty loyalty list,
 * all final and set once in the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class NoLoyaltiesLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView noLoyaltiesText;

  @NonNull
  public final TextView noLoyaltiesTitle;

  public NoLoyaltiesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noLoyaltiesText, @NonNull TextView noLoyaltiesTitle) {
    this.rootView = rootView;
    this.noLoyaltiesText = noLoyaltiesText;
    this.noLoyaltiesTitle = noLoyaltiesTitle;
  }

}
