package ag.app.android.view.Grab;

import ag.app.android.view.Hotel.MyBookings.Bookings.BookingAdapter;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the flow to claim a booking. classId 1: target is the trips list's
 * BookingAdapter (its "add a booking" link).
 */
public final class OpenGrabClickListener implements View.OnClickListener {
    public final Object target;
    public final int classId;

    public OpenGrabClickListener(Object target, int classId) {
        this.target = target;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 1) {
            BookingAdapter adapter = (BookingAdapter) target;
            adapter.context.startActivity(new Intent(adapter.context, GrabActivity.class));
        }
    }
}
