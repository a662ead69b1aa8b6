package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the Grab information fragment layout layout. */
public final class GrabInformationFragmentLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout topLayout;

  @NonNull public final TextView headerText;

  @NonNull public final TextView informationTitle;

  @NonNull public final MaterialEditText firstNameField;

  @NonNull public final MaterialEditText lastNameField;

  @NonNull public final MaterialEditText emailField;

  @NonNull public final RecyclerView emailsRecyclerview;

  @NonNull public final TextView phoneNumberLabel;

  @NonNull public final TextView phoneNumberTextView;

  @NonNull public final AgButton addInformationButton;

  public GrabInformationFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout, @NonNull TextView headerText, @NonNull TextView informationTitle, @NonNull MaterialEditText firstNameField, @NonNull MaterialEditText lastNameField, @NonNull MaterialEditText emailField, @NonNull RecyclerView emailsRecyclerview, @NonNull TextView phoneNumberLabel, @NonNull TextView phoneNumberTextView, @NonNull AgButton addInformationButton) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.headerText = headerText;
    this.informationTitle = informationTitle;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.emailField = emailField;
    this.emailsRecyclerview = emailsRecyclerview;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberTextView = phoneNumberTextView;
    this.addInformationButton = addInformationButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabInformationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }
      id = R.id.first_name_field;
      MaterialEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }
      id = R.id.last_name_field;
      MaterialEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }
      id = R.id.email_field;
      MaterialEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.emails_recyclerview;
      RecyclerView emailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (emailsRecyclerview == null) {
        break missingId;
      }
      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }
      id = R.id.phone_number_text_view;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }
      id = R.id.add_information_button;
      AgButton addInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (addInformationButton == null) {
        break missingId;
      }

      return new GrabInformationFragmentLayoutBinding((LinearLayout) rootView, topLayout, headerText, informationTitle, firstNameField, lastNameField, emailField, emailsRecyclerview, phoneNumberLabel, phoneNumberTextView, addInformationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GrabInformationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_information_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
