package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

public final class WifiInformationFragmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AgButton connectButton;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final TextView password;

  public WifiInformationFragmentBinding(@NonNull LinearLayout rootView, @NonNull AgButton connectButton, @NonNull TextView connectionStatus, @NonNull FullScreenNavbar navBar, @NonNull TextView networkName, @NonNull TextView password) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.connectionStatus = connectionStatus;
    this.navBar = navBar;
    this.networkName = networkName;
    this.password = password;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiInformationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connect_button;
      AgButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }
      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.network_name;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }
      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new WifiInformationFragmentBinding((LinearLayout) rootView, connectButton, connectionStatus, navBar, networkName, password);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
