package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.StarButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

/**
 * Views of the hotel rating: five star buttons.
 */
public final class HotelRatingLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StarButton five;

  @NonNull
  public final StarButton four;

  @NonNull
  public final StarButton one;

  @NonNull
  public final StarButton three;

  @NonNull
  public final StarButton two;

  public HotelRatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull StarButton five, @NonNull StarButton four, @NonNull StarButton one, @NonNull StarButton three, @NonNull StarButton two) {
    this.rootView = rootView;
    this.five = five;
    this.four = four;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelRatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.five;
      StarButton five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }
      id = R.id.four;
      StarButton four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }
      id = R.id.one;
      StarButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }
      id = R.id.three;
      StarButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }
      id = R.id.two;
      StarButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      return new HotelRatingLayoutBinding((LinearLayout) rootView, five, four, one, three, two);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotelRatingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
