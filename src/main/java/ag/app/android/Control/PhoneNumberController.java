/*
 * Validates phone numbers and checks their availability through the security and user APIs, and
 * keeps the country-code list in shared preferences. isValidPhoneNumber asks the server to
 * validate a number. If it is valid, it shows the international form and, when an availability
 * callback is set, sends the E.164 form to checkPhoneNumber, handled by PhoneNumberCheckCallback.
 * The isRunning flag covers both requests, so input that arrives meanwhile is dropped.
 * updateListOfCountryCodes fetches the codes, stores them and picks the current one through
 * getCountryCode. The callback fields are cast to PhoneNumberField or CountryCodeFragment.
 */
package ag.app.android.Control;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.PhoneNumberValidation;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.PhoneNumberField;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

public final class PhoneNumberController {

    /**
     * Cast to PhoneNumberField when replies arrive. When this is null, validation results are not
     * reported, though isRunning is still cleared.
     */
    public PhoneNumberValidCallback phoneNumberValidCallback;

    /**
     * When null, validation ends after formatting and the field gets "Valid" directly. When set,
     * the availability check runs instead and its outcome reaches the field.
     */
    public PhoneNumberAvailabilityCallback phoneNumberAvailabilityCallback;

    /**
     * Cast to CountryCodeFragment for the loading state, error snackbars and list refresh.
     */
    public ICountryCodesUpdatedCallback countryCodeCallback;

    /**
     * One busy flag for both validation and availability requests. A call to isValidPhoneNumber
     * while it is true is dropped, not queued.
     */
    public boolean isRunning = false;

    /**
     * Holds the latest validation reply, whether valid or not; error replies leave it unchanged.
     */
    public PhoneNumberValidation latestValidation;

    @Inject
    public Context context;

    @Inject
    public AGLogger logger;

    @Inject
    public Preferences preferences;

    @Inject
    public V2SecurityApi v2SecurityApi;

    @Inject
    public V2UserApi v2UserApi;

    @Inject
    public PhoneNumberController() {

    }

    public final CountryCode getCountryCode(ArrayList<CountryCode> countryCodes) {
        // Starts from the device default, uppercased to match the alpha codes; a saved current
        // country code takes priority.
        String countryCode = Utils.getDefaultCountryCode(context).toUpperCase();

        CountryCode currentCountryCode = preferences.getCurrentCountryCode();
        if (currentCountryCode != null) {
            countryCode = currentCountryCode.getAlpha2Code();
        }

        if (!Utils.isCollectionEmpty(countryCodes)) {
            for (Iterator<CountryCode> iterator = countryCodes.iterator(); iterator.hasNext(); ) {
                CountryCode code = iterator.next();
                // Matches either the alpha-2 or the alpha-3 form, and the first match wins. For
                // example, "DE" matches an entry whose alpha-2 code is "DE". Entries missing
                // either code are skipped even if the other code would match.
                if (code.getAlpha2Code() != null && code.getAlpha3Code() != null && (code.getAlpha2Code().equals(countryCode) || code.getAlpha3Code().equals(countryCode))) {
                    return code;
                }

            }
        }

        // Null for an empty list or no match; updateCountryCodesPreferences then stores that null
        // as the current code.
        return null;
    }

