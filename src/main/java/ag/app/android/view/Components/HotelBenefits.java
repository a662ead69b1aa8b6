/*
 * Shows one hotel benefit card. The constructor inflates the layout and applies fonts. setupView
 * then fills the subtitle, title and description and loads the image with Glide. When the benefit
 * has an action url, setupView also makes the card open BrowserActivity on tap. A progress
 * indicator in the layout is hidden once the image load ends, whether it succeeded or failed.
 * setupView writes into the binding the constructor creates, so it can only be called on a
 * constructed view.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Benefit;
import ag.app.android.view.Hotel.Dashboard.Browser.BrowserActivity;
import ag.app.android.aeroguest.databinding.HotelBenefitsBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class HotelBenefits extends LinearLayout{

    public final HotelBenefitsBinding binding;

    @Inject
    public FontProvider fontProvider;

    public HotelBenefits(Context context) {
        this(context, null);
    }

    public HotelBenefits(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this as parent but not attached gives the root the layout params of this
        // view; addView then attaches it exactly once.
        binding = HotelBenefitsBinding.inflate(inflater, this, false);

        addView(binding.getRoot());

        // The application context must be an AeroGuestApplication or this cast throws; the font
        // provider field is assigned here from its component.
        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = application.component.fontProvider.get();

        fontProvider.setFont(binding.benefitsSubtitle, "Poppins-Regular");
        fontProvider.setFont(binding.benefitsTitle, "Poppins-Bold");
        fontProvider.setFont(binding.benefitsDescription, "Poppins-Regular");
    }


    public void setupView(Benefit benefit)
    {
        binding.benefitsSubtitle.setText(benefit.getSubTitle());
        // Glide.with(this) binds the request to the lifecycle that hosts this view. Both callbacks
        // return false, so Glide still places the loaded or error drawable into benefitsImage
        // after the progress indicator is hidden.
        Glide.with(this)
                .load(benefit.getImageUrl())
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
                .into(binding.benefitsImage);

        binding.benefitsTitle.setText(benefit.getTitle());
        binding.benefitsDescription.setText(benefit.getDescription());

        // A null or empty action url installs no click listener in this call, so the card gets no
        // tap action from it.
        if(benefit.getActionUrl() != null && !benefit.getActionUrl().equals("")) {
            binding.benefitsLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), BrowserActivity.class);
                    intent.putExtra("WEB_URL_EXTRA_KEY ", benefit.getActionUrl());
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
