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
    /** The text in lower case (null stays null). */
    public static String getLowerCasedString(String text) {
        return text == null ? null : text.toLowerCase(java.util.Locale.ROOT);
    }

    public static String getPriceString(double price) {
        return String.format(java.util.Locale.getDefault(), "%.2f", price);
    }

    /**
     * Formats amounts with two decimals, as getPriceString does, e.g. 102.5 gives "102.50".
     */
    public static java.text.DecimalFormat getDecimalFormatter() {
        return new java.text.DecimalFormat("0.00", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.getDefault()));
    }

    /**
     * Lower case with a capital at the start and after each space, e.g. "NEW YORK" gives
     * "New York". Null stays null.
     */
    public static String toLowerCaseUpperCaseAfterSpace(String text) {
        if (text == null) return null;
        char[] chars = text.toLowerCase(java.util.Locale.getDefault()).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i == 0 || chars[i - 1] == ' ') chars[i] = Character.toUpperCase(chars[i]);
        }
        return new String(chars);
    }

    /**
     * Groups of four characters separated by spaces, e.g. "4111111111111111" gives
     * "4111 1111 1111 1111".
     */
    public static String insertPeriodically(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && i % 4 == 0) builder.append(' ');
            builder.append(text.charAt(i));
        }
        return builder.toString();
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
