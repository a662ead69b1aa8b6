/*
 * Lays out accepted payment method icons in two rows. The constructor binds the top and bottom row
 * containers and fails if either is missing. setOptions then creates one PaymentMethodOption per
 * method, placing the first four in the top row and the rest in the bottom row.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PaymentCardOptionsLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import java.util.List;
import java.util.Objects;

public class PaymentMethodOptionsDisplay extends LinearLayout {
    public final PaymentCardOptionsLayoutBinding binding;

    public PaymentMethodOptionsDisplay(Context context)
    {
        this(context, null);
    }

    public void setOptions(List<AcceptedPaymentMethod> options)
    {
        // A null or empty list leaves both rows unchanged. Nothing is cleared on any call, so
        // calling again appends more icons.
        if (Utils.isCollectionEmpty(options)) {
            return;
        }

        for (AcceptedPaymentMethod paymentMethod : options) {
            PaymentMethodOption paymentMethodOption = new PaymentMethodOption(getContext());
            paymentMethodOption.setPaymentMethod(paymentMethod);
            // The row is chosen from indexOf, which returns the first equal element's position.
            // With a six-item list whose sixth item equals the second, the sixth gets index 1 and
            // goes to the top row.
            if (options.indexOf(paymentMethod) >= 4) {
                binding.bottomOptions.addView(paymentMethodOption);
            } else {
                binding.topOptions.addView(paymentMethodOption);
            }
        }
    }

    public PaymentMethodOptionsDisplay(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.payment_card_options_layout, this, false);
        addView(root);

        // missingId tracks the lookup under way: bottom_options first, then top_options once the
        // bottom row is found. The exception at the end names whichever view was absent.
        int missingId = R.id.bottom_options;
        LinearLayout bottomOptions = ViewBindings.findChildViewById(root, R.id.bottom_options);
        if (bottomOptions != null) {
            missingId = R.id.top_options;
            LinearLayout topOptions = ViewBindings.findChildViewById(root, R.id.top_options);
            if (topOptions != null) {
                LinearLayout rootLayout = (LinearLayout) root;
                binding = new PaymentCardOptionsLayoutBinding(bottomOptions, topOptions);

                // Layout editor previews return here, so rendering does not depend on the
                // application's component.
                if (isInEditMode()) {
                    return;
                }

                Objects.requireNonNull(((AeroGuestApplication)context.getApplicationContext()).component);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
