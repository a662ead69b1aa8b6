package ag.app.android.Integration.api;

/**
 * Guest api V2. The presenters that hold it make no calls on it.
 */
public interface V2GuestApi {
}
