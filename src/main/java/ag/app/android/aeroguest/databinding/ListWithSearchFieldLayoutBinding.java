/*
 * Binds a searchable list layout: a list, a Lottie loading animation, a NavBar and a search
 * EditText under a ConstraintLayout root. inflate looks up seven ids in order but keeps only four
 * of them. The views under calendar_drag, filler and filter_field must exist or inflate throws,
 * yet they are not stored. parent supplies layout params only and is never attached, and getRoot
 * returns the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ListWithSearchFieldLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgRecyclerView countryCodeList;

  @NonNull
  public final LottieAnimationView countryCodeLoader;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final EditText searchBarEditText;

  public ListWithSearchFieldLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgRecyclerView countryCodeList, @NonNull LottieAnimationView countryCodeLoader,
      @NonNull NavBar navBar, @NonNull EditText searchBarEditText) {
    this.rootView = rootView;
    this.countryCodeList = countryCodeList;
    this.countryCodeLoader = countryCodeLoader;
    this.navBar = navBar;
    this.searchBarEditText = searchBarEditText;
  }

  @NonNull
  public static ListWithSearchFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.list_with_search_field_layout, parent, false);
    int id;
    missingId: {
      // calendar_drag is checked first. If it is missing, the message names it even when later ids
      // are also absent.
      id = R.id.calendar_drag;
      View calendarDrag = ViewBindings.findChildViewById(rootView, id);
      if (calendarDrag == null) {
        break missingId;
      }

      id = R.id.country_code_list;
      AgRecyclerView countryCodeList = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeList == null) {
        break missingId;
      }

      id = R.id.country_code_loader;
      LottieAnimationView countryCodeLoader = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLoader == null) {
        break missingId;
      }

      // filler and filter_field are checked between the kept views. The order of lookups, not the
      // field order, decides which missing id is reported.
      id = R.id.filler;
      View filler = ViewBindings.findChildViewById(rootView, id);
      if (filler == null) {
        break missingId;
      }

      id = R.id.filter_field;
      CardView filterField = ViewBindings.findChildViewById(rootView, id);
      if (filterField == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.search_bar_edit_text;
      EditText searchBarEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEditText == null) {
        break missingId;
      }

      // Only the four kept views reach the constructor, so callers have no field for the three
      // views that were required but discarded.
      return new ListWithSearchFieldLayoutBinding((ConstraintLayout) rootView, countryCodeList,
          countryCodeLoader, navBar, searchBarEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
