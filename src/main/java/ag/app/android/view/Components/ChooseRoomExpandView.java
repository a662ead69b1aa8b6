/*
 * Inflates a clickable section header (a title and an arrow image) into itself, checks that both
 * children exist and wraps them with the inflated root in a binding. Outside the layout editor it
 * then sets the Poppins font, flips an expanded flag on each tap of the inflated root, and
 * attaches a 400 ms layout transition for children that appear. The setters change the title text
 * and store a listener, and all of them reach views through the binding, so they depend on the
 * constructor having finished.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ChooseRoomExpandViewBinding;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

public class ChooseRoomExpandView extends LinearLayout {

    @Inject
    public FontProvider fontProvider;

    /**
     * Assigned only by setOnClickListener(ExpandViewListener).
     */
    public ExpandViewListener mExpandViewListener;
    /**
     * Starts false and is inverted on every tap of the inflated root, so an even number of taps
     * leaves it false.
     */
    public boolean isExpanded = false;
    public final ChooseRoomExpandViewBinding binding;

    public ChooseRoomExpandView(Context context) {
        // Delegates with null attributes so both constructors share the inflation and binding
        // code.
        this(context, null);
    }

    public ChooseRoomExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // layout root rather than this wrapper, which is why it can be cast to LinearLayout below.
        View view = inflater.inflate(R.layout.choose_room_expand_view, this, false);
        addView(view);

        // Look up every required child view; the id of the first missing one is reported below
        int id = R.id.room_expand_expand_arrow;
        missingId: {
            ImageView roomExpandExpandArrow = ViewBindings.findChildViewById(view, id);
            if (roomExpandExpandArrow == null) {
                break missingId;
            }
            id = R.id.room_expand_section_title;
            TextView roomExpandSectionTitle = ViewBindings.findChildViewById(view, id);
            if (roomExpandSectionTitle == null) {
                break missingId;
            }
            LinearLayout chooseRoomExpandViewLayout = (LinearLayout) view;

            binding = new ChooseRoomExpandViewBinding(roomExpandExpandArrow, roomExpandSectionTitle,
                    chooseRoomExpandViewLayout);
            // The layout editor has no application component, so the font, click and transition
            // setup is skipped there and only the binding is kept.
            if (isInEditMode()) {
                return;
            }
            fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

            fontProvider.setFont(roomExpandSectionTitle, "Poppins-Regular");
            fontProvider.setFont(chooseRoomExpandViewLayout, "Poppins-Regular");

            // The listener is set on the inflated child, not on this view, so taps are handled
            // wherever that child covers the area.
            chooseRoomExpandViewLayout.setOnClickListener(v -> isExpanded = !isExpanded);

            // A null target is allowed because LayoutTransition sets each appearing child as the
            // animator's target; the overshoot interpolator runs over the 400 ms duration set
            // below.
            Animator appearingAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    (Object) null, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1f));
            appearingAnimator.setInterpolator(new OvershootInterpolator());
            LayoutTransition transition = new LayoutTransition();
            transition.setAnimator(LayoutTransition.APPEARING, appearingAnimator);
            transition.setDuration(400);
            chooseRoomExpandViewLayout.setLayoutTransition(transition);
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only through a break above, where id still holds the first child that was not
        // found, e.g. room_expand_section_title if the arrow exists but the title does not.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the listener for when the user clicks
     * on the expand view layout
     * @param expandViewListener - The listener
     */
    public void setOnClickListener(ExpandViewListener expandViewListener) {
        // This overloads rather than overrides View.setOnClickListener because it takes an
        // ExpandViewListener; taps still only toggle isExpanded.
        mExpandViewListener = expandViewListener;
    }

    /**
     * Sets the heading text of the view.
     * @param headingText - The string of text
     */
    public void setSectionTitle(String headingText) {
        binding.roomExpandSectionTitle.setText(headingText);
    }

    public interface ExpandViewListener {}
}
