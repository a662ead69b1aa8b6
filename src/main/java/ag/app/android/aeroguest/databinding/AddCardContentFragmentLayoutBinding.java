package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.NavBar;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Add card content fragment layout layout. */
public final class AddCardContentFragmentLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final NavBar addCardNavbar;

  @NonNull public final ScrollView scrollView;

  @NonNull public final FrameLayout fragmentContainer;

  @NonNull public final MaterialEditText cardNumberField;

  @NonNull public final MaterialEditText cardholderNameField;

  @NonNull public final MaterialEditText expiryDateField;

  @NonNull public final MaterialEditText cvcField;

  @NonNull public final AgButton doneButton;

  public AddCardContentFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar addCardNavbar, @NonNull ScrollView scrollView, @NonNull FrameLayout fragmentContainer, @NonNull MaterialEditText cardNumberField, @NonNull MaterialEditText cardholderNameField, @NonNull MaterialEditText expiryDateField, @NonNull MaterialEditText cvcField, @NonNull AgButton doneButton) {
    this.rootView = rootView;
    this.addCardNavbar = addCardNavbar;
    this.scrollView = scrollView;
    this.fragmentContainer = fragmentContainer;
    this.cardNumberField = cardNumberField;
    this.cardholderNameField = cardholderNameField;
    this.expiryDateField = expiryDateField;
    this.cvcField = cvcField;
    this.doneButton = doneButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardContentFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_card_navbar;
      NavBar addCardNavbar = ViewBindings.findChildViewById(rootView, id);
      if (addCardNavbar == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.card_number_field;
      MaterialEditText cardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberField == null) {
        break missingId;
      }
      id = R.id.cardholder_name_field;
      MaterialEditText cardholderNameField = ViewBindings.findChildViewById(rootView, id);
      if (cardholderNameField == null) {
        break missingId;
      }
      id = R.id.expiry_date_field;
      MaterialEditText expiryDateField = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateField == null) {
        break missingId;
      }
      id = R.id.cvc_field;
      MaterialEditText cvcField = ViewBindings.findChildViewById(rootView, id);
      if (cvcField == null) {
        break missingId;
      }
      id = R.id.done_button;
      AgButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new AddCardContentFragmentLayoutBinding((ConstraintLayout) rootView, addCardNavbar, scrollView, fragmentContainer, cardNumberField, cardholderNameField, expiryDateField, cvcField, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddCardContentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_card_content_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
