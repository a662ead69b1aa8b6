/*
 * A layout that shows a floor number in bold and a room amount in a regular font. The constructor
 * inflates the children straight into this view, then, outside the layout editor, reads the floor
 * number from the first FloorText styleable attribute. The room amount text is only ever set
 * through binding.roomAmount.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.aeroguest.R;
import ag.app.android.aeroguest.databinding.FloorTextBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

public class FloorText extends ConstraintLayout {

    public FloorTextBinding binding;
    @Inject
    public FontProvider fontProvider;

    public FloorText(final Context context, final AttributeSet attrs) {
        super(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated children direct content of the layout.
        binding = FloorTextBinding.inflate(inflater, this, true);
        if (isInEditMode()) return;
        final AeroGuestApplication aeroGuestApplication = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = aeroGuestApplication.component.fontProvider.get();
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloorText, 0, 0);
        // The raw attribute string is shown as is; an unset attribute gives null.
        setFloorNumber(typedArray.getString(0));
        fontProvider.setPoppinsBold(binding.floorNumber);
        fontProvider.setPoppinsRegular(binding.roomAmount);
        // The TypedArray is released only after its value has been read.
        typedArray.recycle();
    }

    private void setFloorNumber(final String number) {
        binding.floorNumber.setText(number);
    }

    private void setRoomAmount(final String amount) {
        binding.roomAmount.setText(amount);
    }
}
