/*
 * Inflates the phone number input layout straight into a parent and exposes six of its views.
 * These are a ConstraintLayout area with a prefix TextView and an arrow ImageView, the EditText
 * for the number, a disclaimer TextView and a plain View. inflate always attaches the new tree to
 * group, then looks the views up by id and throws naming the first one absent. No root reference
 * is stored, so callers reach the tree through group or through the child fields.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class PhoneInputBinding {
  @NonNull
  public final ImageView countryCodeDownwardsArrow;

  @NonNull
  public final TextView countryCodePrefix;

  @NonNull
  public final ConstraintLayout countryCodeTopView;

  @NonNull
  public final EditText inputPhoneNumber;

  @NonNull
  public final TextView internationalFormatDisclaimer;

  @NonNull
  public final View phoneNumberUnderline;

  public PhoneInputBinding(@NonNull ImageView countryCodeDownwardsArrow,
      @NonNull TextView countryCodePrefix,
      @NonNull ConstraintLayout countryCodeTopView, @NonNull EditText inputPhoneNumber,
      @NonNull TextView internationalFormatDisclaimer, @NonNull View phoneNumberUnderline) {
    this.countryCodeDownwardsArrow = countryCodeDownwardsArrow;
    this.countryCodePrefix = countryCodePrefix;
    this.countryCodeTopView = countryCodeTopView;
    this.inputPhoneNumber = inputPhoneNumber;
    this.internationalFormatDisclaimer = internationalFormatDisclaimer;
    this.phoneNumberUnderline = phoneNumberUnderline;
  }

  /**
   * group is required because the tree is added to it unconditionally. Calling inflate twice on
   * the same group adds two copies of the layout.
   */
  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup group) {
    // Inflating with attachToRoot false and then calling addView returns the layout's own root
    // rather than group, and the lookups below need that root as their search root.
    View rootView = inflater.inflate(R.layout.phone_input, group, false);
    // The tree is attached before any lookup, so if a view is missing it is already inside group
    // when the exception is thrown.
    group.addView(rootView);
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched. For example, a
    // missing input_phone_number means the three country-code views were found, and the disclaimer
    // and underline are never checked.
    missingId: {
      id = R.id.country_code_downwards_arrow;
      ImageView countryCodeDownwardsArrow = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeDownwardsArrow == null) {
        break missingId;
      }

      id = R.id.country_code_prefix;
      TextView countryCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePrefix == null) {
        break missingId;
      }

      id = R.id.country_code_top_view;
      ConstraintLayout countryCodeTopView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTopView == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.international_format_disclaimer;
      TextView internationalFormatDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (internationalFormatDisclaimer == null) {
        break missingId;
      }

      id = R.id.phone_number_underline;
      // Because this is found as a plain View, any view type with this id satisfies the check.
      View phoneNumberUnderline = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberUnderline == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;
      return new PhoneInputBinding(countryCodeDownwardsArrow, countryCodePrefix,
          countryCodeTopView, inputPhoneNumber, internationalFormatDisclaimer,
          phoneNumberUnderline);
    }
    // This line is reached only after a break; the id is converted to its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
