/*
 * Builds one row of an activity list. The constructor that takes only a context inflates the
 * activity_entry layout into this view and confirms that its two text views exist. It then wraps
 * them in binding and, outside layout preview, sets both to Poppins-Regular through the
 * application's font provider. The constructor that takes attributes only calls super, so binding
 * and fontProvider stay null when the view is created from XML.
 */
package ag.app.android.view.Components.YourActivity;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ActivityEntryBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

public class ActivityEntry extends ConstraintLayout {

	// === FIELD =======================================================================================================
	@Inject
	public FontProvider fontProvider;
	public ActivityEntryBinding binding;

	// === CONSTRUCTOR =================================================================================================
	public ActivityEntry(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActivityEntry(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the parent but without attaching gives the root layout params
		// from this ConstraintLayout, and addView then makes that root the only child.
		View view = inflater.inflate(R.layout.activity_entry, this, false);
		addView(view);

		// Id of the first required child view that could not be found
		int missingId = R.id.event_content;
		TextView eventContent = (TextView) ViewBindings.findChildViewById(view, R.id.event_content);
		if (eventContent != null) {
			missingId = R.id.event_text;
			TextView eventText = (TextView) ViewBindings.findChildViewById(view, R.id.event_text);
			if (eventText != null) {
				// The inflated root must be a ConstraintLayout
				ConstraintLayout root = (ConstraintLayout) view;
				binding = new ActivityEntryBinding(eventContent, eventText);

				// Layout preview stops here, before the cast to the app's application class.
				if (isInEditMode()) {
					return;
				}

				AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
				// The provider comes from the application component rather than from field
				// injection.
				fontProvider = application.component.fontProvider.get();

				fontProvider.setFont(binding.eventContent, "Poppins-Regular");
				fontProvider.setFont(binding.eventText, "Poppins-Regular");
				return;
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	public ActivityEntryBinding getBinding() {
		return binding;
	}

}
