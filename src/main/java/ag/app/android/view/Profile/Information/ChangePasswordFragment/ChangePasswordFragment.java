/*
 * Runs the change-password screen. It inflates the layout, checks that three child views exist,
 * and wraps them in a binding. It then sets fonts and the loader tint, and makes the reset button
 * show its loader and ask the hosting activity to start the confirmation-code process. showLoading
 * and hideLoading both act on that same button, so whoever drives this Loading view can stop the
 * spinner when the process ends.
 */
package ag.app.android.view.Profile.Information.ChangePasswordFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SetDepartureDateLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Profile.Information.YourDetailsView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

/**
 * Implements Loading so the screen's only button can act as the progress indicator.
 */
public class ChangePasswordFragment extends BaseFragment implements Loading {

    public SetDepartureDateLayoutBinding binding;

    @Inject
    public FontProvider fontProvider;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.change_password_fragment_layout, container, false);

        // Views are bound by hand; a missing one is reported by its resource name.
        int missingId = R.id.change_password_description;
        TextView description = ViewBindings.findChildViewById(root, missingId);
        if (description != null) {
            missingId = R.id.change_password_title;
            TextView title = ViewBindings.findChildViewById(root, missingId);
            if (title != null) {
                missingId = R.id.reset_password_text;
                AgTextButton resetPasswordText = ViewBindings.findChildViewById(root, missingId);
                if (resetPasswordText != null) {
                    // The root must be a LinearLayout; any other root type throws
                    // ClassCastException here, not the missing-view error below.
                    LinearLayout layout = (LinearLayout) root;
                    binding = new SetDepartureDateLayoutBinding(layout, description, title, resetPasswordText);
                    // Replaces the injected value from the application component, so it must run
                    // before the setFont calls and needs the fragment attached to an activity.
                    fontProvider = ((AeroGuestApplication) getActivity().getApplication()).component.fontProvider.get();

                    fontProvider.setFont((TextView) binding.arrowImage, "Poppins-Bold");
                    fontProvider.setFont(binding.departureDateText, "Poppins-Regular");

                    ((AgTextButton) binding.departureImage).setLoaderTint(Utils.getColor(getContext(), R.color.AG_Purple));
                    ((AgTextButton) binding.departureImage).setOnClickListener(v -> {
                        // showLoading runs first, so if the cast or the call throws, the exception
                        // is only printed and the spinner keeps turning until hideLoading is
                        // called.
                        try {
                            showLoading();
                            ((YourDetailsView) getActivity()).startConfirmationCodeProcess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

                    return layout;
                }
            }
        }
        // Reached only after a lookup returned null. missingId then holds that first missing id,
        // so a missing title reports change_password_title.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void showLoading() {
        ((AgTextButton) binding.departureImage).showLoading();
    }

    @Override
    public void hideLoading() {
        ((AgTextButton) binding.departureImage).hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // name() yields the enum constant's own identifier as the context string.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.name());
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ChangePassword.name());
    }

}
