/*
 * Builds a booking contact-person form from an inflated layout: a room heading and description,
 * first and last name, email and a phone number field. The two-argument constructor verifies that
 * every required child exists, builds the binding and, outside the layout editor, pulls the font
 * provider and preferences from the application component. setRoom then fills the heading from the
 * room number, the description from the stored booking filter and the fields from the current
 * user. setupPhoneField hands the phone field its fragment manager, and getFieldContents reads the
 * entries back as a User.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ContactPersonItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

public class ContactPersonItem extends LinearLayout {

    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;

    /**
     * Not final because the one-argument constructor never assigns it.
     */
    public ContactPersonItemBinding binding;

    public ContactPersonItem(Context context) {
        // Inflates nothing, so binding, fontProvider and preferences stay null; every method below
        // needs an instance made by the two-argument constructor.
        super(context);
    }

    public ContactPersonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View view = inflater.inflate(R.layout.contact_person_item, this, false);
        addView(view);

        // Look up every required child view; the id of the first missing one is reported below
        int id = R.id.email_edit_text;
        missingId: {
            MaterialEditText emailEditText = ViewBindings.findChildViewById(view, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.first_name_edit_text;
            MaterialEditText firstNameEditText = ViewBindings.findChildViewById(view, id);
            if (firstNameEditText == null) {
                break missingId;
            }
            id = R.id.last_name_edit_text;
            MaterialEditText lastNameEditText = ViewBindings.findChildViewById(view, id);
            if (lastNameEditText == null) {
                break missingId;
            }
            // Several ids here are only checked for presence and are not kept in the binding, yet
            // a missing one still fails construction.
            id = R.id.name_information_layout;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.name_space;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.phone_number_blocking_view;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.phone_number_field;
            PhoneNumberField phoneNumberField = ViewBindings.findChildViewById(view, id);
            if (phoneNumberField == null) {
                break missingId;
            }
            id = R.id.phone_number_label;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.phone_number_layout;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.room_contact_person;
            TextView roomContactPerson = ViewBindings.findChildViewById(view, id);
            if (roomContactPerson == null) {
                break missingId;
            }
            id = R.id.room_description_text;
            TextView roomDescriptionText = ViewBindings.findChildViewById(view, id);
            if (roomDescriptionText == null) {
                break missingId;
            }
            id = R.id.room_number_text;
            TextView roomNumberText = ViewBindings.findChildViewById(view, id);
            if (roomNumberText == null) {
                break missingId;
            }
            id = R.id.text_layout;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            binding = new ContactPersonItemBinding(emailEditText, firstNameEditText, lastNameEditText,
                    phoneNumberField, roomContactPerson, roomDescriptionText, roomNumberText);
            if (isInEditMode()) {
                return;
            }
            // The fields marked for injection are filled by hand from the application component
            // instead.
            AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
            fontProvider = application.component.fontProvider.get();
            preferences = application.component.preferences();

            String roomContactPersonText = Utils.getString(getContext(), R.string.bookAStay_contactPerson);
            binding.roomContactPerson.setText(roomContactPersonText);

            fontProvider.setPoppinsBold(binding.roomNumberText);
            fontProvider.setPoppinsRegular(binding.roomDescriptionText);
            fontProvider.setFont(binding.roomContactPerson, "Poppins-Bold");
            return;
        }
        // The message names the first missing child, because id is updated before each lookup and
        // a break leaves it at the failed one.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    /**
     * Sets the fragment manager used by the phone field.
     * @param manager - The fragment manager
     */
    public void setupPhoneField(FragmentManager manager) {
        binding.phoneNumberField.setFragmentManager(manager);
    }

    /**
     * Returns a User with all the information filled in
     * @return - The user
     */
    public User getFieldContents() {
        String phoneNumber = binding.phoneNumberField.getPhoneNumber();
        // The name and email values are passed straight from the edit texts, while the phone
        // number comes from the phone field's own getter.
        return new User(binding.firstNameEditText.getText(), binding.lastNameEditText.getText(),
                phoneNumber, binding.emailEditText.getText());
    }

    /**
     * Sets up the contact person item
     * with the room number and the room description,
     * as well as showing the current country code
     * to fill out the phone number field.
     * Also assigns the user's information to the field's,
     * whatever information is not blank.
     * @param room - The room number starting at 1
     */
    public void setRoom(int room) {
        // Relies on preferences, which is null when the item was built in the layout editor or
        // through the one-argument constructor.
        User currentUser = preferences.getCurrentUser();
        // The filter is looked up by the current user's id and may be null, in which case the
        // description falls back to one adult and zero children.
        BookAStayFilter bookAStayFilter = preferences.getSelectedBookAStayFilter(currentUser.getUserId());

        int adults;
        String adultString;
        if (bookAStayFilter != null) {
            adults = bookAStayFilter.getAdults();
            // The count is passed both as the quantity that picks the plural form and as the
            // format argument, e.g. 2 adults selects the plural form with 2 inserted.
            adultString = getContext().getResources().getQuantityString(R.plurals.adults, adults, adults);
        }
        else {
            adultString = getContext().getResources().getQuantityString(R.plurals.adults, 1, 1);
        }
        int children;
        String childrenString;
        if (bookAStayFilter != null) {
            children = bookAStayFilter.getChildren();
            childrenString = getContext().getResources().getQuantityString(R.plurals.children, children, children);
        }
        else {
            childrenString = getContext().getResources().getQuantityString(R.plurals.children, 0, 0);
        }
        binding.roomDescriptionText.setText(String.format("%s, %s", adultString, childrenString));
        // Room 1 uses the singular label and any larger number the plural label, e.g. room 3 gives
        // "3 " followed by the rooms string; zero or a negative number leaves the existing heading
        // unchanged.
        if (room == 1) {
            binding.roomNumberText.setText(String.format("%s %s", room, Utils.getString(getContext(), R.string.bookings_room)));
        }
        else if (room > 1) {
            binding.roomNumberText.setText(String.format("%s %s", room, Utils.getString(getContext(), R.string.bookAStay_rooms)));
        }

        // Any failure reading the country code or the user's phone number is printed and
        // swallowed, so the name and email prefill below still runs.
        try {
            String phoneCode = preferences.getCurrentCountryCode().getFirstCallingCodeWithPrefix();
            binding.phoneNumberField.setCountryCode(phoneCode);
            // Pre-fill the phone number without its country code
            binding.phoneNumberField.setPhoneNumber(currentUser.getPhoneNumberNoCountryCode(phoneCode));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Only non-blank user values are written, so blank ones leave whatever the fields
            // already hold.
            if (!TextUtils.isBlank(currentUser.getCurrentEmail())) {
                binding.emailEditText.setText(currentUser.getCurrentEmail());
            }
            if (!TextUtils.isBlank(currentUser.getFirstName())) {
                binding.firstNameEditText.setText(currentUser.getFirstName());
            }
            if (!TextUtils.isBlank(currentUser.getLastName())) {
                binding.lastNameEditText.setText(currentUser.getLastName());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gets the binding for this class
     * @return - The binding
     */
    public ContactPersonItemBinding getBinding() {
        // Returns the same binding field, which is null for an instance made by the one-argument
        // constructor.
        return binding;
    }
}
