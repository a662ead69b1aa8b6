/*
 * Groups attribute resource ids into one int array per named component, plus two helper instances
 * that are built once when the class loads and shared through static fields. A position within an
 * array is the slot at which that attribute's value is read back. Each array therefore works as a
 * fixed table from attribute to slot. Nothing here is computed at run time beyond building these
 * arrays and the two helpers.
 */
package ag.app.android.aeroguest;

import ag.app.android.aeroguest.R;

import com.google.android.gms.internal.measurement.zzma;
import com.google.android.gms.internal.measurement.zzmb;

public final class R$styleable {
    /**
     * Entries run in name order and are read by position: here allBold is slot 0 and spaceLetters
     * slot 7. Inserting or reordering an id shifts every later slot, and any reader that used the
     * old index gets the wrong attribute.
     */
    public static final int[] AGTextView = new int[]{R.attr.allBold, R.attr.centerText, R.attr.headerText, R.attr.headerTextSize, R.attr.mainText, R.attr.mainTextSize, R.attr.marginBetweenViews, R.attr.spaceLetters};
    public static final int[] AgButton = new int[]{R.attr.backgroundDrawable, R.attr.buttonColor, R.attr.buttonFont, R.attr.buttonFontType, R.attr.buttonIcon, R.attr.buttonText, R.attr.buttonTextColor, R.attr.buttonTextSize, R.attr.makeSticky, R.attr.makeTransparent};
    public static final int[] AgImageButton = new int[]{R.attr.buttonImage, R.attr.imageTint};
    /**
     * Ordering is by name, not by meaning, so maxValue and maxValue2 take slots 0 and 1 and
     * minValue lands at slot 2, with minValue2 at slot 3.
     */
    public static final int[] AgSingleStepper = new int[]{R.attr.maxValue, R.attr.maxValue2, R.attr.minValue, R.attr.minValue2, R.attr.textSize, R.attr.type};
    public static final int[] AgTextButton = new int[]{R.attr.fontTypeRegular, R.attr.text, R.attr.textColor};
    /**
     * Capitalised names sort before lower-case ones: Hint, LettersOnly, NoSymbolTypeOther and
     * OnlyNumbers fill slots 0 to 3, and imeOption comes last at slot 4.
     */
    public static final int[] CustomEditText = new int[]{R.attr.Hint, R.attr.LettersOnly, R.attr.NoSymbolTypeOther, R.attr.OnlyNumbers, R.attr.imeOption};
    public static final int[] DateField = new int[]{R.attr.isExpiryDate};
    public static final int[] Disclaimer = new int[]{R.attr.disclaimerText};
    public static final int[] FloatingButtonComponent = new int[]{R.attr.imageDrawable};
    public static final int[] FloorText = new int[]{R.attr.floorNumber};
    public static final int[] IconWithDescription = new int[]{R.attr.iconImg, R.attr.iconName};
    public static final int[] MaterialAGTextView = new int[]{R.attr.TvButtonText, R.attr.TvHintColor, R.attr.TvHintText};
    /**
     * A numeric literal leads the array ahead of the named attributes and takes slot 0. As a
     * result CheckForEmptyContent is slot 1 and textMaxLength slot 13, out of 14 entries.
     */
    public static final int[] MaterialEditText = new int[]{16844118, R.attr.CheckForEmptyContent, R.attr.CustomSelectionActionEnabled, R.attr.MaterialEditable, R.attr.MaterialImeOption, R.attr.MaterialLettersOnly, R.attr.MaterialNoSymbolTypeOther, R.attr.MaterialOnlyNumbers, R.attr.formatHeader, R.attr.hintcolor, R.attr.materialClickable, R.attr.materialHeaderText, R.attr.materialHintText, R.attr.textMaxLength};
    public static final int[] MinibarItem = new int[]{R.attr.addItemText, R.attr.description, R.attr.header, R.attr.hintTextColor, R.attr.image};
    public static final int[] NavBar = new int[]{R.attr.activityTitle, R.attr.bodyTitle, R.attr.color, R.attr.rightActionIcon, R.attr.rightActionText, R.attr.showMenuButton, R.attr.showSupport};
    public static final int[] OpeningHourTimeItem = new int[]{R.attr.endTime, R.attr.startTime};
    public static final int[] PasswordField = new int[]{R.attr.passwordHintText};
    public static final int[] PhoneNumberField = new int[]{R.attr.validateAvailability, R.attr.validateFormat};
    public static final int[] RangeSliderItem = new int[]{R.attr.maxRangeValue, R.attr.minRangeValue, R.attr.setSteps};
    public static final int[] SelectableBubbleItem = new int[]{R.attr.deSelectedDrawable, R.attr.selectedDrawable, R.attr.showCheckmark, R.attr.sortByText, R.attr.sortByValue};
    public static final int[] SignUpFieldsComponent = new int[]{R.attr.signUpButtonText};
    /**
     * As in MaterialEditText, a numeric literal occupies slot 0. The named attributes follow from
     * slot 1, with maxActionInlineWidth last at slot 7.
     */
    public static final int[] SnackbarLayout = new int[]{16843039, R.attr.actionTextColorAlpha, R.attr.animationMode, R.attr.backgroundOverlayColorAlpha, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.elevation, R.attr.maxActionInlineWidth};
    public static final int[] StarRating = new int[]{R.attr.boldText, R.attr.deSelectedColor, R.attr.selectedColor, R.attr.starColor};
    public static final int[] StepProgressBar = new int[]{R.attr.progressBarTotalSteps};
    public static final int[] Stepper = new int[]{R.attr.stepperMaxValue, R.attr.stepperMinValue, R.attr.stepperType};
    public static final int[] TextButtonWithArrow = new int[]{R.attr.arrowButtonColor, R.attr.arrowButtonText};
    public static final int[] UnderlinedItem = new int[]{R.attr.boxText, R.attr.itemLabel, R.attr.itemText, R.attr.itemTextSize, R.attr.showArrow, R.attr.showReadMore, R.attr.showSeparator, R.attr.underlineColor};
    /**
     * Both instances are created once at class load and reached by every caller through these
     * static fields; unlike the arrays, they hold no attribute ids.
     */
    public static final zzma measurementHelperOne = new zzma();
    public static final zzmb measurementHelperTwo = new zzmb();
}
