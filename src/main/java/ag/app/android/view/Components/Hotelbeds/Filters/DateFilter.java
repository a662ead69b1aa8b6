/*
 * Compound view that shows a check-in to check-out date range as one line of text. The
 * two-argument constructor inflates the layout, gets the font provider from the application
 * component, finds the text views and applies fonts. setDate keeps both dates and writes them as a
 * formatted range. The three-argument constructor only calls super, so it inflates nothing and
 * leaves the text views unset.
 */
package ag.app.android.view.Components.Hotelbeds.Filters;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Date;

import javax.inject.Inject;

/**
 * Component to display the checkins and checkouts selected selected in a hotelbeds filter list
 */
public class DateFilter extends LinearLayout {


    /**
     * The listener field holds an implementation, but nothing in this class calls it.
     */
    public interface DateFilterListener {
        void onCheckInOutDatesChanged(Date checkInDate, Date checkOutDate);
    }
    @Inject public FontProvider fontProvider;
    public DateFilterListener listener;

    public TextView checkInText;
    public TextView checkInDateTextView;
    public Date checkInDate;
    public Date checkOutDate;

    /**
     * Does no inflation or view lookup, so checkInText and checkInDateTextView stay null.
     */
    public DateFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DateFilter(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {
            FragmentActivity activity = (FragmentActivity) context;
        } catch (Exception e) {
        }

        // attachToRoot is true, so the inflated children are added to this layout.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hotelbeds_date_filter, this, true);

        // In the layout editor it returns after inflating, before the application-component cast
        // and the font setup.
        if (isInEditMode()) {
            return;
        }

        // The field is marked for injection but is filled here by hand from the application
        // component.
        fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

        checkInText = findViewById(R.id.check_in_filter_date_text);

        checkInDateTextView = findViewById(R.id.check_in_filter_date);

        fontProvider.setPoppinsRegular(checkInText);

        fontProvider.setFont(checkInText, "Poppins-Regular");
        fontProvider.setFont(checkInDateTextView, "Poppins-Regular");
    }

    public Date getCheckInDate() {
        return checkInDate;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    /**
     * Both dates must be non-null; if either is null, neither field nor the text changes.
     */
    public void setDate(Date checkInDate, Date checkOutDate) {
        if (checkInDate != null && checkOutDate != null) {
            this.checkInDate = checkInDate;
            this.checkOutDate = checkOutDate;

            // The "%s %s %s" format puts a spaced dash between the two "dd MMM" dates. For
            // example, "05 Mar" and "09 Mar" become "05 Mar - 09 Mar".
            String outputString = String.format("%s %s %s", DateUtils.formatDate(checkInDate, "dd MMM"), "-", DateUtils.formatDate(checkOutDate, "dd MMM"));
            checkInDateTextView.setText(outputString);
        }
    }
}
