package ag.app.android.Event;

/**
 * A booking has reached the user: the trips list reloads.
 */
public class BookingReceivedMessage {
}
