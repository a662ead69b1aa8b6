package ag.app.android.view.Components;

import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.RegCardAutoFillData;
import ag.app.android.Model.RegistrationCard.AdditionalGuest;
import ag.app.android.Model.RegistrationCard.AdditionalGuestRegistrationCard;
import ag.app.android.Model.RegistrationCard.BaseRegistrationCard;
import ag.app.android.Model.RegistrationCard.CompanyInformationModel;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.State;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ProfileInformationFormBinding;
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The registration card form: personal details, address, identity document, purpose of stay and,
 * for business stays, the company. The card in use says which fields are required.
 */
public class ProfileInformationForm extends LinearLayout {
    public final ProfileInformationFormBinding binding;

    /** Ids of views that belong to a field (value: the field's id); typing in it hides them. */
    public final HashMap<Integer, Integer> dynamicIds = new HashMap<>();

    public BaseRegistrationCard baseRegCard;
    public String hotelColor;
    public boolean identityDocumentRequired = false;
    public String selectedPurpose;
    public String selectedGender;
    public String selectedTitle;
    public ArrayList<String> purposes = new ArrayList<>();

    private User user;
    private CountryCode nationality;
    private CountryCode country;
    private CountryCode companyCountry;
    private State state;
    private State companyState;
    private View firstMissingField;

    public ProfileInformationForm(Context context) {
        this(context, null);
    }

