/*
 * Displays a room feature row with a bold feature text, a room count text and an optional image.
 * The constructor inflates the layout and applies fonts, and each setter writes straight into one
 * view of the binding.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Utils.TextUtils;
import ag.app.android.aeroguest.databinding.LargeRoomFeatureBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class LargeRoomFeature extends LinearLayout
{
    public final LargeRoomFeatureBinding binding;

    @Inject
    public FontProvider fontProvider;

    public LargeRoomFeature(Context context) {
        this(context, null);
    }

    public LargeRoomFeature(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = LargeRoomFeatureBinding.inflate(inflater, this, false);
        addView(binding.getRoot());

        // The font provider comes from the application component, so the application must be an
        // AeroGuestApplication or this cast throws.
        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = application.component.fontProvider.get();

        fontProvider.setFont(binding.featureText, "Poppins-Bold");
        fontProvider.setFont(binding.roomCount, "Poppins-Regular");
    }

    public void setText(String text)
    {
        binding.featureText.setText(text);
    }

    public void setCountText(String countText)
    {
        binding.roomCount.setText(countText);
    }

    /**
     * When TextUtils.isBlank reports the url blank, the image view is hidden. Otherwise Glide
     * loads the url into the view, with the request bound to this view's context, and the view's
     * visibility is left as it is.
     */
    public void setImage(String url)
    {
        if (TextUtils.isBlank(url)) {
            binding.featureImage.setVisibility(View.GONE);
        }
        else {
            Glide.with(getContext())
                    .load(url)
                    .into(binding.featureImage);
        }
    }
}
