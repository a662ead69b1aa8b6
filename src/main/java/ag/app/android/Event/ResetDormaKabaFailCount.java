package ag.app.android.Event;

/**
 * The key screen closed: the DormaKaba unlock attempts count from zero again.
 */
public class ResetDormaKabaFailCount {
}
