package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the Grab options fragment layout. */
public final class GrabOptionsFragmentBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView imageTextView;

  @NonNull public final ImageView imageView;

  @NonNull public final TextView itemDescriptionText;

  @NonNull public final FullScreenNavbar navBar;

  @NonNull public final RecyclerView optionsRecyclerView;

  public GrabOptionsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imageTextView, @NonNull ImageView imageView, @NonNull TextView itemDescriptionText, @NonNull FullScreenNavbar navBar, @NonNull RecyclerView optionsRecyclerView) {
    this.rootView = rootView;
    this.imageTextView = imageTextView;
    this.imageView = imageView;
    this.itemDescriptionText = itemDescriptionText;
    this.navBar = navBar;
    this.optionsRecyclerView = optionsRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabOptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_text_view;
      TextView imageTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextView == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.item_description_text;
      TextView itemDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionText == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.options_recycler_view;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      return new GrabOptionsFragmentBinding((ConstraintLayout) rootView, imageTextView, imageView, itemDescriptionText, navBar, optionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GrabOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.grab_options_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
