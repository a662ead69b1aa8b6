package com.airbnb.lottie.animation.keyframe;

import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * The app's own view binding under a Lottie class name (see README): the screen of a nav bar over a
 * frame that holds the screen's panes, used by the support and settings screens. maskAnimations
 * is the root, masks the nav bar.
 */
public final class MaskKeyframeAnimation {
  @NonNull
  public final ConstraintLayout maskAnimations;

  @NonNull
  public final NavBar masks;

  public MaskKeyframeAnimation(@NonNull ConstraintLayout maskAnimations, @NonNull NavBar masks) {
    this.maskAnimations = maskAnimations;
    this.masks = masks;
  }

  @NonNull
  public static MaskKeyframeAnimation inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.nav_bar_frame_layout, null, false);
    int id = R.id.nav_bar;
    NavBar navBar = ViewBindings.findChildViewById(root, id);
    if (navBar == null || ViewBindings.findChildViewById(root, id = R.id.frame_layout) == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return new MaskKeyframeAnimation((ConstraintLayout) root, navBar);
  }
}
