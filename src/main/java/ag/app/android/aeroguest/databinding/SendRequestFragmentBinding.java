package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** A view binding for the Send request fragment layout. */
public final class SendRequestFragmentBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout messagingDescriptionLayout;

  @NonNull public final TextView messageDescription;

  @NonNull public final TextView textSelector;

  @NonNull public final EditText subject;

  @NonNull public final EditText message;

  @NonNull public final TextView sendRequest;

  public SendRequestFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout messagingDescriptionLayout, @NonNull TextView messageDescription, @NonNull TextView textSelector, @NonNull EditText subject, @NonNull EditText message, @NonNull TextView sendRequest) {
    this.rootView = rootView;
    this.messagingDescriptionLayout = messagingDescriptionLayout;
    this.messageDescription = messageDescription;
    this.textSelector = textSelector;
    this.subject = subject;
    this.message = message;
    this.sendRequest = sendRequest;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRequestFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messaging_description_layout;
      LinearLayout messagingDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagingDescriptionLayout == null) {
        break missingId;
      }
      id = R.id.message_description;
      TextView messageDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageDescription == null) {
        break missingId;
      }
      id = R.id.text_selector;
      TextView textSelector = ViewBindings.findChildViewById(rootView, id);
      if (textSelector == null) {
        break missingId;
      }
      id = R.id.subject;
      EditText subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }
      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.send_request;
      TextView sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      return new SendRequestFragmentBinding((LinearLayout) rootView, messagingDescriptionLayout, messageDescription, textSelector, subject, message, sendRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SendRequestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_request_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
