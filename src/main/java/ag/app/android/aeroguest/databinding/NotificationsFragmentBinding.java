package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Views of the notification preferences: a title, a description and the switch with its label.
 */
public final class NotificationsFragmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat enableNotificationsSwitch;

  @NonNull
  public final TextView enableNotificationsText;

  @NonNull
  public final TextView notificationsDescription;

  @NonNull
  public final TextView notificationsTitle;

  public NotificationsFragmentBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat enableNotificationsSwitch, @NonNull TextView enableNotificationsText, @NonNull TextView notificationsDescription, @NonNull TextView notificationsTitle) {
    this.rootView = rootView;
    this.enableNotificationsSwitch = enableNotificationsSwitch;
    this.enableNotificationsText = enableNotificationsText;
    this.notificationsDescription = notificationsDescription;
    this.notificationsTitle = notificationsTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
