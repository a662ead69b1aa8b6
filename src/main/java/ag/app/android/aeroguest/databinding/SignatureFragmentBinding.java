package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.gcacace.signaturepad.views.SignaturePad;

/** A view binding for the Signature fragment layout. */
public final class SignatureFragmentBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView bsClearButton;

  @NonNull public final LinearLayout clearButtonLayout;

  @NonNull public final SwitchCompat defaultSignatureSwitch;

  @NonNull public final TextView drawingInstructionsText;

  @NonNull public final AgButton signRegistrationCardButton;

  @NonNull public final SignaturePad signaturePad;

  @NonNull public final TextView termsAndConditionsText;

  public SignatureFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bsClearButton, @NonNull LinearLayout clearButtonLayout, @NonNull SwitchCompat defaultSignatureSwitch, @NonNull TextView drawingInstructionsText, @NonNull AgButton signRegistrationCardButton, @NonNull SignaturePad signaturePad, @NonNull TextView termsAndConditionsText) {
    this.rootView = rootView;
    this.bsClearButton = bsClearButton;
    this.clearButtonLayout = clearButtonLayout;
    this.defaultSignatureSwitch = defaultSignatureSwitch;
    this.drawingInstructionsText = drawingInstructionsText;
    this.signRegistrationCardButton = signRegistrationCardButton;
    this.signaturePad = signaturePad;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bs_clear_button;
      TextView bsClearButton = ViewBindings.findChildViewById(rootView, id);
      if (bsClearButton == null) {
        break missingId;
      }
      id = R.id.clear_button_layout;
      LinearLayout clearButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonLayout == null) {
        break missingId;
      }
      id = R.id.default_signature_switch;
      SwitchCompat defaultSignatureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSignatureSwitch == null) {
        break missingId;
      }
      id = R.id.drawing_instructions_text;
      TextView drawingInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (drawingInstructionsText == null) {
        break missingId;
      }
      id = R.id.sign_registration_card_button;
      AgButton signRegistrationCardButton = ViewBindings.findChildViewById(rootView, id);
      if (signRegistrationCardButton == null) {
        break missingId;
      }
      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }
      id = R.id.terms_and_conditions_text;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      return new SignatureFragmentBinding((ConstraintLayout) rootView, bsClearButton, clearButtonLayout, defaultSignatureSwitch, drawingInstructionsText, signRegistrationCardButton, signaturePad, termsAndConditionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.signature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
