package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgSingleStepper;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the Item modification sheet layout layout. */
public final class ItemModificationSheetLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final ImageView itemImage;

  @NonNull public final TextView itemTitle;

  @NonNull public final TextView itemDescription;

  @NonNull public final TextView itemPrice;

  @NonNull public final Space space;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final AgSingleStepper stepper;

  @NonNull public final FullScreenNavbar navBar;

  @NonNull public final LinearLayout buttonContainer;

  @NonNull public final AgButton button;

  @NonNull public final LinearLayout addAnotherContainer;

  @NonNull public final TextView addAnotherText;

  public ItemModificationSheetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView, @NonNull ImageView itemImage, @NonNull TextView itemTitle, @NonNull TextView itemDescription, @NonNull TextView itemPrice, @NonNull Space space, @NonNull RecyclerView recyclerView, @NonNull AgSingleStepper stepper, @NonNull FullScreenNavbar navBar, @NonNull LinearLayout buttonContainer, @NonNull AgButton button, @NonNull LinearLayout addAnotherContainer, @NonNull TextView addAnotherText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.itemDescription = itemDescription;
    this.itemPrice = itemPrice;
    this.space = space;
    this.recyclerView = recyclerView;
    this.stepper = stepper;
    this.navBar = navBar;
    this.buttonContainer = buttonContainer;
    this.button = button;
    this.addAnotherContainer = addAnotherContainer;
    this.addAnotherText = addAnotherText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModificationSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }
      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.stepper;
      AgSingleStepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }
      id = R.id.button;
      AgButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.add_another_container;
      LinearLayout addAnotherContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherContainer == null) {
        break missingId;
      }
      id = R.id.add_another_text;
      TextView addAnotherText = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherText == null) {
        break missingId;
      }

      return new ItemModificationSheetLayoutBinding((ConstraintLayout) rootView, scrollView, itemImage, itemTitle, itemDescription, itemPrice, space, recyclerView, stepper, navBar, buttonContainer, button, addAnotherContainer, addAnotherText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemModificationSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_modification_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
