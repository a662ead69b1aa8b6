package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ChooseRoomComponent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** A view binding for the Choose room options fragment layout. */
public final class ChooseRoomOptionsFragmentBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ChooseRoomComponent chooseRoom;

  @NonNull public final TextView header;

  @NonNull public final AgButton keepRoomButton;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ChooseRoomComponent upgradeRoom;

  @NonNull public final ChooseRoomComponent weChooseRoom;

  public ChooseRoomOptionsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ChooseRoomComponent chooseRoom, @NonNull TextView header, @NonNull AgButton keepRoomButton, @NonNull ProgressBar progressBar, @NonNull ChooseRoomComponent upgradeRoom, @NonNull ChooseRoomComponent weChooseRoom) {
    this.rootView = rootView;
    this.chooseRoom = chooseRoom;
    this.header = header;
    this.keepRoomButton = keepRoomButton;
    this.progressBar = progressBar;
    this.upgradeRoom = upgradeRoom;
    this.weChooseRoom = weChooseRoom;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseRoomOptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_room;
      ChooseRoomComponent chooseRoom = ViewBindings.findChildViewById(rootView, id);
      if (chooseRoom == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.keep_room_button;
      AgButton keepRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (keepRoomButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.upgrade_room;
      ChooseRoomComponent upgradeRoom = ViewBindings.findChildViewById(rootView, id);
      if (upgradeRoom == null) {
        break missingId;
      }
      id = R.id.we_choose_room;
      ChooseRoomComponent weChooseRoom = ViewBindings.findChildViewById(rootView, id);
      if (weChooseRoom == null) {
        break missingId;
      }

      return new ChooseRoomOptionsFragmentBinding((LinearLayout) rootView, chooseRoom, header, keepRoomButton, progressBar, upgradeRoom, weChooseRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseRoomOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_room_options_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
