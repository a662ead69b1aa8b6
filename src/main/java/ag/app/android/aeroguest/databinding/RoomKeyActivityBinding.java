/*
 * Binds the room key screen. It holds buttons, a nav bar, a signal strength view, text and image
 * views, and a nested binding for an included key activation layout. `inflate` creates the tree,
 * may attach it to `parent`, then calls `bind`. `bind` checks nine IDs in order and wraps the
 * included layout in its own binding before continuing. The first missing ID ends the search with
 * an exception naming that resource.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgKeyMainLayout;
import ag.app.android.view.Components.BluetoothSignalStrength;
import ag.app.android.view.Components.NavBar;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RoomKeyActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton activateBluetoothBtn;

  /**
   * Holds a nested binding object rather than a view; the included layout's children are reached
   * through it.
   */
  @NonNull
  public final ActivateKeyLayoutBinding activateKeyLayout;

  @NonNull
  public final AgKeyMainLayout agKeyMainLayout;

  @NonNull
  public final NavBar appBar;

  @NonNull
  public final BluetoothSignalStrength bluetoothSignalStrength;

  @NonNull
  public final TextView keyInfoDescription;

  @NonNull
  public final TextView resetCount;

  @NonNull
  public final ImageView seosImage;

  @NonNull
  public final AgButton videoHelpButton;

  public RoomKeyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton activateBluetoothBtn, @NonNull ActivateKeyLayoutBinding activateKeyLayout,
      @NonNull AgKeyMainLayout agKeyMainLayout, @NonNull NavBar appBar,
      @NonNull BluetoothSignalStrength bluetoothSignalStrength,
      @NonNull TextView keyInfoDescription, @NonNull TextView resetCount,
      @NonNull ImageView seosImage, @NonNull AgButton videoHelpButton) {
    this.rootView = rootView;
    this.activateBluetoothBtn = activateBluetoothBtn;
    this.activateKeyLayout = activateKeyLayout;
    this.agKeyMainLayout = agKeyMainLayout;
    this.appBar = appBar;
    this.bluetoothSignalStrength = bluetoothSignalStrength;
    this.keyInfoDescription = keyInfoDescription;
    this.resetCount = resetCount;
    this.seosImage = seosImage;
    this.videoHelpButton = videoHelpButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a tree whose root is a `ConstraintLayout` containing every listed ID.
   */
  @NonNull
  public static RoomKeyActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it is the ID that was not found.
    int id;
    missingId: {
      id = R.id.activate_bluetooth_btn;
      AgButton activateBluetoothBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateBluetoothBtn == null) {
        break missingId;
      }
      id = R.id.activate_key_layout;
      // The included layout's root is found first as a plain `View`, then handed to the nested
      // binding.
      View activateKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateKeyLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown inside the nested `bind`
      // propagates straight out of this method, not through the missing-ID path below.
      ActivateKeyLayoutBinding binding_activateKeyLayout = ActivateKeyLayoutBinding.bind(activateKeyLayout);
      id = R.id.ag_key_main_layout;
      AgKeyMainLayout agKeyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (agKeyMainLayout == null) {
        break missingId;
      }
      id = R.id.app_bar;
      NavBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.bluetooth_signal_strength;
      BluetoothSignalStrength bluetoothSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSignalStrength == null) {
        break missingId;
      }
      id = R.id.key_info_description;
      TextView keyInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (keyInfoDescription == null) {
        break missingId;
      }
      id = R.id.reset_count;
      TextView resetCount = ViewBindings.findChildViewById(rootView, id);
      if (resetCount == null) {
        break missingId;
      }
      id = R.id.seos_image;
      ImageView seosImage = ViewBindings.findChildViewById(rootView, id);
      if (seosImage == null) {
        break missingId;
      }
      id = R.id.video_help_button;
      AgButton videoHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (videoHelpButton == null) {
        break missingId;
      }

      // The cast fixes the root type as `ConstraintLayout`; a different root throws
      // `ClassCastException`.
      return new RoomKeyActivityBinding((ConstraintLayout) rootView, activateBluetoothBtn, binding_activateKeyLayout, agKeyMainLayout, appBar, bluetoothSignalStrength, keyInfoDescription, resetCount, seosImage, videoHelpButton);
    }
    // Builds the readable resource name for the ID left in `id` by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomKeyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated unattached, and then added to `parent` only if requested; `parent` must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.room_key_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
