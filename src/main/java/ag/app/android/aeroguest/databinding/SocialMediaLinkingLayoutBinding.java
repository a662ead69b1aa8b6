/*
 * Binds the social media linking section: a title, a description and an included options layout
 * under a `LinearLayout` root. `inflate` creates the tree, optionally attaches it, and calls
 * `bind`. `bind` looks up the description, then the included layout, which it wraps in a nested
 * binding, then the title. The first missing ID triggers an exception naming its resource.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SocialMediaLinkingLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * A nested binding, not a view; the options' child views are reached through it.
   */
  @NonNull
  public final SocialMediaOptionsLayoutBinding socialMediaOptionsLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The `socialOptions` parameter is stored under the field name `socialMediaOptionsLayout`.
   */
  public SocialMediaLinkingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull SocialMediaOptionsLayoutBinding socialOptions,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.socialMediaOptionsLayout = socialOptions;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialMediaLinkingLayoutBinding bind(@NonNull View rootView) {
    // Last ID attempted; read by the error path when a lookup fails.
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.social_options;
      // The included layout's root is found as a plain `View` and wrapped in its own binding
      // below.
      View socialOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (socialOptionsView == null) {
        break missingId;
      }
      // Runs before the title lookup. Any exception from the nested `bind` escapes directly, not
      // through the missing-ID path in this method.
      SocialMediaOptionsLayoutBinding socialOptions = SocialMediaOptionsLayoutBinding.bind(socialOptionsView);
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a `LinearLayout` makes this cast throw `ClassCastException`.
      return new SocialMediaLinkingLayoutBinding((LinearLayout) rootView, descriptionText, socialOptions, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SocialMediaLinkingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so `bind` runs on the standalone tree; attachment happens only through
    // the explicit `addView`.
    View root = inflater.inflate(R.layout.social_media_linking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
