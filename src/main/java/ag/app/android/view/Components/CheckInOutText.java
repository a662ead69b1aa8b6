package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The start and end of a stay (or of a locker rental), each as a label over its date and time.
 */
public class CheckInOutText extends LinearLayout {
    private final TextView startLabel;
    private final TextView startText;
    private final TextView endLabel;
    private final TextView endText;

    public CheckInOutText(Context context) {
        this(context, null);
    }

    public CheckInOutText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LinearLayout start = column(context);
        LinearLayout end = column(context);
        startLabel = text(context, start);
        startText = text(context, start);
        endLabel = text(context, end);
        endText = text(context, end);
        setBookingState();
    }

    private LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return column;
    }

    private static TextView text(Context context, LinearLayout column) {
        TextView textView = new TextView(context);
        column.addView(textView);
        return textView;
    }

    /** Labels for a hotel stay: check-in and check-out. */
    public void setBookingState() {
        startLabel.setText(Utils.getString(getContext(), R.string.bookings_checkInLabel));
        endLabel.setText(Utils.getString(getContext(), R.string.bookings_checkOutLabel));
    }

    /** Labels for a rental: start and end. */
    public void setRentState() {
        startLabel.setText(Utils.getString(getContext(), R.string.bookings_rentStart));
        endLabel.setText(Utils.getString(getContext(), R.string.bookings_rentEnd));
    }

    public void setupBooking(String startDate, String startTime, String endDate, String endTime) {
        startText.setText(join(startDate, startTime));
        endText.setText(join(endDate, endTime));
    }

    public void setupLocker(String startDate, String startTime, String endDate, String endTime) {
        setupBooking(startDate, startTime, endDate, endTime);
    }

    private static String join(String date, String time) {
        if (TextUtils.isBlank(time)) {
            return date == null ? "" : date;
        }
        return (date == null ? "" : date + " ") + time;
    }
}
