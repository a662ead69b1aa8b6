package ag.app.android.Utils;

import ag.app.android.R;

import android.content.Context;

/**
 * String helpers of the app.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * True for null, empty, or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * An amount with two decimals, e.g. 102.5 gives "102.50".
     */
    public static String getPriceString(double price) {
        return String.format(java.util.Locale.getDefault(), "%.2f", price);
    }

    /**
     * A cooldown in seconds as words, e.g. 90 gives "1 minute 30 seconds".
     */
    public static String getCoolDownTimeString(Context context, int seconds) {
        int minutes = seconds / 60;
        int rest = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (minutes > 0) {
            builder.append(context.getResources().getQuantityString(R.plurals.common_minutes, minutes, minutes));
        }
        if (rest > 0 || minutes == 0) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(context.getResources().getQuantityString(R.plurals.common_seconds, rest, rest));
        }
        return builder.toString();
    }
}
