package ag.app.android.Event;

/**
 * A booking shown on the share screen was shared or changed: the screen fetches it again.
 */
public class BookingSharedEvent {
}
