/*
 * Builds and runs a support-request form in which the user types a description, may attach one
 * screenshot, must tick a terms checkbox, and then sends a ticket through the presenter's support
 * API. Its arguments come from newInstance, and onCreateView reads them back when it loads topics
 * and when it submits. onCreateView binds the views by hand, fills the injected fields from the
 * application component, and sets up every listener. A photo picker dialog calls back into
 * imageSelectedCallback, and the presenter reports through the view methods at the end. Whether
 * the add-screenshot area is visible is the state that decides if an image goes into the request.
 */
package ag.app.android.view.Support.CreateSupportTicketFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.PhotoChallengeDialog;
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Support.CreateSupportTicketRequest;
import ag.app.android.Model.Support.Topic;
import ag.app.android.R;
import ag.app.android.Utils.Constants;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.NewSupportRequestFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ScreenShotItem;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsActivity;
import ag.app.android.view.Introduction.TermsAndConditions.TermsAndConditionsView;
import ag.app.android.view.Support.ColorChangeView;
import ag.app.android.view.Support.SupportRequestView;
import ag.app.android.view.TermsOfService.FullTermsFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.firebase_auth_api.zzwv;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is its own view for the presenter, for the terms screen and for the photo dialog.
 * The parent fragment or activity is expected to implement ColorChangeView, SupportRequestView or
 * to be a BottomSheetDialogFragment; each of these casts sits in a try block.
 */
public class CreateSupportTicketFragment extends BaseFragment implements CreateSupportTicketView, TermsAndConditionsView, PhotoChallengeDialogListener {

    /**
     * Although marked for injection, this field and the next two are assigned by hand in
     * onCreateView. They stay null until that method has run.
     */
    @Inject
    public CreateSupportTicketPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public UserDb userDb;
    /**
     * Set only when every required child view was found in onCreateView. Every listener and
     * possiblyHighlightButton read through it.
     */
    public NewSupportRequestFragmentLayoutBinding binding;

