/*
 * A linear layout that inflates the benefits pager layout into itself. It fails fast with a
 * NullPointerException naming the resource when that layout lacks its onboarding pager. Outside
 * the layout editor it also requires the application component to be non-null, without otherwise
 * using it.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class BenefitsSideScroller extends LinearLayout {

    public BenefitsSideScroller(Context context) {
        this(context, null);
    }

    public BenefitsSideScroller(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.benefits_view_pager, this, false);
        addView(view);

        // Only the pager's presence is checked; the pager is neither kept nor configured here.
        if (ViewBindings.findChildViewById(view, R.id.onboarding_view_pager) == null) {
            String resourceName = view.getResources().getResourceName(R.id.onboarding_view_pager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        if (isInEditMode()) {
            return;
        }

        // Throws if the application context is not an AeroGuestApplication or if its component is
        // null.
        Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
    }

}
