/*
 * Binds one room service product row: name, description, price, image in a card, an add-item card
 * with its text, a stepper, a divider and the chosen modifications text. `bind` looks up ten
 * children by ID in a fixed order and throws at the first one missing, naming its resource. The
 * root is also stored as `topLevelLayout`, so two fields point at one `ConstraintLayout`.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgSingleStepper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RoomServiceItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView addItem;

  @NonNull
  public final TextView addItemText;

  @NonNull
  public final TextView chosenModificationsText;

  /**
   * Typed as plain `View`, so any view class under `material_divider` is accepted.
   */
  @NonNull
  public final View materialDivider;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final CardView productImageContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AgSingleStepper stepper;

  /**
   * Same object as `rootView`; see `bind`.
   */
  @NonNull
  public final ConstraintLayout topLevelLayout;

  public RoomServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView addItem,
      @NonNull TextView addItemText, @NonNull TextView chosenModificationsText,
      @NonNull View materialDivider, @NonNull TextView price,
      @NonNull TextView productDescription, @NonNull ImageView productImage,
      @NonNull CardView productImageContainer, @NonNull TextView productName,
      @NonNull AgSingleStepper stepper, @NonNull ConstraintLayout topLevelLayout) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.addItemText = addItemText;
    this.chosenModificationsText = chosenModificationsText;
    this.materialDivider = materialDivider;
    this.price = price;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
    this.productName = productName;
    this.stepper = stepper;
    this.topLevelLayout = topLevelLayout;
  }

  /**
   * Expects an inflated tree; `getRoot` returns the same root passed here.
   */
  @NonNull
  public static RoomServiceItemBinding bind(@NonNull View rootView) {
    // Keeps the ID under test so the exception after the block can name it.
    int id;
    missingId: {
      // Order of checks: add item card, its text, modifications text, divider, price, description,
      // image, image container, name, stepper.
      id = R.id.add_item;
      CardView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }
      id = R.id.add_item_text;
      TextView addItemText = ViewBindings.findChildViewById(rootView, id);
      if (addItemText == null) {
        break missingId;
      }
      id = R.id.chosen_modifications_text;
      TextView chosenModificationsText = ViewBindings.findChildViewById(rootView, id);
      if (chosenModificationsText == null) {
        break missingId;
      }
      id = R.id.material_divider;
      View materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }
      id = R.id.product_image_container;
      CardView productImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productImageContainer == null) {
        break missingId;
      }
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.stepper;
      AgSingleStepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }
      // The root doubles as `topLevelLayout`; a root that is not a `ConstraintLayout` throws
      // `ClassCastException` here, before the constructor call.
      ConstraintLayout topLevelLayout = (ConstraintLayout) rootView;

      return new RoomServiceItemBinding((ConstraintLayout) rootView, addItem, addItemText, chosenModificationsText, materialDivider, price, productDescription, productImage, productImageContainer, productName, stepper, topLevelLayout);
    }
    // Reached only by a break, with `id` set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
