/*
 * Binds the grab_fragment_layout: a ConstraintLayout root with a loading ProgressBar, a
 * RecyclerView, and a search my location row made of a ConstraintLayout and its description text.
 * There are two entry points: inflate creates the tree from the layout and checks it, and bind
 * checks a tree the caller already has. Both walk a chain of id lookups inside a labeled block,
 * break out on the first miss, and throw a NullPointerException naming that id's resource.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import ag.app.android.aeroguest.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class GrabFragmentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar findDestinationLoader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView searchMyLocationDescription;

  @NonNull
  public final ConstraintLayout searchMyLocationLayout;

  public GrabFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar findDestinationLoader, @NonNull RecyclerView recyclerview,
      @NonNull TextView searchMyLocationDescription,
      @NonNull ConstraintLayout searchMyLocationLayout) {
    this.rootView = rootView;
    this.findDestinationLoader = findDestinationLoader;
    this.recyclerview = recyclerview;
    this.searchMyLocationDescription = searchMyLocationDescription;
    this.searchMyLocationLayout = searchMyLocationLayout;
  }

  /**
   * Takes no attachToParent flag; parent only supplies layout params and never receives the new
   * root.
   */
  @NonNull
  public static GrabFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.grab_fragment_layout, parent, false);
    // Holds the id of the current lookup, so the throw after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.find_destination_loader;
      // The lookup result is assigned to a ProgressBar, so a view of another type with this id
      // fails with ClassCastException.
      ProgressBar findDestinationLoader = ViewBindings.findChildViewById(root, id);
      if (findDestinationLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(root, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_my_location_description;
      TextView searchMyLocationDescription = ViewBindings.findChildViewById(root, id);
      if (searchMyLocationDescription == null) {
        break missingId;
      }

      id = R.id.search_my_location_layout;
      ConstraintLayout searchMyLocationLayout = ViewBindings.findChildViewById(root, id);
      if (searchMyLocationLayout == null) {
        break missingId;
      }

      id = R.id.search_my_location_type_image;
      ImageView searchMyLocationTypeImage = ViewBindings.findChildViewById(root, id);
      if (searchMyLocationTypeImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException.
      return new GrabFragmentLayoutBinding((ConstraintLayout) root, findDestinationLoader,
          recyclerview, searchMyLocationDescription, searchMyLocationLayout);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GrabFragmentLayoutBinding bind(@NonNull View rootView) {
    // Same id tracking as in inflate: after a break, id is the first missing view; with
    // recyclerview absent, the message names recyclerview and the two search views are never
    // looked up.
    int id;
    missingId: {
      id = R.id.find_destination_loader;
      ProgressBar findDestinationLoader = ViewBindings.findChildViewById(rootView, id);
      if (findDestinationLoader == null) {
        break missingId;
      }
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }
      id = R.id.search_my_location_description;
      TextView searchMyLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchMyLocationDescription == null) {
        break missingId;
      }
      id = R.id.search_my_location_layout;
      ConstraintLayout searchMyLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMyLocationLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every NonNull field holds a view
      // that was actually found.
      return new GrabFragmentLayoutBinding((ConstraintLayout) rootView, findDestinationLoader, recyclerview, searchMyLocationDescription, searchMyLocationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
