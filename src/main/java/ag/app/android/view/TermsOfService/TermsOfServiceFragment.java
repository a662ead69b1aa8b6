/*
 * Shows a screen asking the signed-in user to accept an updated privacy policy, terms and
 * conditions, or both, chosen by the "ActionCode" argument (101 terms only, 102 privacy only,
 * anything else both). onCreateView fills the dependencies by hand from the application component,
 * builds a TermsOfServicePresenter, attaches itself as its view and starts background fetches of
 * both documents. Tapping a link in the description either shows the cached document through the
 * host activity or refetches it so the presenter shows it on arrival. Accepting sends both
 * acceptances through the presenter, which finishes the activity on success, while signing out
 * returns to the login screen.
 */
package ag.app.android.view.TermsOfService;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.TermsOfServiceFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.UserManagement.LogIn.LoginActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class TermsOfServiceFragment extends BaseFragment implements TermsOfServiceView {

    @Inject
    public Preferences preferences;
    @Inject
    public OneSignalManager oneSignalManager;

    @Inject
    public TermsOfServicePresenter presenter;

    @Inject
    public V2SecurityApi v2SecurityApi;

    @Inject
    public AGLogger logger;
    /**
     * Set in onCreateView and read later by showError, showFragment and the link spans, so none of
     * them may run before the view is created.
     */
    public TermsOfServiceFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TermsOfServiceFragmentBinding.inflate(inflater, container, false);

        // The @Inject fields are assigned here by hand from the application component; the
        // fragment must be attached, since getActivity() is dereferenced without a check.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        preferences = component.preferences();
        oneSignalManager = component.oneSignalManager();

        // The presenter is created with new, so its API, logger and context must be assigned
        // before attachView and before the fetches below, which use v2UserApi at once.
        presenter = new TermsOfServicePresenter();
        presenter.v2UserApi = component.providesUserApiV2Provider.get();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.context = component.providesContextProvider.get();

        v2SecurityApi = component.providesSecurityApiProvider.get();
        logger = component.providesLoggerProvider.get();

        presenter.attachView(this);

        // Passing true makes the presenter record the privacy policy first and then chain into the
        // terms; if the privacy policy has not loaded yet, the tap only starts a silent refetch
        // and the user must tap again. The current user must be non-null.
        binding.acceptTermsOfServiceButton.setOnClickListener(v -> (presenter).updatePrivacyPolicy(preferences.getCurrentUser().getPhoneNumber(), true));
        binding.signOutButton.setOnClickListener(v -> logOut());

        // Both fetches pass false, so they only fill the presenter's cache used by the link spans
        // and the accept button; a failure here is logged and shows nothing.
        presenter.fetchPrivacyPolicy(false);
        presenter.fetchTermsAndConditions(false);
        // 101 gives the single title naming the terms, 102 the single title naming the privacy
        // policy, and any other code, including 0 when there are no arguments, the double title
        // naming both.
        binding.termsUpdateTitle.setText(getActionCode() == 101 ? getString(R.string.appPolicies_titleSingle, getString(R.string.appPolicies_termsAndConditions)) : getActionCode() == 102 ? getString(R.string.appPolicies_titleSingle, getString(R.string.appPolicies_privacyPolicy)) : getString(R.string.appPolicies_titleDouble, getString(R.string.appPolicies_privacyPolicy), getString(R.string.appPolicies_termsAndConditions))
        );

        binding.acceptTermsOfServiceButton.setButtonText(Utils.getString(getContext(), R.string.appPolicies_acceptance));

        // These labels are the same strings substituted into the description text, which is what
        // lets indexOf below find them inside the formatted sentence.
        String privacyOrPolicy = Utils.getString(getContext(), R.string.appPolicies_privacyPolicy);
        String termsOrService = Utils.getString(getContext(), R.string.appPolicies_termsAndConditions);
        ClickableSpan btnTermsAndCondiontions = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                try {
                    // With cached text the document is shown at once; otherwise the spinner
                    // appears and a refetch with shouldShow true either shows the document or
                    // calls showError, and both paths hide the spinner again.
                    if (!TextUtils.isBlank(presenter.termsAndConditions.getTermsConditions())) {
                        showFragment(presenter.termsAndConditions.getTermsConditions(), "TERMSANDCONDITIONS");
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        presenter.fetchTermsAndConditions(true);
                    }
                } catch (Exception e) {
                    Log.d("TermsFragment", "Failed starting terms fragment");
                }
            }
        };

        ClickableSpan btnPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                try {
                    // Same choice as the terms link, using the cached privacy policy and the
                    // "POLICY" title.
                    if (!TextUtils.isBlank(presenter.privacyPolicy.getPolicy())) {
                        showFragment(presenter.privacyPolicy.getPolicy(), "POLICY");
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        presenter.fetchPrivacyPolicy(true);
                    }
                } catch (Exception e) {
                    Log.d("TermsFragment: ", "Failed starting terms fragment");
                }
            }
        };
        // Each span covers the label's position in the formatted description: for a label of
        // length 14 found at index 20, the span runs from 20 to 34, and SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps it from growing over adjacent text. If a label is not in the text, indexOf returns
        // -1, setSpan throws, and the catch below skips setText.
        SpannableString ss = null;
        try {
            switch (getActionCode()) {

                case 101: {
                    ss = new SpannableString(
                            Utils.getString(getContext(), R.string.appPolicies_descriptionSingle, termsOrService));
                    ss.setSpan(btnTermsAndCondiontions, Utils.getString(getContext(), R.string.appPolicies_descriptionSingle, termsOrService).indexOf(termsOrService),
                            Utils.getString(getContext(), R.string.appPolicies_descriptionSingle, termsOrService).indexOf(termsOrService) + termsOrService.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                case 102: {
                    ss = new SpannableString(
                            Utils.getString(getContext(), R.string.appPolicies_descriptionSingle, privacyOrPolicy));
                    ss.setSpan(btnPrivacyPolicy, Utils.getString(getContext(), R.string.appPolicies_descriptionSingle, privacyOrPolicy).indexOf(privacyOrPolicy),
                            Utils.getString(getContext(), R.string.appPolicies_descriptionSingle, privacyOrPolicy).indexOf(privacyOrPolicy) + privacyOrPolicy.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                // Covers every code other than 101 and 102; both labels get their own span over
                // the one two-document description.
                default: {
                    ss = new SpannableString(
                            Utils.getString(getContext(), R.string.appPolicies_descriptionDouble, privacyOrPolicy, termsOrService));
                    ss.setSpan(btnPrivacyPolicy, (Utils.getString(getContext(), R.string.appPolicies_descriptionDouble, privacyOrPolicy, termsOrService)).indexOf(privacyOrPolicy),
                            (Utils.getString(getContext(), R.string.appPolicies_descriptionDouble, privacyOrPolicy, termsOrService)).indexOf(privacyOrPolicy) + privacyOrPolicy.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(btnTermsAndCondiontions, Utils.getString(getContext(), R.string.appPolicies_descriptionDouble, privacyOrPolicy, termsOrService).indexOf(termsOrService),
                            Utils.getString(getContext(), R.string.appPolicies_descriptionDouble, privacyOrPolicy, termsOrService).indexOf(termsOrService) + termsOrService.length()
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            binding.termsUpdateInformation.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // render but do nothing. The transparent highlight hides the tap background.
        binding.termsUpdateInformation.setMovementMethod(LinkMovementMethod.getInstance());
        binding.termsUpdateInformation.setLinkTextColor(Utils.getColor(getContext(), R.color.AG_Black));
        binding.termsUpdateInformation.setHighlightColor(Utils.getColor(getContext(), R.color.transparent));
        return binding.getRoot();
    }

    /**
     * When online, the server logout is enqueued and closeSession runs at once without waiting for
     * the reply. The error callbacks call closeSession again only while the activity is attached
     * and not finishing, and only success clears the token.
     * When offline, the OneSignal and server logouts are skipped and only the local screen flow is
     * reset.
     */
    public void logOut() {
        if (NetworkUtils.isConnected(getActivity())) {

            // Read before the request is built; a null current user would fail here before any
            // logout happens.
            User user = preferences.getCurrentUser();

            oneSignalManager.logoutUser();

            // The server logout is identified by the user's phone number plus this device's id
            // from preferences.
            v2SecurityApi.logoutUser(user.getPhoneNumber(), preferences.getDevId()).enqueue(new ApiCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    preferences.setToken("");
                }

                @Override
                public void onError(ApiError e) {
                    logger.logE("TERMSOFSERVICEFRAGMENT onError: " + e);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        closeSession();
                    }
                }

                @Override
                public void onCustomServerError(ServerErrorResponse error) {
                    logger.logE("TERMSOFSERVICEFRAGMENT onError: " + error);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        closeSession();
                    }
                }
            });

            closeSession();
        } else {
            closeSession();
        }
    }

    /**
     * finishAffinity closes this activity and the ones below it sharing its affinity, then
     * LoginActivity starts as the new screen. The fragment must still be attached, because
     * getActivity() and getContext() are used unchecked.
     */
    public void closeSession() {
        getActivity().finishAffinity();
        Intent i = new Intent(getContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Called by the presenter once every requested acceptance has succeeded; closing the host
     * activity ends the flow.
     */
    @Override
    public void finishFlow() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Also hides the spinner that a link tap shows while a document is refetched.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The host activity must implement TermsOfServiceView to display the document; if it does not,
     * the cast throws, the failure is only logged and the spinner stays visible. When the call
     * succeeds, the spinner is shown and hidden within the same call.
     */
    @Override
    public void showFragment(String message, String title) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);

            ((TermsOfServiceView) getActivity()).showFragment(message, title);
            binding.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.d("TermsOfService: ", "Failed starting terms fragment");
        }
    }

    /**
     * Returns 0 both when there are no arguments and when the key is absent, which sends the title
     * and description to their two-document branches.
     */
    public int getActionCode() {
        return getArguments() != null ? getArguments().getInt("ActionCode") : 0;
    }
}
