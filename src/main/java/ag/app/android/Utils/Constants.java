package ag.app.android.Utils;

/**
 * Names shared between screens.
 */
public final class Constants {
    /** Tag of the photo sheet opened from the support ticket form. */
    public static final String SUPPORT_BOTTOM_SHEET = "SupportBottomSheet";
}
