package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgDoubleStepper;
import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.ChooseRoomExpandView;
import ag.app.android.view.Components.NavBar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the choose room fragment. */
public final class ChooseRoomSheetBinding {
  @NonNull public final AgSingleStepper crsAdultsSingleStep;

  @NonNull public final AgDoubleStepper crsChildrenDoubleStep;

  @NonNull public final View crsDivider2;

  @NonNull public final AgButton crsDoneButton;

  @NonNull public final ChooseRoomExpandView crsExpandButton;

  @NonNull public final RecyclerView crsRoomFilterList;

  @NonNull public final AgSingleStepper crsRoomSingleStep;

  @NonNull public final NestedScrollView crsScrollView;

  @NonNull public final View crsShadow;

  @NonNull public final NavBar navBar;

  /**
   * Several arguments share a type: two AgSingleStepper (adults and room) and two View (divider
   * and shadow). Swapping either pair compiles but binds the wrong view, so keep the parameter
   * order.
   */
  public ChooseRoomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgSingleStepper crsAdultsSingleStep,
      @NonNull AgDoubleStepper crsChildrenDoubleStep, @NonNull View crsDivider2,
      @NonNull AgButton crsDoneButton, @NonNull ChooseRoomExpandView crsExpandButton,
      @NonNull RecyclerView crsRoomFilterList, @NonNull AgSingleStepper crsRoomSingleStep,
      @NonNull NestedScrollView crsScrollView, @NonNull View crsShadow, @NonNull NavBar navBar) {
    // Assignments only. @NonNull is not enforced, so a null passed in fails on first use of that
    // field.
    this.crsAdultsSingleStep = crsAdultsSingleStep;
    this.crsChildrenDoubleStep = crsChildrenDoubleStep;
    this.crsDivider2 = crsDivider2;
    this.crsDoneButton = crsDoneButton;
    this.crsExpandButton = crsExpandButton;
    this.crsRoomFilterList = crsRoomFilterList;
    this.crsRoomSingleStep = crsRoomSingleStep;
    this.crsScrollView = crsScrollView;
    this.crsShadow = crsShadow;
    this.navBar = navBar;
  }

}
