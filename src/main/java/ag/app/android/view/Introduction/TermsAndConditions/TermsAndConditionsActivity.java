/*
 * Shows a terms-of-service, privacy-policy or custom text page, with the title and content chosen
 * from the launching intent's extras. onCreate fills the dependencies from the application
 * component, attaches the presenter and sets the title from the TermsContextKey type. For content
 * it uses the stored custom terms, then inline content, and otherwise asks the presenter to fetch
 * it. The presenter answers through showText, which renders HTML and hides the progress bar. The
 * presenter is detached in onDestroy, so responses that arrive after the page is gone do not reach
 * it.
 */
package ag.app.android.view.Introduction.TermsAndConditions;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.TermsAndConditionsActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.core.text.HtmlCompat;

import javax.inject.Inject;

public class TermsAndConditionsActivity extends BaseActivity implements TermsAndConditionsView {

  @Inject
  public TermsAndConditionsPresenter presenter;
  @Inject
  public HotelDb hotelDb;

  public TermsAndConditionsActivityBinding binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding has to exist before setContentView and before any binding use below.
    binding = TermsAndConditionsActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Inject dependencies from the application component
    DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
    // The @Inject fields are filled here by hand from the application component, and the presenter
    // must be set before attachView below.
    preferences = component.preferences();
    oneSignalManager = component.oneSignalManager();
    fontProvider = component.fontProvider.get();
    v2SecurityApi = component.providesSecurityApiProvider.get();
    v2UserApi = component.providesUserApiV2Provider.get();
    agLogger = component.providesLoggerProvider.get();
    userDb = component.userDbProvider.get();
    presenter = component.termsAndConditionsPresenter();
    component.fontProvider.get();
    hotelDb = component.hotelDbProvider.get();

    // Attaching before any fetch is started means the presenter's callbacks find the view
    // attached.
    presenter.attachView(this);
    binding.appBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> {
      finish();
    });

    // Stays null without an intent, and valueOf(null) then throws NullPointerException, which is
    // caught below.
    String contentType = null;
    if (getIntent() != null) {
      contentType = getIntent().getStringExtra("TermsContextKey");
    }

    try {
      // Example: "Privacy" sets the privacy title, while "Other" or a missing value throws and is
      // handled by the catch block.
      switch (TermsAndConditionsPresenter.ContentType.valueOf(contentType)) {
        case Terms:
          binding.appBar.setActivityTitleBody(Utils.getString(this, R.string.profile_support_termsOfService));
          subSupportFeatureContext = SupportEnums.SubSupportFeatures.TermsOfService.name();
          break;
        case Privacy:
          binding.appBar.setActivityTitleBody(Utils.getString(this, R.string.appPolicies_privacyPolicy));
          subSupportFeatureContext = SupportEnums.SubSupportFeatures.PrivacyPolicy.name();
          break;
        // A custom title or body replaces the current one only when its extra is non-blank, and
        // each is checked separately.
        case Custom:
          String customTitle = null;
          if (getIntent() != null) {
            customTitle = getIntent().getStringExtra("CustomTitleKey");
          }
          if (!TextUtils.isBlank(customTitle)) {
            binding.appBar.setActivityTitleHeader(customTitle);
          }
          String customBody = null;
          if (getIntent() != null) {
            customBody = getIntent().getStringExtra("CustomBodyKey");
          }
          if (!TextUtils.isBlank(customBody)) {
            binding.appBar.setActivityTitleBody(customBody);
          }
        default:
          break;
      }
    } catch (IllegalArgumentException | NullPointerException e) {
      String customTitle = null;
      if (getIntent() != null) {
        customTitle = getIntent().getStringExtra("CustomTitleKey");
      }
      if (!TextUtils.isBlank(customTitle)) {
        binding.appBar.setActivityTitleHeader(customTitle);
      }
      String customBody = null;
      if (getIntent() != null) {
        customBody = getIntent().getStringExtra("CustomBodyKey");
      }
      if (!TextUtils.isBlank(customBody)) {
        binding.appBar.setActivityTitleBody(customBody);
      }
      e.printStackTrace();
    }

    // The store key wins over inline content. If both are absent, or the stored terms are blank,
    // the content is fetched through the presenter instead.
    String customContent = null;
    if (getIntent().getStringExtra("CustomContentStoreKey") != null) {
      customContent = hotelDb.getCustomTerms(getIntent().getStringExtra("CustomContentStoreKey"));
    } else if (getIntent().getStringExtra("CustomContentKey") != null) {
      customContent = getIntent().getStringExtra("CustomContentKey");
    }
    if (!TextUtils.isBlank(customContent)) {
      showText(customContent);
    } else {
      // For Custom or an unknown type the presenter returns without calling back, so no text is
      // shown.
      presenter.getAppropriateContent(getIntent() != null ? getIntent().getStringExtra("TermsContextKey") : null);
    }
  }

  @Override
  public final void finish() {
    super.finish();
    // The exit slides the page out to the right with no enter animation, and it runs after
    // super.finish.
    overridePendingTransition(0, R.anim.slide_out_right);
  }

  @Override
  public final void onDestroy() {
    // Detaching before super.onDestroy makes late API callbacks skip this view.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Every resume resets the support context to Profile and Other.
    supportFeatureContext = SupportEnums.SupportFeatures.Profile.label;
    subSupportFeatureContext = SupportEnums.SubSupportFeatures.Other.name();
  }

  @Override
  public final void showText(String text) {
    // HtmlCompat is used on N and above, and the older Html.fromHtml on earlier versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      binding.termsAndConditionsText.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT));
    } else {
      binding.termsAndConditionsText.setText(Html.fromHtml(text));
    }
    // The progress bar is hidden only once some text has been shown.
    binding.nameProgressbar.setVisibility(View.GONE);
  }

}
