package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/** A view binding for the Property images activity layout. */
public final class PropertyImagesActivityBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView imageList;

  @NonNull public final ViewPager innerMainImage;

  @NonNull public final TextView innerViewPagerCountIndicator;

  @NonNull public final TextView innerViewPagerSizeIndicator;

  @NonNull public final FullScreenNavbar navBar;

  public PropertyImagesActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView imageList, @NonNull ViewPager innerMainImage, @NonNull TextView innerViewPagerCountIndicator, @NonNull TextView innerViewPagerSizeIndicator, @NonNull FullScreenNavbar navBar) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.innerMainImage = innerMainImage;
    this.innerViewPagerCountIndicator = innerViewPagerCountIndicator;
    this.innerViewPagerSizeIndicator = innerViewPagerSizeIndicator;
    this.navBar = navBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyImagesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }
      id = R.id.inner_main_image;
      ViewPager innerMainImage = ViewBindings.findChildViewById(rootView, id);
      if (innerMainImage == null) {
        break missingId;
      }
      id = R.id.inner_view_pager_count_indicator;
      TextView innerViewPagerCountIndicator = ViewBindings.findChildViewById(rootView, id);
      if (innerViewPagerCountIndicator == null) {
        break missingId;
      }
      id = R.id.inner_view_pager_size_indicator;
      TextView innerViewPagerSizeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (innerViewPagerSizeIndicator == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      return new PropertyImagesActivityBinding((ConstraintLayout) rootView, imageList, innerMainImage, innerViewPagerCountIndicator, innerViewPagerSizeIndicator, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PropertyImagesActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.property_images_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyImagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
