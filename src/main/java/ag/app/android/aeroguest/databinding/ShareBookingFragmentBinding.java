package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ShareBookingFragmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FullScreenNavbar navBar;

  @NonNull
  public final AgButton nfcButton;

  @NonNull
  public final TextView nfcStatus;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final AgButton sendButton;

  @NonNull
  public final RecyclerView sharedWithList;

  public ShareBookingFragmentBinding(@NonNull LinearLayout rootView, @NonNull FullScreenNavbar navBar, @NonNull AgButton nfcButton, @NonNull TextView nfcStatus, @NonNull EditText phoneInput, @NonNull AgButton sendButton, @NonNull RecyclerView sharedWithList) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.nfcButton = nfcButton;
    this.nfcStatus = nfcStatus;
    this.phoneInput = phoneInput;
    this.sendButton = sendButton;
    this.sharedWithList = sharedWithList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBookingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.nfc_button;
      AgButton nfcButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcButton == null) {
        break missingId;
      }
      id = R.id.nfc_status;
      TextView nfcStatus = ViewBindings.findChildViewById(rootView, id);
      if (nfcStatus == null) {
        break missingId;
      }
      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.send_button;
      AgButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.shared_with_list;
      RecyclerView sharedWithList = ViewBindings.findChildViewById(rootView, id);
      if (sharedWithList == null) {
        break missingId;
      }

      return new ShareBookingFragmentBinding((LinearLayout) rootView, navBar, nfcButton, nfcStatus, phoneInput, sendButton, sharedWithList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareBookingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_booking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
