package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Currency fragment layout. */
public final class CurrencyFragmentBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView currencyHeader;

  @NonNull public final TextView currencyDescription;

  @NonNull public final TextView currencyInput;

  @NonNull public final View currencyInputOverlay;

  public CurrencyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currencyHeader, @NonNull TextView currencyDescription, @NonNull TextView currencyInput, @NonNull View currencyInputOverlay) {
    this.rootView = rootView;
    this.currencyHeader = currencyHeader;
    this.currencyDescription = currencyDescription;
    this.currencyInput = currencyInput;
    this.currencyInputOverlay = currencyInputOverlay;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currency_header;
      TextView currencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (currencyHeader == null) {
        break missingId;
      }
      id = R.id.currency_description;
      TextView currencyDescription = ViewBindings.findChildViewById(rootView, id);
      if (currencyDescription == null) {
        break missingId;
      }
      id = R.id.currency_input;
      TextView currencyInput = ViewBindings.findChildViewById(rootView, id);
      if (currencyInput == null) {
        break missingId;
      }
      id = R.id.currency_input_overlay;
      View currencyInputOverlay = ViewBindings.findChildViewById(rootView, id);
      if (currencyInputOverlay == null) {
        break missingId;
      }

      return new CurrencyFragmentBinding((ConstraintLayout) rootView, currencyHeader, currencyDescription, currencyInput, currencyInputOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CurrencyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