    /**
     * Static function to abstract the fragment creation
     *
     * @return The CreateSupportTicketFragment to be used
     */
    public static CreateSupportTicketFragment newInstance(String topic, String supportFeatureContext, String subSupportFeatureContext, HashMap<String, String> additionalInformation, Bundle bundle) {
        // The caller must pass a non-null bundle, because the feature context is always written
        // into it. Its keys are read again in onCreateView and in the submit handler.
        CreateSupportTicketFragment fragment = new CreateSupportTicketFragment();
        if (additionalInformation != null) {
            bundle.putSerializable("AdditionalInformationKey", additionalInformation);
        }
        // Written even when null, so a later getString on this key returns null. The topic lookup
        // then treats that as blank and loads all topics.
        bundle.putString("SupportFeatureContextKey", supportFeatureContext);
        if (topic != null) {
            bundle.putString("SupportContextKey", topic);
        }
        if (subSupportFeatureContext != null) {
            bundle.putString("SubSupportFeatureContextKey", subSupportFeatureContext);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Receives the files picked in PhotoChallengeDialog and shows the last one as the screenshot
     * preview.
     */
    @Override
    public void imageSelectedCallback(List<File> imagesList) {
        // Only the last element survives the loop. With an empty list, imageFile stays null and is
        // passed on as is.
        File imageFile = null;
        for (File image : imagesList) {
            imageFile = image;
        }
        // The file goes to base64 and back to a Bitmap, so the preview shows the same encoded data
        // that getImage later sends. Any failure is printed and leaves the layout as it was.
        try {
            String base64ImageString = Utils.imageFileToBase64(imageFile);
            Bitmap bitmap = Utils.base64DecodeBitmap(base64ImageString);
            binding.screenShotItem.setImage(bitmap);
            ((ConstraintLayout) binding.addScreenshotLayout.zza).setVisibility(View.GONE);
            // Hiding the add area and showing the preview is what makes the submit handler include
            // the image.
            binding.screenshotLayout.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout, checks that every required child exists, builds the binding, wires the
     * dependencies and listeners, and starts the topic request.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager attaches the returned root itself.
        View view = inflater.inflate(R.layout.new_support_request_fragment_layout, container, false);

        // Bind the views, remembering the id of the view that is being looked up
        int missingId = R.id.add_screenshot_layout;
        // Each lookup first stores its id in missingId. When a lookup returns null, the nesting
        // falls through to the throw below, which names the first missing view.
        View addScreenshotView = ViewBindings.findChildViewById(view, R.id.add_screenshot_layout);
        if (addScreenshotView != null) {
            // The add-screenshot child is wrapped in its own binding object. Its zza field is cast
            // to ConstraintLayout wherever it is used.
            zzwv addScreenshotLayout = zzwv.bind(addScreenshotView);
            missingId = R.id.ag_terms;
            TextView agTerms = (TextView) ViewBindings.findChildViewById(view, R.id.ag_terms);
            if (agTerms != null) {
                missingId = R.id.close_button;
                // close_button, description_layout and terms_layout are only checked for presence.
                // They are not kept in the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.close_button) != null) {
                    missingId = R.id.close_button_layout;
                    CardView closeButtonLayout = (CardView) ViewBindings.findChildViewById(view, R.id.close_button_layout);
                    if (closeButtonLayout != null) {
                        missingId = R.id.description_layout;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.description_layout) != null) {
                            missingId = R.id.description_title;
                            TextView descriptionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.description_title);
                            if (descriptionTitle != null) {
                                missingId = R.id.info_text;
                                TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.info_text);
                                if (infoText != null) {
                                    missingId = R.id.screen_shot_item;
                                    ScreenShotItem screenShotItem = (ScreenShotItem) ViewBindings.findChildViewById(view, R.id.screen_shot_item);
                                    if (screenShotItem != null) {
                                        missingId = R.id.screenshot_layout;
                                        ConstraintLayout screenshotLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.screenshot_layout);
                                        if (screenshotLayout != null) {
                                            missingId = R.id.screenshot_title;
                                            TextView screenshotTitle = (TextView) ViewBindings.findChildViewById(view, R.id.screenshot_title);
                                            if (screenshotTitle != null) {
                                                missingId = R.id.submit_button;
                                                AgButton submitButton = (AgButton) ViewBindings.findChildViewById(view, R.id.submit_button);
                                                if (submitButton != null) {
                                                    missingId = R.id.support_edit_text;
                                                    EditText supportEditText = (EditText) ViewBindings.findChildViewById(view, R.id.support_edit_text);
                                                    if (supportEditText != null) {
                                                        missingId = R.id.terms_checkbox;
                                                        CheckBox termsCheckbox = (CheckBox) ViewBindings.findChildViewById(view, R.id.terms_checkbox);
                                                        if (termsCheckbox != null) {
                                                            missingId = R.id.terms_layout;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.terms_layout) != null) {
                                                                // The inflated root must be a ConstraintLayout, or
                                                                // this cast throws.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                // rootLayout is passed both as the root and as the
                                                                // last argument.
                                                                binding = new NewSupportRequestFragmentLayoutBinding(rootLayout,
                                                                        addScreenshotLayout, agTerms, closeButtonLayout, descriptionTitle,
                                                                        infoText, screenShotItem, screenshotLayout, screenshotTitle,
                                                                        submitButton, supportEditText, termsCheckbox, rootLayout);

                                                                // Inject the dependencies
                                                                DaggerIApplicationsComponent.IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
                                                                // The presenter is built here rather than taken from
                                                                // the component. Its supportApi and context must be
                                                                // set before attachView and before any listener uses
                                                                // presenter.supportApi.
                                                                CreateSupportTicketPresenter ticketPresenter = new CreateSupportTicketPresenter();
                                                                ticketPresenter.supportApi = component.providesSupportApiProvider.get();
                                                                // The return value is not kept.
                                                                component.preferences();
                                                                ticketPresenter.context = component.providesContextProvider.get();
                                                                presenter = ticketPresenter;
                                                                fontProvider = component.fontProvider.get();
                                                                userDb = component.userDbProvider.get();

                                                                // Attaching the view lets the presenter's callbacks
                                                                // reach showTopics, showFatalError,
                                                                // supportTicketCreated and the loading methods.
                                                                presenter.attachView(this);
                                                                fontProvider.setFont(binding.descriptionTitle, "Poppins-Bold");
                                                                fontProvider.setFont(binding.screenshotTitle, "Poppins-Bold");
                                                                fontProvider.setFont(binding.agTerms, "Poppins-Bold");

                                                                // The button stays enabled. Its alpha only hints at
                                                                // readiness, and the real checks run when it is
                                                                // clicked.
                                                                binding.submitButton.setEnabled(true);
                                                                // Sets the starting alpha: 0.2 while the box is
                                                                // unticked or the text is empty.
                                                                possiblyHighlightButton();

                                                                //Set the clickable strings for terms and conditions
                                                                String privacyPolicy = Utils.getString(getContext(), R.string.appPolicies_privacyPolicy);
                                                                // These two strings are inserted into the terms
                                                                // sentence and then searched for again, so the links
                                                                // cover exactly those words.
                                                                String termsOfService = Utils.getString(getContext(), R.string.profile_support_termsOfService);
                                                                // Opens the terms activity on its privacy page. The
                                                                // transition override is guarded because getActivity
                                                                // may return null once the fragment is detached.
                                                                ClickableSpan privacyLink = new ClickableSpan() {
                                                                    @Override
                                                                    public void onClick(@NonNull View widget) {
                                                                        Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
                                                                        intent.putExtra("TermsContextKey", "Privacy");
                                                                        startActivity(intent);
                                                                        if (getActivity() != null) {
                                                                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed);
                                                                        }
                                                                    }
                                                                };
                                                                // Same as the privacy link, but the extra selects
                                                                // the terms page.
                                                                ClickableSpan serviceLink = new ClickableSpan() {
                                                                    @Override
                                                                    public void onClick(@NonNull View widget) {
                                                                        Intent intent = new Intent(getActivity(), TermsAndConditionsActivity.class);
                                                                        intent.putExtra("TermsContextKey", "Terms");
                                                                        startActivity(intent);
                                                                        if (getActivity() != null) {
                                                                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed);
                                                                        }
                                                                    }
                                                                };

                                                                //And assign the clickable links
                                                                String terms = Utils.getString(getContext(), R.string.support_terms, privacyPolicy, termsOfService);
                                                                // The spannable text comes from the same format call
                                                                // as terms, so index positions found in terms also
                                                                // apply to spanTxt.
                                                                SpannableString spanTxt = new SpannableString(
                                                                        Utils.getString(getContext(), R.string.support_terms,
                                                                                privacyPolicy, termsOfService
                                                                        ));
                                                                // Example: if the privacy text is 14 characters long
                                                                // and begins at index 20, the span covers 20 to 34.
                                                                // If the words are not found, indexOf gives -1 and
                                                                // that link is skipped.
                                                                int indexOfPrivacyPolicy = terms.indexOf(privacyPolicy);
                                                                // EXCLUSIVE_EXCLUSIVE keeps the span from growing
                                                                // over text inserted at either edge.
                                                                if (indexOfPrivacyPolicy >= 0) {
                                                                    spanTxt.setSpan(privacyLink,
                                                                            indexOfPrivacyPolicy,
                                                                            indexOfPrivacyPolicy + privacyPolicy.length(),
                                                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                                    );
                                                                }
                                                                int indexOfTermsOfService = terms.indexOf(termsOfService);
                                                                if (indexOfTermsOfService >= 0) {
                                                                    spanTxt.setSpan(serviceLink,
                                                                            indexOfTermsOfService,
                                                                            indexOfTermsOfService + termsOfService.length(),
                                                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                                                    );
                                                                }
                                                                // SPANNABLE buffer type keeps the spans attached
                                                                // once the text is set.
                                                                binding.agTerms.setText(spanTxt, TextView.BufferType.SPANNABLE);
                                                                // Without LinkMovementMethod the ClickableSpans
                                                                // would not receive taps.
                                                                binding.agTerms.setMovementMethod(LinkMovementMethod.getInstance());
                                                                binding.agTerms.setLinkTextColor(Utils.getColor(getContext(), R.color.AG_Black));
                                                                // A transparent highlight stops a coloured box from
                                                                // flashing over a link when it is tapped.
                                                                binding.agTerms.setHighlightColor(Utils.getColor(getContext(), R.color.transparent));

                                                                // Ticking or unticking the box updates the button
                                                                // alpha and clears the red terms colour.
                                                                binding.termsCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> possiblyHighlightButton());

                                                                binding.topLevelLayout.setOnClickListener(v -> {
                                                                    /*Empty click listener so that clicks on the background are consumed here
                                                                      and don't propagate to the views behind*/
                                                                });

                                                                // Checks run in a fixed order: a null editor text
                                                                // first, then blank text, then the unticked box.
                                                                // Only when all pass is a ticket request built.
                                                                binding.submitButton.setOnClickListener(view1 -> {
                                                                    if (binding.supportEditText.getText() != null) {
                                                                        // Blank text gets a red border, and the padding is
                                                                        // reset because setBackground can replace it.
                                                                        // infoText is shown and is hidden again by
                                                                        // possiblyHighlightButton once text appears.
                                                                        if (TextUtils.isBlank(binding.supportEditText.getText().toString())) {
                                                                            //Make the support edit text be red with error message under it
                                                                            hideLoading();
                                                                            binding.supportEditText.setBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_red_border));
                                                                            // convertPxToDp turns 8 into a size that matches the
                                                                            // padding used in possiblyHighlightButton.
                                                                            int padding = Utils.convertPxToDp(8, getContext());
                                                                            binding.supportEditText.setPadding(padding, padding, padding, padding);
                                                                            binding.infoText.setVisibility(View.VISIBLE);
                                                                        } else if (!binding.termsCheckbox.isChecked()){
                                                                            //Make the terms text red
                                                                            hideLoading();
                                                                            // Both plain text and link colours turn red, so the
                                                                            // whole sentence marks the unticked box. They go
                                                                            // back to black once the box is ticked.
                                                                            binding.agTerms.setTextColor(Utils.getColor(getContext(), R.color.AG_SnackRed));
                                                                            binding.agTerms.setLinkTextColor(Utils.getColor(getContext(), R.color.AG_SnackRed));
                                                                        }else{
                                                                            // Create the support ticket
                                                                            showLoading();
                                                                            // The topic sent is always the fixed value
                                                                            // "Android", whatever topics were loaded.
                                                                            Topic topic = new Topic();
                                                                            topic.setTopic("Android");
                                                                            String text = binding.supportEditText.getText().toString();
                                                                            // A visible add area means no screenshot is
                                                                            // attached, so the image is null. Otherwise the
                                                                            // preview's image is sent.
                                                                            String image = ((ConstraintLayout) binding.addScreenshotLayout.zza).getVisibility() == View.VISIBLE ? null : binding.screenShotItem.getImage();
                                                                            // Both contexts are read from the arguments written
                                                                            // in newInstance and may be null.
                                                                            String featureContext = getArguments() != null ? getArguments().getString("SupportFeatureContextKey") : null;
                                                                            String subFeatureContext = getArguments() != null ? getArguments().getString("SubSupportFeatureContextKey") : null;
                                                                            HashMap<String, String> additionalInformation;
                                                                            try {
                                                                                // The unchecked cast is in a try block, so a missing
                                                                                // or wrong-typed value gives null and not a crash.
                                                                                additionalInformation = getArguments() != null ? (HashMap<String, String>) getArguments().getSerializable("AdditionalInformationKey") : null;
                                                                            } catch (Exception e) {
                                                                                additionalInformation = null;
                                                                            }
                                                                            // The request is enqueued asynchronously.
                                                                            // CreateTicketCallback reports back through the
                                                                            // presenter, which drives supportTicketCreated or
                                                                            // showFatalError.
                                                                            presenter.supportApi.createSupportTicket(new CreateSupportTicketRequest(
                                                                                    image,
                                                                                    text,
                                                                                    topic.getTopic(),
                                                                                    featureContext,
                                                                                    subFeatureContext,
                                                                                    additionalInformation
                                                                            )).enqueue(new CreateTicketCallback(presenter));
                                                                        }
                                                                    } else {
                                                                        //The text is null
                                                                        Utils.showErrorSnackbar(getContext(), Utils.getString(getContext(), R.string.common_generalErrorMessage));
                                                                    }
                                                                });

                                                                // Removes the attached screenshot. The preview is
                                                                // reset to a placeholder and the add area is shown
                                                                // again, so the submit handler stops sending an
                                                                // image.
                                                                binding.closeButtonLayout.setOnClickListener(view1 -> {
                                                                    binding.screenshotLayout.setVisibility(View.GONE);
                                                                    binding.screenShotItem.binding.screenShotImage.setImageDrawable(Utils.getDrawable(binding.screenShotItem.getContext(), R.drawable.ic_no_image));
                                                                    ((ConstraintLayout) binding.addScreenshotLayout.zza).setVisibility(View.VISIBLE);
                                                                });

                                                                ((ConstraintLayout) binding.addScreenshotLayout.zza).setOnClickListener(view1 -> {
                                                                    // Tapping the add area opens the photo dialog with
                                                                    // this fragment as its listener. Right after this
                                                                    // listener is set, the area is clicked in code, so
                                                                    // the picker opens as soon as the form is built.
                                                                    PhotoChallengeDialog photoChallengeDialog = PhotoChallengeDialog.getInstance(
                                                                            Constants.SUPPORT_BOTTOM_SHEET,
                                                                            this);
                                                                    // Using the child fragment manager ties the dialog's
                                                                    // lifetime to this fragment.
                                                                    photoChallengeDialog.show(getChildFragmentManager(), Constants.SUPPORT_BOTTOM_SHEET);
                                                                });
                                                                ((ConstraintLayout) binding.addScreenshotLayout.zza).performClick();

                                                                // The feature context decides which topic request is
                                                                // made.
                                                                String titleId = getArguments() != null? getArguments().getString("SupportFeatureContextKey"): null;
                                                                // A blank or null context loads every topic. Any
                                                                // other value asks only for the topics of that
                                                                // context. Each request has its own presenter
                                                                // callback.
                                                                if(TextUtils.isBlank(titleId)){
                                                                    presenter.supportApi.getTopics().enqueue(presenter.fetchAllTopicsCallback);
                                                                }else{
                                                                    presenter.supportApi.getTopics(titleId).enqueue(presenter.fetchContextBasedTopicsCallback);
                                                                }

                                                                // The default hint colour is captured before any
                                                                // change, so the watcher can restore it.
                                                                int color = binding.supportEditText.getHintTextColors().getDefaultColor();

                                                                // Each finished edit restores the hint colour and
                                                                // re-runs possiblyHighlightButton. Typing therefore
                                                                // clears a blank-text error and updates the button
                                                                // alpha.
                                                                binding.supportEditText.addTextChangedListener(new TextWatcher() {
                                                                                                                   @Override
                                                                                                                   public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                                                                                   }

                                                                                                                   @Override
                                                                                                                   public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                                                                                   }

                                                                                                                   @Override
                                                                                                                   public void afterTextChanged(Editable editable) {
                                                                                                                       binding.supportEditText.setHintTextColor(color);
                                                                                                                       possiblyHighlightButton();
                                                                                                                   }
                                                                                                               }
                                                                );

                                                                // Returned only after every required view was found
                                                                // and wired.
                                                                return rootLayout;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup failed. missingId then holds the id of that lookup, for
        // example terms_checkbox if only the checkbox was absent.
        String resourceName = view.getResources().getResourceName(missingId);
        // The exception names the missing resource, so a layout change that drops a required view
        // fails at once.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After the view exists, asks the parent to reset its colours.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null parent or one that is not a ColorChangeView throws here. The exception is printed
        // and the screen still works.
        try {
            ((ColorChangeView) getParentFragment()).setDefaultColors();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback for loaded topics. It changes nothing on this screen.
     */
    @Override
    public void showTopics() {
    }

    /**
     * Possibly highlight the button if the edittext is valid, no errors have been generated
     */
    public void possiblyHighlightButton() {
        // A non-blank text undoes the error state set by the submit handler: grey border, the same
        // 8-based padding, and infoText hidden.
        if (!(TextUtils.isBlank(binding.supportEditText.getText().toString()))) {
            //Reset the colors for the edit text in case there was an error before
            binding.supportEditText.setBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_grey_border));
            int padding = Utils.convertPxToDp(8, getContext());
            binding.supportEditText.setPadding(padding, padding, padding, padding);
            binding.infoText.setVisibility(View.GONE);

        }
        // A ticked box turns the terms sentence and its links back to black after an earlier red
        // warning.
        if(binding.termsCheckbox.isChecked()){
            binding.agTerms.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
            binding.agTerms.setLinkTextColor(Utils.getColor(getContext(), R.color.AG_Black));
        }

        // Full alpha needs both a ticked box and a text length above zero. For example, "Hi" with
        // the box ticked gives 1.0, and "Hi" with the box unticked gives 0.2.
        if (binding.termsCheckbox.isChecked() && binding.supportEditText.getText().length() > 0) {
            binding.submitButton.setAlpha(1.0f);
        } else {
            binding.submitButton.setAlpha(0.2f);
        }

    }

    /**
     * Presenter callback for an unrecoverable error. It shows the message and then closes the
     * sheet that holds this form.
     */
    @Override
    public void showFatalError(String errorMessage) {
        try {
            showSnackbar(errorMessage, "ErrorSnackBar");
            // When the parent is not a BottomSheetDialogFragment, the cast throws and is caught.
            // The snackbar has already been shown by then.
            BottomSheetDialogFragment bottomFragment = (BottomSheetDialogFragment) getParentFragment();

            if (bottomFragment != null) {
                bottomFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loading state is shown inside the submit button. It is started on a valid submit and
     * stopped by the validation errors.
     */
    @Override
    public void showLoading() {
        binding.submitButton.showLoading();
    }

    @Override
    public void hideLoading() {
        binding.submitButton.hideLoading();
    }

    /**
     * Shows terms content from the presenter in a full-screen fragment on top of this one.
     */
    @Override
    public void showText(String content) {
        Fragment fullTerms = new FullTermsFragment();
        Bundle args = new Bundle();
        args.putString("CONTENTKEY", content);
        fullTerms.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

        // The same slide animations are used for entering and for popping back.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
        // Adding to the back stack lets the back button remove the terms page and return to the
        // form.
        transaction.addToBackStack(null);
        // The container id must exist in the view managed by the parent fragment manager.
        transaction.add(R.id.frame_layout, fullTerms);
        // commitAllowingStateLoss does not throw if the state is already saved, but the
        // transaction can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Presenter callback after the ticket request succeeds.
     */
    @Override
    public void supportTicketCreated() {
        try {
            // Shows a green success snackbar with an icon. The false flag is passed unchanged to
            // showSnackbar.
            showSnackbar(getString(R.string.support_success_message),
                    R.color.AG_SnackGreen,
                    R.drawable.ic_speech_bubble_questionmark_white,
                    false);
            // The parent fragment is told first. Without a parent, the hosting activity is told
            // instead.
            SupportRequestView fragmentView = (SupportRequestView) getParentFragment();
            if (fragmentView == null) {
                fragmentView = (SupportRequestView) getActivity();
            }
            // A host that is not a SupportRequestView makes the cast throw. The exception is
            // caught and printed, after the snackbar has already been shown.
            if (fragmentView != null)
                fragmentView.ticketCreatedCallback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
