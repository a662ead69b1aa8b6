/*
 * Shows a user's name, postal address, email and phone number in an inflated card and reports taps
 * on its change button to one listener. The constructor inflates and binds the layout, takes the
 * font provider from the application's component and then runs setup, which wires the click
 * handler and the fonts. setContent can be called again at any time to refill the text views. The
 * listener is read on each tap, so setListener may be called before or after the view is shown.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.PersonalDetailsComponentLayoutBinding;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

public class PersonalDetailsComponent extends LinearLayout {

    @Inject
    public FontProvider fontProvider;
    public final PersonalDetailsComponentLayoutBinding binding;
    /**
     * May stay null, in which case a tap only disables and later re-enables the button.
     */
    public onChangeClickedListener listener;

    public PersonalDetailsComponent(Context context) {
        this(context,null);
    }

    public PersonalDetailsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so that the ConstraintLayout itself is returned, which is
        // then added as the child and used for binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflater.inflate(R.layout.personal_details_component_layout, this, false);
        addView(constraintLayout);
        binding = PersonalDetailsComponentLayoutBinding.bind(constraintLayout);
        // The cast throws ClassCastException unless the application context is an
        // AeroGuestApplication, so this view can only be built inside that application.
        DaggerIApplicationsComponent.IApplicationsComponentImpl iApplicationsComponent = ((AeroGuestApplication) context.getApplicationContext()).component;
        fontProvider = iApplicationsComponent.fontProvider.get();
        iApplicationsComponent.preferences();
        // setup reads both binding and fontProvider, so it has to run after both are assigned.
        setup();
    }

    private void setup() {
        binding.changeButtonLayout.setOnClickListener(v -> {
            binding.changeButtonLayout.setEnabled(false);
            if (listener != null) {
                listener.onChangeClicked();
            }
            // Re-enable after a second so repeated taps are ignored
            new Handler().postDelayed(() -> binding.changeButtonLayout.setEnabled(true), 1000L);
        });
        fontProvider.setFont(binding.header, "Poppins-Bold");
        fontProvider.setFont(binding.textFieldsLayout, "Poppins-Regular");
        fontProvider.setFont(binding.changeButtonText, "Poppins-Bold");
    }

    public void setContent(User user) {
        // A null user leaves every text view as it was.
        if (user == null) {
            return;
        }
        binding.nameText.setText(user.getFullName());
        // Without an address, the street, city and country views keep their previous text.
        if (user.getAddress() != null) {
            final Address address = user.getAddress();
            binding.streetAddressText.setText(address.getStreetName() != null ? user.getAddress().getStreetName() : "");
            // Postcode and city share one view: postcode "AB1" and city "Town" give "AB1 Town",
            // while a missing postcode gives " Town" with a leading space.
            binding.cityText.setText(address.getPostcode() != null ? address.getPostcode() : "");
            binding.cityText.append(address.getCity() != null ? String.format(" %s", address.getCity()) : "");
            binding.countryText.setText(address.getCountry() != null ? address.getCountry() : "");
        }
        binding.emailText.setText(user.getCurrentEmail() != null ? user.getCurrentEmail() : "");
        // Unlike the email, the phone number is passed through unchecked; TextView shows a null
        // text as empty.
        binding.phoneNumberText.setText(user.getPhoneNumber());
    }

    public void setListener(onChangeClickedListener listener) {
        this.listener = listener;
    }

    public interface onChangeClickedListener {
        void onChangeClicked();
    }
}
