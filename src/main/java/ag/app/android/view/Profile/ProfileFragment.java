package ag.app.android.view.Profile;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ProfileFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.CreditCard.CardActivity;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;
import ag.app.android.view.Profile.Information.YourInformationActivity;
import ag.app.android.view.Profile.Settings.SettingsActivity;
import ag.app.android.view.Profile.passport.PassportActivity;
import ag.app.android.view.Receipts.ReceiptsActivity;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * The home screen's profile tab: the guest's name and picture, the sections of the profile details,
 * the passport wallet, saved cards and receipts, the settings, support, the legal texts and logout.
 */
public class ProfileFragment extends BaseFragment implements ProfileView, PhotoChallengeDialogListener {

    public ProfileFragmentBinding binding;

    @Inject
    public ProfilePresenter presenter;

    @Inject
    public FontProvider fontProvider;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProfileFragmentBinding.inflate(inflater, container, false);

        DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        ProfilePresenter profilePresenter = new ProfilePresenter();
        profilePresenter.context = component.providesContextProvider.get();
        profilePresenter.v2UserApi = component.providesUserApiV2Provider.get();
        profilePresenter.preferences = component.preferences();
        profilePresenter.logger = component.providesLoggerProvider.get();
        presenter = profilePresenter;
        presenter.attachView(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fontProvider.setFont(binding.nameText, "Poppins-Bold");
        fontProvider.setFont(binding.travelIdentityText, "Poppins-Bold");
        fontProvider.setFont(binding.shortcutsText, "Poppins-Bold");
        fontProvider.setFont(binding.settingsText, "Poppins-Bold");
        fontProvider.setFont(binding.supportText, "Poppins-Bold");

        binding.personalInformationSection.setOnClickListener(v -> showInformation(UpdateUserPresenter.ContextKeys.Information));
        binding.contactInformationSection.setOnClickListener(v -> showInformation(UpdateUserPresenter.ContextKeys.Contact));
        binding.addressInformationSection.setOnClickListener(v -> showInformation(UpdateUserPresenter.ContextKeys.Address));
        binding.passportSection.setOnClickListener(v -> showPassport());
        binding.paymentMethodsSection.setOnClickListener(v -> startActivity(new Intent(getActivity(), CardActivity.class)));
        // Without a booking id the receipts screen lists all of the guest's receipts.
        binding.receiptsSection.setOnClickListener(v -> startActivity(new Intent(getActivity(), ReceiptsActivity.class)));
        binding.profileCaptureImage.setOnClickListener(v -> showImageSelection());
        binding.notificationPreferencesSection.setOnClickListener(v -> showSettings(SettingsActivity.SettingContexts.Notifications));
        binding.socialAccountsSection.setOnClickListener(v -> showSettings(SettingsActivity.SettingContexts.SocialMedia));
        binding.calendarSection.setOnClickListener(v -> showSettings(SettingsActivity.SettingContexts.Calendar));
        binding.currency.setOnClickListener(v -> showSettings(SettingsActivity.SettingContexts.Currency));
        binding.supportText.setOnClickListener(v -> startActivity(new Intent(getActivity(), SupportActivity.class)));
        binding.termsOfService.setOnClickListener(v -> showTerms("Terms"));
        binding.privacyPolicy.setOnClickListener(v -> showTerms("Privacy"));
        // The home screen's controller ends the session (and the key service's endpoint).
        binding.logoutText.setOnClickListener(v -> ((NavigationDrawerActivity) requireActivity()).controller.closeSession(requireActivity(), "Logout"));

        try {
            String version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            binding.versionText.setText(Utils.getString(getContext(), R.string.profile_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.MainPage.name());
        // The stored user may have been edited on one of the sections, and the server may know more.
        presenter.getUserInfo();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void initView(User user) {
        if (binding == null || user == null)
            return;
        binding.nameText.setText(TextUtils.isBlank(user.getFirstName()) && TextUtils.isBlank(user.getLastName())
                ? "" : user.getFullName().trim());
        if (!TextUtils.isBlank(user.getProfileUrl()) && getContext() != null) {
            Glide.with(this).load(user.getProfileUrl()).into(binding.profileImage);
        }
    }

    @Override
    public void setImage(Bitmap bitmap) {
        if (binding != null && bitmap != null)
            binding.profileImage.setImageBitmap(bitmap);
    }

    @Override
    public void imageSelectedCallback(List<File> files) {
        if (files != null && !files.isEmpty())
            presenter.uploadImage(files.get(0));
    }

    /**
     * Opens one section of the profile details (a name of UpdateUserPresenter.ContextKeys).
     */
    public void showInformation(UpdateUserPresenter.ContextKeys section) {
        Intent intent = new Intent(getActivity(), YourInformationActivity.class);
        intent.putExtra("ContextKey", section.name());
        startActivity(intent);
    }

    public void showPassport() {
        startActivity(new Intent(getActivity(), PassportActivity.class));
    }

    /**
     * The camera or gallery sheet; the picked file comes back to imageSelectedCallback.
     */
    public void showImageSelection() {
        UploadImageSelectionSheetFragment sheet = new UploadImageSelectionSheetFragment();
        Bundle arguments = new Bundle();
        arguments.putString("Context", UploadImageSelectionSheetFragment.UploadImageContext.ProfilePicture.name());
        arguments.putString("TitleKey", Utils.getString(getContext(), R.string.profile_changePicture));
        sheet.setArguments(arguments);
        sheet.photoChallengeDialogListener = this;
        FragmentUtils.showBottomSheetFragment(sheet, getChildFragmentManager());
    }

    public void showSettings(SettingsActivity.SettingContexts context) {
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        intent.putExtra(SettingsActivity.SETTINGS_CONTEXT_KEY, context.name());
        startActivity(intent);
    }

    public void showTerms(String termsContext) {
        Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
        intent.putExtra("TermsContextKey", termsContext);
        startActivity(intent);
    }
}
