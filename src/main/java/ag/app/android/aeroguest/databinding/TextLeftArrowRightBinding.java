package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of a text with an arrow on its right. Only the text is kept; the arrow is looked up to
 * check the layout.
 */
public final class TextLeftArrowRightBinding {
  @NonNull
  public final TextView mainText;

  public TextLeftArrowRightBinding(@NonNull TextView mainText) {
    this.mainText = mainText;
  }
}
