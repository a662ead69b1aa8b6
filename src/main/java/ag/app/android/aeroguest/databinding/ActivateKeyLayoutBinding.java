package ag.app.android.aeroguest.databinding;

import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the key screen's "activate key" panel; its root is activateKeyLayout.
 */
public final class ActivateKeyLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgButton activateKeyButton;

  @NonNull
  public final TextView activateKeyDescriptionText;

  @NonNull
  public final TextView activateKeyGuidingText;

  @NonNull
  public final LinearLayout activateKeyLayout;

  /** The activate key button again, under the name the shared click listeners read. */
  @NonNull
  public final Object zzb;

  private ActivateKeyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AgButton activateKeyButton, @NonNull TextView activateKeyDescriptionText,
      @NonNull TextView activateKeyGuidingText, @NonNull LinearLayout activateKeyLayout) {
    this.rootView = rootView;
    this.activateKeyButton = activateKeyButton;
    this.activateKeyDescriptionText = activateKeyDescriptionText;
    this.activateKeyGuidingText = activateKeyGuidingText;
    this.activateKeyLayout = activateKeyLayout;
    this.zzb = activateKeyButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateKeyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activate_key_button;
      AgButton activateKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (activateKeyButton == null) {
        break missingId;
      }
      id = R.id.activate_key_description_text;
      TextView activateKeyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (activateKeyDescriptionText == null) {
        break missingId;
      }
      id = R.id.activate_key_guiding_text;
      TextView activateKeyGuidingText = ViewBindings.findChildViewById(rootView, id);
      if (activateKeyGuidingText == null) {
        break missingId;
      }
      LinearLayout activateKeyLayout = (LinearLayout) rootView;

      return new ActivateKeyLayoutBinding((LinearLayout) rootView, activateKeyButton,
          activateKeyDescriptionText, activateKeyGuidingText, activateKeyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
