/*
 * Binds the choose-room sheet under a ConstraintLayout root. It holds steppers for rooms, adults
 * and children, a done button, an expand control, a room filter RecyclerView, a NestedScrollView,
 * divider and shadow views, and a NavBar. inflate creates the tree from choose_room_sheet and
 * delegates to bind, so all checks live in bind. bind looks up ten children in a fixed order and
 * returns a binding only when every one is found. The first absent one is reported by its resource
 * name in a NullPointerException.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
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
  /**
   * Private, unlike the other fields, so getRoot is the only way to reach the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull public final AgSingleStepper crsAdultsSingleStep;

  /**
   * Typed as AgDoubleStepper, whereas the room and adult steppers are AgSingleStepper.
   */
  @NonNull public final AgDoubleStepper crsChildrenDoubleStep;

  @NonNull public final View crsDivider2;

  @NonNull public final AgButton crsDoneButton;

  @NonNull public final ChooseRoomExpandView crsExpandButton;

  @NonNull public final RecyclerView crsRoomFilterList;

  @NonNull public final AgSingleStepper crsRoomSingleStep;

  @NonNull public final NestedScrollView crsScrollView;

  @NonNull public final View crsShadow;

  @NonNull public final NavBar navBar;

  public ChooseRoomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgSingleStepper crsAdultsSingleStep,
      @NonNull AgDoubleStepper crsChildrenDoubleStep, @NonNull View crsDivider2,
      @NonNull AgButton crsDoneButton, @NonNull ChooseRoomExpandView crsExpandButton,
      @NonNull RecyclerView crsRoomFilterList, @NonNull AgSingleStepper crsRoomSingleStep,
      @NonNull NestedScrollView crsScrollView, @NonNull View crsShadow, @NonNull NavBar navBar) {
    this.rootView = rootView;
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so a break hands the failing resource to the throw. For
    // example, if crs_expand_button is missing, the first four lookups succeed and that id is
    // reported. crs_room_filter_list and the later views are never searched.
    missingId: {
      id = R.id.crs_adults_single_step;
      AgSingleStepper crsAdultsSingleStep = ViewBindings.findChildViewById(rootView, id);
      if (crsAdultsSingleStep == null) {
        break missingId;
      }
      id = R.id.crs_children_double_step;
      AgDoubleStepper crsChildrenDoubleStep = ViewBindings.findChildViewById(rootView, id);
      if (crsChildrenDoubleStep == null) {
        break missingId;
      }
      id = R.id.crs_divider2;
      View crsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (crsDivider2 == null) {
        break missingId;
      }
      id = R.id.crs_done_button;
      AgButton crsDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (crsDoneButton == null) {
        break missingId;
      }
      id = R.id.crs_expand_button;
      ChooseRoomExpandView crsExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (crsExpandButton == null) {
        break missingId;
      }
      id = R.id.crs_room_filter_list;
      RecyclerView crsRoomFilterList = ViewBindings.findChildViewById(rootView, id);
      if (crsRoomFilterList == null) {
        break missingId;
      }
      id = R.id.crs_room_single_step;
      AgSingleStepper crsRoomSingleStep = ViewBindings.findChildViewById(rootView, id);
      if (crsRoomSingleStep == null) {
        break missingId;
      }
      id = R.id.crs_scroll_view;
      NestedScrollView crsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (crsScrollView == null) {
        break missingId;
      }
      id = R.id.crs_shadow;
      View crsShadow = ViewBindings.findChildViewById(rootView, id);
      if (crsShadow == null) {
        break missingId;
      }
      // nav_bar is the last of the ten lookups, so reaching the return below means every child was
      // found.
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new ChooseRoomSheetBinding((ConstraintLayout) rootView, crsAdultsSingleStep, crsChildrenDoubleStep, crsDivider2, crsDoneButton, crsExpandButton, crsRoomFilterList, crsRoomSingleStep, crsScrollView, crsShadow, navBar);
    }
    // getResourceName turns id into its package:type/entry name, and throws
    // Resources.NotFoundException itself if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseRoomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the sheet's own root, which is what
    // bind must receive. parent only supplies layout params.
    View root = inflater.inflate(R.layout.choose_room_sheet, parent, false);
    // Because addView is called on parent, attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
