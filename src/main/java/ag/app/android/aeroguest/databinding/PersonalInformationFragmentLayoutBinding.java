/*
 * Binds a form layout made of MaterialEditText inputs, a DateField, a group of
 * SelectableBubbleItem choices, TextView headings, a NestedScrollView and an AgButton. inflate
 * creates the tree and passes it to bind. bind looks up eighteen views by id, in alphabetical
 * order of field name, and throws on the first one that is absent. Only a fully resolved set
 * reaches the constructor, so every field of a returned binding is non-null and belongs to the
 * same tree as rootView.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.DateField;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class PersonalInformationFragmentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DateField dateOfBirthField;

  @NonNull
  public final SelectableBubbleItem femaleSelectable;

  @NonNull
  public final MaterialEditText firstNameEditText;

  @NonNull
  public final TextView genderHeader;

  @NonNull
  public final MaterialEditText lastNameEditText;

  @NonNull
  public final SelectableBubbleItem maleSelectable;

  /**
   * The SelectableBubbleItem fields are independent references of one type. Nothing here groups
   * them or links their selected states, so any single-choice behaviour has to be added by the
   * code that uses the binding.
   */
  @NonNull
  public final SelectableBubbleItem mrSelectable;

  @NonNull
  public final SelectableBubbleItem mrsSelectable;

  @NonNull
  public final SelectableBubbleItem msSelectable;

  @NonNull
  public final SelectableBubbleItem mxSelectable;

  /**
   * This field is typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View nationalityClickableView;

  @NonNull
  public final MaterialEditText nationalityField;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SelectableBubbleItem nonBinarySelectable;

  @NonNull
  public final TextView personalInformationDescription;

  @NonNull
  public final TextView personalInformationTitle;

  @NonNull
  public final AgButton saveButton;

  @NonNull
  public final TextView titleHeader;

  /**
   * The parameters follow the same order as the fields and the lookups in bind. Adding or removing
   * a view means changing all three together, or arguments will land in the wrong fields.
   */
  public PersonalInformationFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateField dateOfBirthField, @NonNull SelectableBubbleItem femaleSelectable,
      @NonNull MaterialEditText firstNameEditText, @NonNull TextView genderHeader,
      @NonNull MaterialEditText lastNameEditText, @NonNull SelectableBubbleItem maleSelectable,
      @NonNull SelectableBubbleItem mrSelectable, @NonNull SelectableBubbleItem mrsSelectable,
      @NonNull SelectableBubbleItem msSelectable, @NonNull SelectableBubbleItem mxSelectable,
      @NonNull View nationalityClickableView, @NonNull MaterialEditText nationalityField,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull SelectableBubbleItem nonBinarySelectable,
      @NonNull TextView personalInformationDescription,
      @NonNull TextView personalInformationTitle, @NonNull AgButton saveButton,
      @NonNull TextView titleHeader) {
    this.rootView = rootView;
    this.dateOfBirthField = dateOfBirthField;
    this.femaleSelectable = femaleSelectable;
    this.firstNameEditText = firstNameEditText;
    this.genderHeader = genderHeader;
    this.lastNameEditText = lastNameEditText;
    this.maleSelectable = maleSelectable;
    this.mrSelectable = mrSelectable;
    this.mrsSelectable = mrsSelectable;
    this.msSelectable = msSelectable;
    this.mxSelectable = mxSelectable;
    this.nationalityClickableView = nationalityClickableView;
    this.nationalityField = nationalityField;
    this.nestedScrollView = nestedScrollView;
    this.nonBinarySelectable = nonBinarySelectable;
    this.personalInformationDescription = personalInformationDescription;
    this.personalInformationTitle = personalInformationTitle;
    this.saveButton = saveButton;
    this.titleHeader = titleHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInformationFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break reports the failed view. For example, if
    // mr_selectable is missing, the six lookups before it succeed, the break leaves id at
    // mr_selectable, and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.date_of_birth_field;
      DateField dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthField == null) {
        break missingId;
      }
      id = R.id.female_selectable;
      SelectableBubbleItem femaleSelectable = ViewBindings.findChildViewById(rootView, id);
      if (femaleSelectable == null) {
        break missingId;
      }
      id = R.id.first_name_edit_text;
      MaterialEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }
      id = R.id.gender_header;
      TextView genderHeader = ViewBindings.findChildViewById(rootView, id);
      if (genderHeader == null) {
        break missingId;
      }
      id = R.id.last_name_edit_text;
      MaterialEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }
      id = R.id.male_selectable;
      SelectableBubbleItem maleSelectable = ViewBindings.findChildViewById(rootView, id);
      if (maleSelectable == null) {
        break missingId;
      }
      id = R.id.mr_selectable;
      SelectableBubbleItem mrSelectable = ViewBindings.findChildViewById(rootView, id);
      if (mrSelectable == null) {
        break missingId;
      }
      id = R.id.mrs_selectable;
      SelectableBubbleItem mrsSelectable = ViewBindings.findChildViewById(rootView, id);
      if (mrsSelectable == null) {
        break missingId;
      }
      id = R.id.ms_selectable;
      SelectableBubbleItem msSelectable = ViewBindings.findChildViewById(rootView, id);
      if (msSelectable == null) {
        break missingId;
      }
      id = R.id.mx_selectable;
      SelectableBubbleItem mxSelectable = ViewBindings.findChildViewById(rootView, id);
      if (mxSelectable == null) {
        break missingId;
      }
      id = R.id.nationality_clickable_view;
      // Because this is found as a plain View, any view type with this id passes the check.
      View nationalityClickableView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityClickableView == null) {
        break missingId;
      }
      id = R.id.nationality_field;
      MaterialEditText nationalityField = ViewBindings.findChildViewById(rootView, id);
      if (nationalityField == null) {
        break missingId;
      }
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.non_binary_selectable;
      SelectableBubbleItem nonBinarySelectable = ViewBindings.findChildViewById(rootView, id);
      if (nonBinarySelectable == null) {
        break missingId;
      }
      id = R.id.personal_information_description;
      TextView personalInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationDescription == null) {
        break missingId;
      }
      id = R.id.personal_information_title;
      TextView personalInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationTitle == null) {
        break missingId;
      }
      id = R.id.save_button;
      AgButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.title_header;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new PersonalInformationFragmentLayoutBinding((ConstraintLayout) rootView, dateOfBirthField, femaleSelectable, firstNameEditText, genderHeader, lastNameEditText, maleSelectable, mrSelectable, mrsSelectable, msSelectable, mxSelectable, nationalityClickableView, nationalityField, nestedScrollView, nonBinarySelectable, personalInformationDescription, personalInformationTitle, saveButton, titleHeader);
    }
    // Only one missing view is reported per call, the first in lookup order, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PersonalInformationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root itself,
    // which is what bind needs as its search root.
    View root = inflater.inflate(R.layout.personal_information_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
