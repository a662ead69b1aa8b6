/*
 * Shows one accepted payment method as an icon in a horizontal option row. The icon view is bound
 * when the option is constructed, and setPaymentMethod loads the method's image into it.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.PaymentCardOptionLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import java.util.Objects;

public class PaymentMethodOption extends LinearLayout {
    public final PaymentCardOptionLayoutBinding binding;

    public PaymentMethodOption(Context context)
    {
        this(context, null);
    }

    public void setPaymentMethod(AcceptedPaymentMethod paymentMethod)
    {
        // Glide loads the URL asynchronously. Targeting the same ImageView again replaces any
        // earlier pending request for it.
        Glide.with(this).load(paymentMethod.getImageUrl()).into(binding.icon);
    }

    public PaymentMethodOption(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.payment_card_option_layout, this, false);
        addView(root);
        ImageView icon = ViewBindings.findChildViewById(root, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.icon)));
        }
        // The cast requires the layout root to be a LinearLayout.
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new PaymentCardOptionLayoutBinding(icon);

        // Fails with NullPointerException if the application's component is not yet set. The
        // context's application must also be an AeroGuestApplication.
        Objects.requireNonNull(((AeroGuestApplication)context.getApplicationContext()).component);
    }
}
