/*
 * Shows one hotel experience, looked up by the EXPERIENCE_ID argument in the local hotel store,
 * inside a bottom sheet that opens fully expanded at screen height. onCreateView takes the font
 * provider and store from the application component and measures the screen into displayMetrics.
 * It then reads the record and fills in the image, date, location, title, description and link,
 * and dismisses the sheet when no record can be read. The show listener set in onCreateDialog
 * reads that same displayMetrics to set the peek height, so the view has to be created before the
 * dialog shows. Dragging the sheet fully away dismisses the fragment.
 */
package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Experience;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ExperienceUniverseBinding;
import ag.app.android.view.Base.BaseSheetFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import javax.inject.Inject;

public class ExperienceUniverseFragment extends BaseSheetFragment {
    /**
     * Filled in onCreateView and read later by the dialog's show listener; its heightPixels is 0
     * until it has been filled.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    public Experience experience;
    public ExperienceUniverseBinding binding;
    /**
     * These fields carry injection annotations, but onCreateView assigns both directly from the
     * application component.
     */
    @Inject public FontProvider fontProvider;
    @Inject public HotelDb hotelDb;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the support context is set again whenever the sheet comes back
        // to the front.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Experiences.name());
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dlg = getDialog();
        // requireNonNull throws if the fragment has no dialog; when a dialog exists, its window
        // gets the DialogAnimation style.
        Objects.requireNonNull(dlg).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds only while the base sheet fragment builds a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
           FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
           // The peek height equals the screen height measured in onCreateView, so even the
           // collapsed state shows the whole sheet; for example, a 2000 px tall screen gives a
           // 2000 px peek.
           BottomSheetBehavior.from(bottomSheet).setPeekHeight(displayMetrics.heightPixels);
           BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
           BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Dismissing on STATE_HIDDEN closes the fragment once the sheet has been
                    // dragged fully off screen.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)  {
                        dismiss();
                    }
                }
               @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
           });
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.experience_universe, container, false);
        binding = ExperienceUniverseBinding.bind(rootView);
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) requireActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        hotelDb = component.hotelDbProvider.get();
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // The root view is fixed to the full screen height so the sheet covers the screen.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        fontProvider.setFont(binding.experienceTime, "Poppins-Regular");
        fontProvider.setFont(binding.experienceTitle, "Poppins-Bold");
        fontProvider.setFont(binding.experienceLocation, "Poppins-Regular");
        fontProvider.setFont(binding.experienceDescription, "Poppins-Regular");
        fontProvider.setFont(binding.linkUrl, "Poppins-Regular");
        // Missing arguments or a missing key leave the id null, and string concatenation then
        // turns the lookup key into "EXPERIENCEnull".
        String experienceId = getArguments() != null ? getArguments().getString("EXPERIENCE_ID") : null;
        experience = null;
        try {
            // Records are stored under "EXPERIENCE" followed by the id, so id 42 is read from
            // "EXPERIENCE42"; any exception thrown here leaves experience null.
            experience = (Experience) hotelDb.db.getData("EXPERIENCE" + experienceId, Experience.class);
        } catch (Exception e) {
            // a failed read leaves the experience missing
        }
        // dismiss() does not stop this method: the null check below skips the filling, and the
        // empty root view is still returned.
        if (experience == null) {
            dismiss();
        }
        if (experience != null) {
            // Glide ties the load to this fragment's lifecycle. The listener hides the progress
            // spinner on both success and failure, and returning false lets Glide still apply the
            // image or its error handling.
            Glide.with(this)
                .load(experience.getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.imageProgress.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.imageProgress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(binding.hotelImage);
            // Each field overwrites the layout text only when the model has a value; otherwise the
            // layout's own text stays.
            if (experience.getDate() != null) {
                binding.experienceTime.setText(experience.getDate());
            }
            if (experience.getLocation() != null) {
                binding.experienceLocation.setText(experience.getLocation());
            }
            if (experience.getName() != null) {
                binding.experienceTitle.setText(experience.getName());
            }
            if (experience.getExperienceDetails() != null) {
                binding.experienceDescription.setText(experience.getExperienceDetails());
            }
            // The link shows getUrlText() but opens getUrl(), and it is hidden entirely when there
            // is no URL.
            if (experience.getUrl() != null) {
                binding.linkUrl.setText(experience.getUrlText());
            }else{
                binding.linkUrl.setVisibility(View.GONE);
            }
            binding.linkUrl.setOnClickListener(v -> {
                try {
                    // The URL is checked again at click time, and the page opens in a Custom Tab;
                    // ActivityNotFoundException is caught so that a device with no app to handle
                    // the link does not crash.
                    if (experience.getUrl() != null) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.build().launchUrl(requireContext(), Uri.parse(experience.getUrl()));
                    }} catch (ActivityNotFoundException ignored) {
                        // no app can open the link
                    }
            });
            // The close button sets up the same dismissal as a drag to hidden.
            binding.navBar.setOnCloseButtonClickedListener(view -> dismiss());
        }
        return rootView;
    }
}
