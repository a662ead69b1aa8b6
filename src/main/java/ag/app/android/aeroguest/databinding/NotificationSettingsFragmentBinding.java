package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

public final class NotificationSettingsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgButton enableNotificationButton;

  @NonNull
  public final TextView oneLastThingText;

  @NonNull
  public final TextView receiveNotificationsText;

  @NonNull
  public final TextView skipButton;

  public NotificationSettingsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AgButton enableNotificationButton, @NonNull TextView oneLastThingText, @NonNull TextView receiveNotificationsText, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.enableNotificationButton = enableNotificationButton;
    this.oneLastThingText = oneLastThingText;
    this.receiveNotificationsText = receiveNotificationsText;
    this.skipButton = skipButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enable_notification_button;
      AgButton enableNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationButton == null) {
        break missingId;
      }
      id = R.id.one_last_thing_text;
      TextView oneLastThingText = ViewBindings.findChildViewById(rootView, id);
      if (oneLastThingText == null) {
        break missingId;
      }
      id = R.id.receive_notifications_text;
      TextView receiveNotificationsText = ViewBindings.findChildViewById(rootView, id);
      if (receiveNotificationsText == null) {
        break missingId;
      }
      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new NotificationSettingsFragmentBinding((ConstraintLayout) rootView, enableNotificationButton, oneLastThingText, receiveNotificationsText, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
