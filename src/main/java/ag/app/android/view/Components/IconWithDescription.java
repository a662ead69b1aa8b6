/*
 * Shows an icon with a description text, set either from XML attributes or from code. The
 * constructor inflates the layout and reads an image drawable and a description string from the
 * IconWithDescription styled attributes. It then sets the description font and recycles the
 * attribute array. setImage with a String maps a HotelFacility amenity type name to a bundled
 * drawable. The Drawable overload and setIconDescription ignore null, so a missing XML attribute
 * leaves the layout's own defaults in place.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgIconWithDescriptionComponentBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

public class IconWithDescription extends ConstraintLayout {

    @Inject
    public FontProvider fontProvider;

    public final AgIconWithDescriptionComponentBinding binding;

    public IconWithDescription(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = AgIconWithDescriptionComponentBinding.inflate(inflater, this, false);
        addView(binding.getRoot());

        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = application.component.fontProvider.get();
        application.component.providesContextProvider.get();

        // The attribute array is recycled only after both values are read and the font is set, at
        // the end of the constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.IconWithDescription, 0, 0);

        // index 0: image drawable, index 1: description text
        setImage(a.getDrawable(0));
        setIconDescription(a.getString(1));

        fontProvider.setFont(binding.iconDescription, "Poppins-Regular");

        a.recycle();
    }

    /**
     * The string must be the exact name of an AmenityTypes constant: Enum.valueOf throws
     * IllegalArgumentException for an unknown name and NullPointerException for null. Both pet
     * types share one icon, and a type with no case here leaves the current image unchanged.
     */
    public void setImage(String facilityType) {
        HotelFacility.AmenityTypes amenityType = HotelFacility.AmenityTypes.valueOf(facilityType);
        switch(amenityType) {
            case HotelBar:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_hotel_bar));
                break;
            case Restaurant:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_restaurant));
                break;
            case Breakfast:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_breakfast));
                break;
            case SmallPets:
            case LargePets:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_pets));
                break;
            case Parking:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_parking));
                break;
            case Pool:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_pool));
                break;
            case AC:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_ac));
                break;
            case WiFi:
                binding.iconImageView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_wi_fi_icon));
                break;
        }
    }

    public void setImage(Drawable drawable) {
        if(drawable != null) {
            binding.iconImageView.setImageDrawable(drawable);
        }
    }

    public void setIconDescription(String description) {
        if(description != null) {
            binding.iconDescription.setText(description);
        }
    }
}
