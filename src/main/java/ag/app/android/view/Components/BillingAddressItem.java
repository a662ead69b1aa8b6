/*
 * A billing address form section that inflates its layout, checks that seventeen child views exist
 * and keeps six of them in a binding. Outside the layout editor it takes the font provider and
 * preferences from the application component and sets the bold section title. It then pre-fills
 * street, street number, postcode, city and country from the current user's stored address. Fields
 * whose stored value is blank keep the layout's own contents, and getBinding exposes the kept
 * views to callers.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BillingAddressItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

public class BillingAddressItem extends ConstraintLayout {

    @Inject
    public Preferences preferences;

    @Inject
    public FontProvider fontProvider;

    /**
     * Holds the title and the five address fields only; the state and email views are checked for
     * presence but not kept.
     */
    public final BillingAddressItemBinding binding;

    public BillingAddressItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.billing_address_item, this, false);
        addView(view);

        // Each lookup throws NullPointerException with the resource name when the view is missing.
        // Views not stored in a variable are checked only for presence.
        TextView billingAddressText = requireChildView(view, R.id.billing_address_text);
        MaterialEditText cityEditText = requireChildView(view, R.id.city_edit_text);
        requireChildView(view, R.id.city_information_layout);
        requireChildView(view, R.id.city_space);
        requireChildView(view, R.id.country_clickable_view);
        MaterialEditText countryEditText = requireChildView(view, R.id.country_edit_text);
        requireChildView(view, R.id.country_information_layout);
        requireChildView(view, R.id.email_edit_text);
        requireChildView(view, R.id.email_information_layout);
        MaterialEditText postalCodeEditText = requireChildView(view, R.id.postal_code_edit_text);
        requireChildView(view, R.id.state_clickable_view);
        requireChildView(view, R.id.state_edit_text);
        requireChildView(view, R.id.state_information_layout);
        MaterialEditText streetEditText = requireChildView(view, R.id.street_edit_text);
        requireChildView(view, R.id.street_information_layout);
        MaterialEditText streetNumberEditText = requireChildView(view, R.id.street_number_edit_text);
        requireChildView(view, R.id.street_space);

        binding = new BillingAddressItemBinding(billingAddressText, cityEditText, countryEditText,
                postalCodeEditText, streetEditText, streetNumberEditText);

        // In the layout editor construction stops here, leaving the fields empty and the title
        // without text or font.
        if (isInEditMode()) {
            return;
        }

        final DaggerIApplicationsComponent.IApplicationsComponentImpl applicationComponent = ((AeroGuestApplication) context.getApplicationContext()).component;

        // Both injected fields are assigned directly from the application component here.
        fontProvider = applicationComponent.fontProvider.get();
        preferences = applicationComponent.preferences();

        billingAddressText.setText(Utils.getString(getContext(), R.string.bookAStay_billingAddress));
        fontProvider.setPoppinsBold(billingAddressText);

        // A null user, or a user with no address, leaves every field unchanged.
        User user = preferences.getCurrentUser();

        if (user != null && user.getAddress() != null) {
            // Each part is checked on its own, and values that TextUtils.isBlank reports as blank
            // are skipped so they never overwrite a field. For example, a stored city with a blank
            // street fills only the city field.
            if (!TextUtils.isBlank(user.getAddress().getStreetName())) {
                streetEditText.setText(user.getAddress().getStreetName());
            }
            if (!TextUtils.isBlank(user.getAddress().getStreetNumber())) {
                streetNumberEditText.setText(user.getAddress().getStreetNumber());
            }
            if (!TextUtils.isBlank(user.getAddress().getPostcode())) {
                postalCodeEditText.setText(user.getAddress().getPostcode());
            }
            if (!TextUtils.isBlank(user.getAddress().getCity())) {
                cityEditText.setText(user.getAddress().getCity());
            }
            if (!TextUtils.isBlank(user.getAddress().getCountry())) {
                countryEditText.setText(user.getAddress().getCountry());
            }
        }
    }

    // Finds a child view of the inflated layout, failing if the layout does not contain it
    private static <T extends View> T requireChildView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Returns the binding built in the constructor, with the address fields already pre-filled
     * where stored values existed.
     */
    public BillingAddressItemBinding getBinding() {
        return binding;
    }
}