    public final void isValidPhoneNumber(String countryCode, String phoneNumber) {
        // Blank numbers and calls made while a request is running return without any message to
        // the field.
        if (!TextUtils.isBlank(phoneNumber) && !this.isRunning) {
            this.isRunning = true;

            // Only the number is sent. countryCode is used just to strip the prefix from the
            // formatted reply.
            v2SecurityApi
                    .isValidPhoneNumber(phoneNumber)
                    .enqueue(new ApiCallback() {

                        @Override
                        public void onSuccess(Object o) {
                            PhoneNumberValidation response = (PhoneNumberValidation) o;
                            latestValidation = response;
                            isRunning = false;
                            if (phoneNumberValidCallback != null) {
                                if (!response.isValid()) {
                                    ((PhoneNumberField) phoneNumberValidCallback).phoneNumberError(Utils.getString(context, R.string.common_invalidPhoneNumber));
                                } else {
                                    // If getInternationalNumber() returns null, the exception from
                                    // replace is swallowed and this empty string is compared and
                                    // shown.
                                    String phoneNumber = "";
                                    try {
                                        // Removes every occurrence of the country code followed by
                                        // a space. For example, with "+44", the reply "+44 20 1234
                                        // 5678" becomes "20 1234 5678".
                                        phoneNumber = response.getInternationalNumber().replace(String.format("%s ", countryCode), "");
                                    } catch (Exception ignored) {
                                    }
                                    PhoneNumberField field = (PhoneNumberField) phoneNumberValidCallback;
                                    // Show the formatted number and a disclaimer when it differs from the input
                                    if (!phoneNumber.equals(field.getPhoneNumber())) {
                                        field.setPhoneNumber(phoneNumber);
                                        field.binding.internationalFormatDisclaimer.setVisibility(View.VISIBLE);
                                    }
                                    // Reads the availability callback through the field's own
                                    // controller, not through this controller's field.
                                    if (field.phoneNumberController.phoneNumberAvailabilityCallback == null) {
                                        field.triggerResponseCallback("Valid");
                                    }
                                    if (phoneNumberAvailabilityCallback != null) {
                                        String e164 = response.getE164Number();
                                        // isRunning was cleared above, so this passes unless
                                        // another request started in between. A blank E.164 number
                                        // skips the check, and the field then gets neither "Valid"
                                        // nor an availability answer.
                                        if (!TextUtils.isBlank(e164) && !isRunning) {
                                            isRunning = true;
                                            // The guard stays set until PhoneNumberCheckCallback
                                            // clears it in one of its callbacks.
                                            v2UserApi.checkPhoneNumber(e164).enqueue(new PhoneNumberCheckCallback(PhoneNumberController.this, e164));
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            isRunning = false;
                            if (phoneNumberValidCallback != null) {
                                // When the device is offline, the unreachable text is shown;
                                // otherwise any API error is reported as an invalid number.
                                if (!NetworkUtils.isConnected(context)) {
                                    ((PhoneNumberField) phoneNumberValidCallback).phoneNumberError(Utils.getString(context, R.string.common_networkNotReachable));
                                } else {
                                    ((PhoneNumberField) phoneNumberValidCallback).phoneNumberError(Utils.getString(context, R.string.common_invalidPhoneNumber));
                                }
                            }

                        }

                        @Override
                        public void onCustomServerError(ServerErrorResponse response) {
                            isRunning = false;
                            if (phoneNumberValidCallback != null) {
                                ((PhoneNumberField) phoneNumberValidCallback).phoneNumberError(response.getDescription());
                            }

                        }
                    });
        }
    }

    public final void updateListOfCountryCodes() {
        // Loading is shown before the request, and each of the three callbacks below hides it
        // again.
        if (countryCodeCallback != null) {
            ((CountryCodeFragment) countryCodeCallback).showLoading();
        }

        // No isRunning guard applies here, so overlapping calls each send a request.
        v2UserApi.getCountryCode().enqueue(new ApiCallback() {

            @Override
            public void onError(ApiError error) {
                logger.logE(error.getMessage());
                if (countryCodeCallback != null) {
                    CountryCodeFragment fragment = (CountryCodeFragment) countryCodeCallback;
                    // Both failure paths show the same network-unreachable text, whatever the
                    // actual cause.
                    fragment.showSnackbar(Utils.getString(fragment.getContext(), R.string.countryPrefix_networkNotReachable), "ErrorSnackBar");
                    fragment.hideLoading();
                }

            }

            @Override
            public void onSuccess(Object o) {
                // This is an unchecked cast; updateCountryCodesPreferences and getCountryCode
                // treat the elements as CountryCode.
                ArrayList countryCodes = (ArrayList) o;
                updateCountryCodesPreferences(countryCodes);
                if (countryCodeCallback != null) {
                    ((CountryCodeFragment) countryCodeCallback).hideLoading();
                }

            }

            @Override
            public void onCustomServerError(ServerErrorResponse errorResponse) {
                Log.e("PhoneNumberController", "onError: ", errorResponse);
                if (countryCodeCallback != null) {
                    CountryCodeFragment fragment = (CountryCodeFragment) countryCodeCallback;
                    fragment.showSnackbar(Utils.getString(fragment.getContext(), R.string.countryPrefix_networkNotReachable), "ErrorSnackBar");
                    fragment.hideLoading();
                }

            }
        });
    }

    public final void updateCountryCodesPreferences(ArrayList<CountryCode> countryCodes) {
        // The whole list is stored as JSON under "AllCountryCode", replacing the earlier list;
        // apply() writes it asynchronously.
        preferences.sharedPreferences.edit().putString("AllCountryCode", preferences.gson.toJson(countryCodes)).apply();
        CountryCode countryCode = getCountryCode(countryCodes);
        // The current code is stored even when no match was found, so a null replaces any earlier
        // choice.
        this.preferences.setCurrentCountryCode(countryCode);
        if (countryCode != null) {
            // A plus sign is put before getFirstCallingCodeWithPrefix(), and the string passes
            // through gson, so it is stored JSON-quoted. With no match, the earlier
            // "CurrentPrefix" stays unchanged.
            String prefix = "+" + countryCode.getFirstCallingCodeWithPrefix();
            this.preferences.sharedPreferences.edit().putString("CurrentPrefix", this.preferences.gson.toJson(prefix)).apply();
        }

        if (countryCodeCallback != null) {
            CountryCodeFragment fragment = (CountryCodeFragment) this.countryCodeCallback;
            RecyclerView.Adapter adapter = fragment.countryCodeAdapter;
            // An adapter that already exists is only told to redraw; otherwise the list is built
            // from these codes.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                fragment.setupCountryCodeList(countryCodes);
            }
        }
    }

    /**
     * These marker interfaces declare no methods, so the controller reaches their implementations
     * only by casting to concrete views.
     */
    public interface PhoneNumberValidCallback {
    }

    public interface PhoneNumberAvailabilityCallback {
    }

    public interface ICountryCodesUpdatedCallback extends Loading {
    }
}
