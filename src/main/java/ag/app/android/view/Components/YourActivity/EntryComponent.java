/*
 * Renders one day of a rewards activity timeline: a date heading, a container of event rows, and a
 * progress circle between an upper and a lower connecting line. The constructor inflates the
 * layout, checks the five child views in order and stores them in binding. Outside layout preview
 * it takes fontProvider and context from the application component. Each addActivity call sets the
 * heading, appends a new ActivityEntry row, fills it for Points rewards, tints the circle and
 * lines, and hides lines at the timeline's ends. It therefore needs a constructor that ran outside
 * preview.
 */
package ag.app.android.view.Components.YourActivity;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.MyRewards.Entry;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.YourActivityComponentBinding;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class EntryComponent extends LinearLayout {

	// === FIELD =======================================================================================================

	@Inject
	public Context context;

	@Inject
	public FontProvider fontProvider;

	public YourActivityComponentBinding binding;

	// === CONSTRUCTOR =================================================================================================

	public EntryComponent(Context context) {
		// Passing null attributes lets both constructors share the inflation and lookups below.
		this(context, null);
	}

	public EntryComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.your_activity_component, this, false);
		addView(view);

		// Id of the first required child view that could not be found
		int missingId = R.id.circle_line;
		View circleLine = ViewBindings.findChildViewById(view, R.id.circle_line);
		if (circleLine != null) {
			missingId = R.id.date;
			TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.date);
			if (date != null) {
				missingId = R.id.events_layout;
				LinearLayout eventsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.events_layout);
				if (eventsLayout != null) {
					missingId = R.id.progress_circle;
					ImageView progressCircle = (ImageView) ViewBindings.findChildViewById(view, R.id.progress_circle);
					if (progressCircle != null) {
						missingId = R.id.top_circle_line;
						View topCircleLine = ViewBindings.findChildViewById(view, R.id.top_circle_line);
						if (topCircleLine != null) {
							// The inflated root must be a ConstraintLayout
							ConstraintLayout root = (ConstraintLayout) view;
							binding = new YourActivityComponentBinding(circleLine, date, eventsLayout, progressCircle, topCircleLine);

							// In layout preview, context and fontProvider are left null, so
							// addActivity cannot be used on such an instance.
							if (isInEditMode()) {
								return;
							}

							AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
							DaggerIApplicationsComponent.IApplicationsComponentImpl component = application.component;
							fontProvider = component.fontProvider.get();
							// This replaces the context field, so rows added later are built with
							// the component's context rather than the view's own.
							this.context = component.providesContextProvider.get();

							fontProvider.setFont(binding.date, "Poppins-Bold");
							return;
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	public final void addActivity(boolean lastIndex, boolean topLine, Entry entry, Reward reward) {
		if (!TextUtils.isBlank(entry.getCreatedDate())) {
			String dateInString = entry.getCreatedDate();

			// Only the leading year-month-day part must match, because parse(String) need not
			// consume the whole string; on a parse failure date stays null and is still passed to
			// formatDate.
			SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
			Date date = null;
			try {
				date = outputFormat.parse(dateInString);
			} catch (ParseException e) {
				Log.e("DateUtils", "", e);
			}

			binding.date.setText(DateUtils.formatDate(date, "EEE, MMM d, yyyy"));
		}

		// Each call appends another row, so repeated calls stack rows under one date heading.
		ActivityEntry activityEntry = new ActivityEntry(context);
		binding.eventsLayout.addView(activityEntry);

		// A blank reward type hides the amount and sets no row text.
		if (TextUtils.isBlank(entry.getRewardType())) {
			activityEntry.getBinding().eventContent.setVisibility(GONE);
		} else {
			// Only the Points case fills the row, and an unknown type name throws
			// IllegalArgumentException from valueOf, which this method does not catch.
			switch (Entry.RewardType.valueOf(entry.getRewardType())) {
				case Points: {
					String programName = reward.getProgramName();
					String text = "";

					// The catch covers an unrecognized bonus name by falling back to the entry's
					// own text, and a blank bonus leaves text empty.
					try {
						if (!TextUtils.isBlank(entry.getBonusPoint())) {
							switch (Entry.BonusPoint.valueOf(entry.getBonusPoint())) {
								case Cancel:
									text = Utils.getString(getContext(), R.string.loyalty_cancel_title);
									break;
								case Pause:
									text = Utils.getString(getContext(), R.string.loyalty_pause_title);
									break;
								case Refer:
									// The Refer, Welcome and Share titles take the program name as
									// a format argument.
									text = Utils.getString(getContext(), R.string.loyalty_refer_title, programName);
									break;
								case Welcome:
									text = Utils.getString(getContext(), R.string.loyalty_welcome_title, programName);
									break;
								case CheckInRoom:
									text = Utils.getString(getContext(), R.string.loyalty_checkInRoom_title);
									break;
								case AdditionalBillItems:
									text = Utils.getString(getContext(), R.string.loyalty_additionalBillItems_title);
									break;
								case Share:
									text = Utils.getString(getContext(), R.string.loyalty_share_title, programName);
									break;
								default:
									text = entry.getText();
									break;

							}
						}
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						text = entry.getText();
					}
					activityEntry.getBinding().eventText.setText(text);

					// Zero counts as positive: an amount of 10 gives the plus string, a space,
					// then 10.
					String pointEntry = entry.getPointAmount() < 0 ?
									String.format("%s %s", context.getString(R.string.common_minus), entry.getPointAmount()) :
									String.format("%s %s", context.getString(R.string.common_plus), entry.getPointAmount());
					activityEntry.getBinding().eventContent.setText(pointEntry);
				}
				break;
			}
		}

		// The font is applied after both texts are set, and both texts are then given the AG_Black
		// color whatever the reward.
		fontProvider.setPoppinsRegular(activityEntry);
		activityEntry.getBinding().eventText.setTextColor(Utils.getColor(
				context,
				R.color.AG_Black
		));
		activityEntry.getBinding().eventContent.setTextColor(Utils.getColor(
				context,
				R.color.AG_Black
		));

		// Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
		// other text, and the same color tints both lines and the circle.
		if (null != reward.getProgramRewardColor()) {
			binding.circleLine.setBackgroundColor(Color.parseColor(reward.getProgramRewardColor()));
			binding.topCircleLine.setBackgroundColor(Color.parseColor(reward.getProgramRewardColor()));
			binding.progressCircle.setColorFilter(Color.parseColor(reward.getProgramRewardColor()));
		}

		// Hiding is never undone here, so a line hidden by one call stays hidden for later calls
		// on this component.
		if (lastIndex) {
			binding.circleLine.setVisibility(GONE);
		}

		// A true topLine hides the upper line, the counterpart of lastIndex hiding the lower one.
		if (topLine) {
			binding.topCircleLine.setVisibility(GONE);
		}
	}


}