    public ProfileInformationForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.profile_information_form, this, false);
        addView(view);
        binding = ProfileInformationFormBinding.bind(view);
        purposes.add(Utils.getString(context, R.string.checkIn_purpose_leisure));
        purposes.add(Utils.getString(context, R.string.checkIn_purpose_business));
        for (SelectableBubbleItem item : genderItems()) {
            item.setOnClickListener(new ProfileInformationFormGenderClickListener(this, item));
        }
        for (SelectableBubbleItem item : titleItems()) {
            item.setOnClickListener(new ProfileInformationFormTitleClickListener(this, item));
        }
        updateFormState(this);
    }

    private List<SelectableBubbleItem> genderItems() {
        return Arrays.asList(binding.maleSelectable, binding.femaleSelectable, binding.nonBinarySelectable);
    }

    private List<SelectableBubbleItem> titleItems() {
        return Arrays.asList(binding.mrSelectable, binding.mrsSelectable, binding.msSelectable, binding.mxSelectable);
    }

    private List<MaterialEditText> fields() {
        return Arrays.asList(binding.firstNameField, binding.lastNameField, binding.nationalityField, binding.emailField,
                binding.streetField, binding.streetNumberField, binding.cityField, binding.zipCodeField, binding.stateField,
                binding.countryField, binding.purposeField, binding.companyNameField, binding.companyCvrField,
                binding.companyStreetNameField, binding.companyStreetNumberField, binding.companyCityField,
                binding.companyZipField, binding.companyStateField, binding.companyCountryField);
    }

    private boolean isBusiness() {
        return selectedPurpose != null
                && selectedPurpose.equalsIgnoreCase(Utils.getString(getContext(), R.string.checkIn_purpose_business));
    }

    /** Shows the company fields for a business stay and the state fields where states apply. */
    public static void updateFormState(ProfileInformationForm form) {
        int company = form.isBusiness() ? VISIBLE : GONE;
        for (View v : Arrays.asList(form.binding.companyNameField, form.binding.companyCvrField,
                form.binding.companyStreetNameField, form.binding.companyStreetNumberField, form.binding.companyCityField,
                form.binding.companyZipField, form.binding.companyCountryField, form.binding.companyCountryClickableView)) {
            v.setVisibility(company);
        }
        boolean companyStates = form.isBusiness() && form.companyCountry != null
                && Utils.countryHasStatesAccordingToApexx(form.companyCountry.getAlpha2Code());
        form.binding.companyStateField.setVisibility(companyStates ? VISIBLE : GONE);
        form.binding.companyStateClickableView.setVisibility(companyStates ? VISIBLE : GONE);
        boolean states = form.country != null && Utils.countryHasStatesAccordingToApexx(form.country.getAlpha2Code());
        form.binding.stateField.setVisibility(states ? VISIBLE : GONE);
        form.binding.stateClickableView.setVisibility(states ? VISIBLE : GONE);
        form.binding.identityComponent.setVisibility(form.identityDocumentRequired ? VISIBLE : GONE);
    }

    /** Tints the selected bubbles in the hotel colour again. */
    public static void refreshForm(ProfileInformationForm form) {
        List<SelectableBubbleItem> items = new ArrayList<>(form.genderItems());
        items.addAll(form.titleItems());
        for (SelectableBubbleItem item : items) {
            item.setSelected(item.isChecked());
            if (item.isChecked() && form.hotelColor != null) {
                try {
                    item.getChildAt(0).getBackground().mutate().setTint(Color.parseColor(form.hotelColor));
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }

    public void setupView(String hotelColor, User user, CountryCode countryCode, HotelRegistrationCard card,
                          FragmentManager fragmentManager, RegCardAutoFillData data) {
        setupView(hotelColor, user, countryCode, card != null ? card.parseToBase() : null, fragmentManager, data);
    }

    public void setupView(String hotelColor, User user, CountryCode countryCode, ProgramRegistrationCard card,
                          FragmentManager fragmentManager, RegCardAutoFillData data) {
        setupView(hotelColor, user, countryCode, card != null ? card.parseToBase() : null, fragmentManager, data);
    }

    public void setupView(String hotelColor, User user, CountryCode countryCode, AdditionalGuestRegistrationCard card,
                          FragmentManager fragmentManager, RegCardAutoFillData data) {
        setupView(hotelColor, user, countryCode, card != null ? card.parseToBase() : null, fragmentManager, data);
    }

    public void setupView(String hotelColor, User user, CountryCode countryCode, BaseRegistrationCard card,
                          FragmentManager fragmentManager, RegCardAutoFillData data) {
        this.hotelColor = hotelColor;
        this.baseRegCard = card;
        this.user = user;
        binding.phoneNumberField.setFragmentManager(fragmentManager);
        // Data entered earlier for this booking wins over the profile
        User source = data != null && data.getUser() != null ? data.getUser() : user;
        preFillFields(source, countryCode);
        if (data != null && data.getCompany() != null) {
            CompanyInformationModel company = data.getCompany();
            binding.companyNameField.setTextInField(company.getCompanyName());
            binding.companyCvrField.setTextInField(company.getCVR());
            Address address = company.getCompanyAddress();
            if (address != null) {
                binding.companyStreetNameField.setTextInField(address.getStreetName());
                binding.companyStreetNumberField.setTextInField(address.getStreetNumber());
                binding.companyCityField.setTextInField(address.getCity());
                binding.companyZipField.setTextInField(address.getPostcode());
                binding.companyStateField.setTextInField(address.getState());
                binding.companyCountryField.setTextInField(address.getCountry());
                if (address.getCountryCode() != null) {
                    companyCountry = new CountryCode();
                    companyCountry.setAlpha2Code(address.getCountryCode());
                    companyCountry.setName(address.getCountry());
                }
            }
        }
        updateFormState(this);
        refreshForm(this);
    }

    public void setupIdentityComponent(IdentityDocumentComponent.IIdentityDocumentComponent listener, String hotelColor,
                                       HotelRegistrationCard card) {
        setupIdentityComponent(listener, hotelColor, card != null ? card.parseToBase() : null);
    }

    public void setupIdentityComponent(IdentityDocumentComponent.IIdentityDocumentComponent listener, String hotelColor,
                                       BaseRegistrationCard card) {
        identityDocumentRequired = card != null && card.isIdentityDocumentRequired();
        binding.identityComponent.setListener(listener);
        if (card != null && card.getDocumentTypes() != null) {
            binding.identityComponent.setup(hotelColor, card.getDocumentTypes());
        }
        if (user != null) {
            binding.identityComponent.setIdNumber(user.getPassport());
            binding.identityComponent.setExpiry(user.getPassportExpiry());
        }
        updateFormState(this);
    }

    public void setupListener(MaterialEditText.IMaterialEditText listener, DateField.DateFieldCallback callback) {
        for (MaterialEditText field : fields()) {
            field.setListener(listener);
        }
        binding.dateOfBirthField.setListener(callback);
        binding.identityComponent.setTextChangedListener(listener, callback);
    }

    public void preFillFields(User user, CountryCode countryCode) {
        if (user == null) return;
        binding.firstNameField.setTextInField(user.getFirstName());
        binding.lastNameField.setTextInField(user.getLastName());
        binding.emailField.setTextInField(user.getEmail());
        if (user.getBirthDate() != null) binding.dateOfBirthField.setText(user.getBirthDate());
        if (user.getNationality() != null) setNationality(user.getNationality());
        if (countryCode != null) binding.phoneNumberField.setCountryCode(countryCode.getFirstCallingCodeWithPrefix());
        if (!TextUtils.isBlank(user.getPhoneNumber())) {
            String prefix = binding.phoneNumberField.getCountryCode();
            binding.phoneNumberField.setPhoneNumber(user.getPhoneNumberNoCountryCode(prefix));
        }
        Address address = user.getAddress();
        if (address != null) {
            binding.streetField.setTextInField(address.getStreetName());
            binding.streetNumberField.setTextInField(address.getStreetNumber());
            binding.cityField.setTextInField(address.getCity());
            binding.zipCodeField.setTextInField(address.getPostcode());
            binding.stateField.setTextInField(address.getState());
            binding.countryField.setTextInField(address.getCountry());
            if (address.getCountryCode() != null) {
                country = new CountryCode();
                country.setAlpha2Code(address.getCountryCode());
                country.setName(address.getCountry());
            }
        }
        for (SelectableBubbleItem item : genderItems()) {
            if (user.getGender() != null && user.getGender().equals(AdditionalGuest.getGenderConstant(getContext(), item.getSortBy()))) {
                onGenderClicked(item);
            }
        }
        for (SelectableBubbleItem item : titleItems()) {
            if (user.getTitle() != null && user.getTitle().equalsIgnoreCase(item.getSortBy())) {
                onTitleClicked(item);
            }
        }
        updateFormState(this);
    }

    /** Marks the fields that the scanned document filled in. */
    public void setupCheckmark(User user, String hotelColor) {
        if (user == null) return;
        int color = Utils.getColor(getContext(), R.color.AG_DarkGreen);
        try {
            if (hotelColor != null) color = Color.parseColor(hotelColor);
        } catch (IllegalArgumentException ignored) {
        }
        if (!TextUtils.isBlank(user.getFirstName())) binding.firstNameField.setupCheckmark(0, color);
        if (!TextUtils.isBlank(user.getLastName())) binding.lastNameField.setupCheckmark(0, color);
        if (!TextUtils.isBlank(user.getNationality())) binding.nationalityField.setupCheckmark(0, color);
        if (!TextUtils.isBlank(user.getBirthDate())) binding.dateOfBirthField.setupCheckmark(0, color);
        binding.identityComponent.setupCheckmarks(0, color);
    }

    public void setIdentityDocumentType(String type) {
        binding.identityComponent.setType(binding.identityComponent.parseName(type));
    }

    public CountryCode getCountry() {
        return country;
    }

    public void setCountry(CountryCode countryCode) {
        country = countryCode;
        binding.countryField.setTextInField(countryCode != null ? countryCode.getName() : null);
        state = null;
        binding.stateField.setTextInField(null);
        binding.stateField.setText("");
        updateFormState(this);
    }

    public CountryCode getNationality() {
        return nationality;
    }

    public void setNationality(CountryCode countryCode) {
        nationality = countryCode;
        binding.nationalityField.setTextInField(countryCode != null ? countryCode.getName() : null);
    }

    /** A nationality as stored on the profile: its name or its country code. */
    public void setNationality(String nationality) {
        CountryCode code = new CountryCode();
        code.setName(nationality);
        code.setAlpha2Code(nationality != null && nationality.length() == 2 ? nationality : null);
        setNationality(code);
    }

    public void setCompanyCountry(CountryCode countryCode) {
        companyCountry = countryCode;
        binding.companyCountryField.setTextInField(countryCode != null ? countryCode.getName() : null);
        companyState = null;
        binding.companyStateField.setText("");
        updateFormState(this);
    }

    public void setState(State state) {
        this.state = state;
        binding.stateField.setTextInField(state != null ? state.getName() : null);
    }

    public void setCompanyState(State state) {
        companyState = state;
        binding.companyStateField.setTextInField(state != null ? state.getName() : null);
    }

    /** The code chosen so far in the picker of the given CountryCode.Contexts name. */
    public String getCountryCode(String context) {
        CountryCode code;
        if (CountryCode.Contexts.Nationality.name().equals(context)) code = nationality;
        else if (CountryCode.Contexts.CompanyCountry.name().equals(context)) code = companyCountry;
        else code = country;
        return code != null ? code.getAlpha2Code() : "";
    }

    public PhoneNumberField getPhoneNumberField() {
        return binding.phoneNumberField;
    }

    public void setOnPurposeClickableListener(OnClickListener listener) {
        binding.purposeClickableView.setOnClickListener(new ProfileInformationFormPurposeClickListener(this, listener));
    }

    public void setNationalityPickerOnClickListener(OnClickListener listener) {
        binding.nationalityClickableView.setOnClickListener(new ProfileInformationFormNationalityClickListener(this, listener));
    }

    public void setOnCountryClickableListener(OnClickListener listener) {
        binding.countryClickableView.setOnClickListener(new ProfileInformationFormCountryClickListener(this, listener));
    }

    public void setOnCompanyCountryClickableListener(OnClickListener listener) {
        binding.companyCountryClickableView.setOnClickListener(new ProfileInformationFormCompanyCountryClickListener(this, listener));
    }

    public void setOnStateClickableListener(OnClickListener listener) {
        binding.stateClickableView.setOnClickListener(new ProfileInformationFormStateClickListener(this, listener));
    }

    public void setOnCompanyStateClickableListener(OnClickListener listener) {
        binding.companyStateClickableView.setOnClickListener(new ProfileInformationFormCompanyStateClickListener(this, listener));
    }

    public void onPurposeSelected(String purpose) {
        selectedPurpose = purpose;
        binding.purposeField.setTextInField(purpose);
        binding.purposeField.removeError();
        updateFormState(this);
    }

    public void onGenderClicked(SelectableBubbleItem item) {
        for (SelectableBubbleItem other : genderItems()) {
            other.setSelected(false);
        }
        item.setSelected(true);
        selectedGender = item.getSortBy();
        refreshForm(this);
    }

    public void onTitleClicked(SelectableBubbleItem item) {
        for (SelectableBubbleItem other : titleItems()) {
            other.setSelected(false);
        }
        item.setSelected(true);
        selectedTitle = item.getSortBy();
        refreshForm(this);
    }

    /**
     * Shows an error on each required field that is empty and remembers the first one. Returns
     * whether any is missing.
     */
    public boolean highlightFieldsWithMissingInfo() {
        firstMissingField = null;
        BaseRegistrationCard card = baseRegCard;
        if (card == null) return false;
        checkRequired(card.isFirstNameIsRequired(), binding.firstNameField);
        checkRequired(card.isLastNameIsRequired(), binding.lastNameField);
        if (card.isDateOfBirthIsRequired() && TextUtils.isBlank(binding.dateOfBirthField.getDate())) {
            markMissing(binding.dateOfBirthField);
        }
        checkRequired(card.isNationalityIsRequired(), binding.nationalityField);
        checkRequired(card.isEmailIsRequired(), binding.emailField);
        if (card.isPhoneNumberIsRequired() && TextUtils.isBlank(binding.phoneNumberField.getPhoneNumberWithoutPrefix())) {
            markMissing(binding.phoneNumberField);
        }
        checkRequired(card.isAddressIsRequired(), binding.streetField);
        checkRequired(card.isAddressIsRequired(), binding.streetNumberField);
        checkRequired(card.isCityIsRequired(), binding.cityField);
        checkRequired(card.isZipCodeIsRequired(), binding.zipCodeField);
        checkRequired(card.isStateIsRequired() && binding.stateField.getVisibility() == VISIBLE, binding.stateField);
        checkRequired(card.isCountryIsRequired(), binding.countryField);
        if (identityDocumentRequired) {
            checkRequired(true, binding.identityComponent.binding.type);
            checkRequired(true, binding.identityComponent.binding.number);
        }
        checkRequired(card.isPurposeRequired(), binding.purposeField);
        if (card.isGenderIsRequired() && selectedGender == null) markMissing(binding.maleSelectable);
        if (card.isTitleIsRequired() && selectedTitle == null) markMissing(binding.mrSelectable);
        if (isBusiness()) {
            checkRequired(card.isCompanyNameRequired(), binding.companyNameField);
            checkRequired(card.isCVRRequired(), binding.companyCvrField);
            if (card.isCompanyAddressRequired()) {
                checkRequired(true, binding.companyStreetNameField);
                checkRequired(true, binding.companyStreetNumberField);
                checkRequired(true, binding.companyCityField);
                checkRequired(true, binding.companyZipField);
                checkRequired(true, binding.companyCountryField);
                checkRequired(card.isCompanyStateRequired() && binding.companyStateField.getVisibility() == VISIBLE,
                        binding.companyStateField);
            }
        }
        return firstMissingField != null;
    }

    private void checkRequired(boolean required, MaterialEditText field) {
        if (required && field.hasEmptyContent()) {
            markMissing(field);
        }
    }

    private void markMissing(View view) {
        if (firstMissingField == null) firstMissingField = view;
    }

    public View getFirstMissingField() {
        return firstMissingField;
    }

    public User getUserFromFields() {
        User result = new User();
        if (user != null) result.setUserId(user.getUserId());
        result.setTitle(selectedTitle);
        result.setFirstName(binding.firstNameField.getText().trim());
        result.setLastName(binding.lastNameField.getText().trim());
        result.setEmail(binding.emailField.getText().trim());
        result.setBirthDate(binding.dateOfBirthField.getDate());
        result.setGender(AdditionalGuest.getGenderConstant(getContext(), selectedGender));
        if (nationality != null) {
            result.setNationality(nationality.getAlpha2Code() != null ? nationality.getAlpha2Code() : nationality.getName());
        }
        result.setPhoneNumber(binding.phoneNumberField.getFullPhoneNumber());
        result.setPassport(binding.identityComponent.getNumber());
        result.setPassportExpiry(binding.identityComponent.getDate());
        Address address = new Address();
        address.setStreetName(binding.streetField.getText().trim());
        address.setStreetNumber(binding.streetNumberField.getText().trim());
        address.setCity(binding.cityField.getText().trim());
        address.setPostcode(binding.zipCodeField.getText().trim());
        address.setState(state != null ? state.getCode() : binding.stateField.getText().trim());
        address.setCountry(country != null ? country.getName() : binding.countryField.getText().trim());
        address.setCountryCode(country != null ? country.getAlpha2Code() : null);
        result.setAddress(address);
        return result;
    }

    public CompanyInformationModel getCompanyFromFields() {
        if (!isBusiness()) return null;
        Address address = new Address();
        address.setStreetName(binding.companyStreetNameField.getText().trim());
        address.setStreetNumber(binding.companyStreetNumberField.getText().trim());
        address.setCity(binding.companyCityField.getText().trim());
        address.setPostcode(binding.companyZipField.getText().trim());
        address.setState(companyState != null ? companyState.getCode() : binding.companyStateField.getText().trim());
        address.setCountry(companyCountry != null ? companyCountry.getName() : binding.companyCountryField.getText().trim());
        address.setCountryCode(companyCountry != null ? companyCountry.getAlpha2Code() : null);
        return new CompanyInformationModel(binding.companyNameField.getText().trim(), address,
                binding.companyCvrField.getText().trim());
    }

    public AdditionalGuest createAdditionalGuestFromFields() {
        User fields = getUserFromFields();
        Address address = fields.getAddress();
        String street = (address.getStreetName() + " " + address.getStreetNumber()).trim();
        return new AdditionalGuest(selectedTitle, (fields.getFirstName() + " " + fields.getLastName()).trim(),
                fields.getFirstName(), fields.getLastName(), street, address.getCity(), address.getPostcode(),
                address.getCountry(), fields.getPassport(), fields.getPhoneNumber(), fields.getEmail(),
                fields.getBirthDate(), fields.getNationality(), fields.getGender(), binding.phoneNumberField.getCountryCode());
    }
}
