/*
 * Keeps a LinearLayout root and two children typed only as Object, so callers must cast number and
 * numberUnderscore before using them as views.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.NonNull;
import android.widget.LinearLayout;

public final class AgSmsCodeInputBinding {
    public final Object number;
    public final Object numberUnderscore;
    public final LinearLayout rootView;

    public AgSmsCodeInputBinding(LinearLayout linearLayout, Object obj, Object obj2) {
        this.rootView = linearLayout;
        this.number = obj;
        this.numberUnderscore = obj2;
    }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
