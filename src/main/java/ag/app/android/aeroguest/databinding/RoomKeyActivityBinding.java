package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgKeyMainLayout;
import ag.app.android.view.Components.BluetoothSignalStrength;
import ag.app.android.view.Components.NavBar;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.auth.internal.zzk;

/**
 * Views of the room key screen, passed in by the caller; nothing here looks them up.
 */
public final class RoomKeyActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton activateBluetoothBtn;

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

  /**
   * activateBluetoothBtn and videoHelpButton are both AgButton, and keyInfoDescription and
   * resetCount are both TextView. Only argument position tells them apart, so a swap still
   * compiles.
   */
  public RoomKeyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton activateBluetoothBtn, @NonNull zzk appBarLayoutKey,
      @NonNull AgKeyMainLayout agKeyMainLayout, @NonNull NavBar appBar,
      @NonNull BluetoothSignalStrength bluetoothSignalStrength,
      @NonNull TextView keyInfoDescription, @NonNull TextView resetCount,
      @NonNull ImageView seosImage, @NonNull AgButton videoHelpButton) {
    this.rootView = rootView;
    this.activateBluetoothBtn = activateBluetoothBtn;
    this.agKeyMainLayout = agKeyMainLayout;
    this.appBar = appBar;
    this.bluetoothSignalStrength = bluetoothSignalStrength;
    this.keyInfoDescription = keyInfoDescription;
    this.resetCount = resetCount;
    this.seosImage = seosImage;
    this.videoHelpButton = videoHelpButton;
  }

}
