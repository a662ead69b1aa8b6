package ag.app.android.aeroguest.databinding;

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
  public final DateField dateOfBirthField;

  /**
   * femaleSelectable, maleSelectable and nonBinarySelectable are separate views. Nothing here
   * links them, so the caller must keep any one-of-three choice.
   */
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
   * The mr, mrs, ms and mx selectables are also unlinked. The caller has to clear the others when
   * one is chosen.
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
   * This is a separate field from nationalityField. Click handling and the text value therefore go
   * through different references.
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
   * Arguments after rootView follow alphabetical field order. Six are SelectableBubbleItem, three
   * MaterialEditText and four TextView. Swapping two of the same type still compiles but binds the
   * wrong view.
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
}
