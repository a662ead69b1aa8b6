package ag.app.android.Integration.api;

/**
 * Booking api V3. The presenters that hold it make no calls on it.
 */
public interface V3BookingApi {
}
