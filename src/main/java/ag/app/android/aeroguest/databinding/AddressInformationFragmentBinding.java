package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.MaterialEditText;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

/**
 * Views of the address section of the profile details; the clickable views lie over the country and state fields and open their pickers.
 */
public final class AddressInformationFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressInformationDescription;

  @NonNull
  public final TextView addressInformationTitle;

  @NonNull
  public final MaterialEditText cityField;

  @NonNull
  public final View countryClickableView;

  @NonNull
  public final MaterialEditText countryField;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AgButton saveButton;

  @NonNull
  public final View stateClickableView;

  @NonNull
  public final MaterialEditText stateField;

  @NonNull
  public final ConstraintLayout stateFieldContainer;

  @NonNull
  public final MaterialEditText streetField;

  @NonNull
  public final MaterialEditText streetNumberField;

  @NonNull
  public final MaterialEditText zipCodeField;

  public AddressInformationFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressInformationDescription, @NonNull TextView addressInformationTitle, @NonNull MaterialEditText cityField, @NonNull View countryClickableView, @NonNull MaterialEditText countryField, @NonNull NestedScrollView nestedScrollView, @NonNull AgButton saveButton, @NonNull View stateClickableView, @NonNull MaterialEditText stateField, @NonNull ConstraintLayout stateFieldContainer, @NonNull MaterialEditText streetField, @NonNull MaterialEditText streetNumberField, @NonNull MaterialEditText zipCodeField) {
    this.rootView = rootView;
    this.addressInformationDescription = addressInformationDescription;
    this.addressInformationTitle = addressInformationTitle;
    this.cityField = cityField;
    this.countryClickableView = countryClickableView;
    this.countryField = countryField;
    this.nestedScrollView = nestedScrollView;
    this.saveButton = saveButton;
    this.stateClickableView = stateClickableView;
    this.stateField = stateField;
    this.stateFieldContainer = stateFieldContainer;
    this.streetField = streetField;
    this.streetNumberField = streetNumberField;
    this.zipCodeField = zipCodeField;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressInformationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_information_description;
      TextView addressInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (addressInformationDescription == null) {
        break missingId;
      }
      id = R.id.address_information_title;
      TextView addressInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressInformationTitle == null) {
        break missingId;
      }
      id = R.id.city_field;
      MaterialEditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }
      id = R.id.country_clickable_view;
      View countryClickableView = ViewBindings.findChildViewById(rootView, id);
      if (countryClickableView == null) {
        break missingId;
      }
      id = R.id.country_field;
      MaterialEditText countryField = ViewBindings.findChildViewById(rootView, id);
      if (countryField == null) {
        break missingId;
      }
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.save_button;
      AgButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.state_clickable_view;
      View stateClickableView = ViewBindings.findChildViewById(rootView, id);
      if (stateClickableView == null) {
        break missingId;
      }
      id = R.id.state_field;
      MaterialEditText stateField = ViewBindings.findChildViewById(rootView, id);
      if (stateField == null) {
        break missingId;
      }
      id = R.id.state_field_container;
      ConstraintLayout stateFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateFieldContainer == null) {
        break missingId;
      }
      id = R.id.street_field;
      MaterialEditText streetField = ViewBindings.findChildViewById(rootView, id);
      if (streetField == null) {
        break missingId;
      }
      id = R.id.street_number_field;
      MaterialEditText streetNumberField = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberField == null) {
        break missingId;
      }
      id = R.id.zip_code_field;
      MaterialEditText zipCodeField = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeField == null) {
        break missingId;
      }

      return new AddressInformationFragmentBinding((ConstraintLayout) rootView, addressInformationDescription, addressInformationTitle, cityField, countryClickableView, countryField, nestedScrollView, saveButton, stateClickableView, stateField, stateFieldContainer, streetField, streetNumberField, zipCodeField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddressInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
