/*
 * Shows one hotel experience card and opens its detail sheet on tap. The constructor inflates the
 * layout, takes the font provider and HotelDb from the application component, and sets the fonts.
 * setupView then loads the image, fills the text fields and installs a click listener. On click
 * the whole Experience is written into HotelDb under a key built from its id. An
 * ExperienceUniverseFragment that receives only that id in its arguments is then shown as a bottom
 * sheet.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Experience;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.aeroguest.databinding.HotelExperienceBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Hotel.HotelUniverse.ExperienceUniverseFragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import javax.inject.Inject;

public class HotelExperience extends LinearLayout
{
    @Inject
    public HotelDb hotelDb;

    @Inject
    public FontProvider fontProvider;

    public final HotelExperienceBinding binding;

    public HotelExperience(Context context) {
        this(context, null);
    }

    public HotelExperience(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = HotelExperienceBinding.inflate(inflater, this, false);
        addView(binding.getRoot());

        // Both dependencies are read from the application component, so this cast needs the
        // application to be an AeroGuestApplication or it throws.
        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = application.component.fontProvider.get();
        hotelDb = application.component.hotelDbProvider.get();

        fontProvider.setFont(binding.experienceTime, "Poppins-Regular");
        fontProvider.setFont(binding.experienceTitle, "Poppins-Bold");
        fontProvider.setFont(binding.experienceLocation, "Poppins-Regular");
        fontProvider.setFont(binding.experienceDescription, "Poppins-Regular");
    }

    public void setupView(final Experience experience, final BaseActivity activity)
    {
        // The request is bound to the given activity's lifecycle. Returning false from both
        // callbacks lets Glide still set the loaded or error drawable after the progress indicator
        // goes away.
        Glide.with(activity)

                .load(experience.getImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.imageProgress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.imageProgress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(binding.experienceImage);

        // Each text is written only when its value is non-null, so a null field leaves whatever
        // text the view already held.
        if (experience.getDate() != null) { binding.experienceTime.setText(experience.getDate()); }
        if (experience.getLocation() != null) { binding.experienceLocation.setText(experience.getLocation()); }
        if (experience.getName() != null) { binding.experienceTitle.setText(experience.getName()); }
        if (experience.getExperienceDetails() != null) { binding.experienceDescription.setText(experience.getExperienceDetails()); }

        binding.experienceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout stays disabled while the experience is stored and the sheet is
                // requested, and is enabled again as the last step of this handler.
                binding.experienceLayout.setEnabled(false);
                // The key is "EXPERIENCE" followed by the id, and the bundle below carries the
                // same id. The stored object and the fragment argument therefore match: an id of
                // "42" gives the key "EXPERIENCE42" and the argument "42".
                hotelDb.db.putData("EXPERIENCE" + experience.getId(), experience);

                Bundle bundle = new Bundle();
                bundle.putString("EXPERIENCE_ID", experience.getId());
                ExperienceUniverseFragment fragment = new ExperienceUniverseFragment();
                fragment.setArguments(bundle);
                FragmentUtils.showBottomSheetFragment(fragment, activity.getSupportFragmentManager());

                binding.experienceLayout.setEnabled(true);
            }
        });
    }
}
