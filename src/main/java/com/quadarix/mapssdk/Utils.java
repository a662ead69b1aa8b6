package com.quadarix.mapssdk;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility functions used in the SDK.
 */
public class Utils {

    public enum FitMode {
        CONTAIN,
        COVER,
    }

    /**
     * Convert a QuadaRix server string with a FitMode.
     *
     * @param url    An image url to generate from.
     * @param height The height to build the url with.
     * @param width  The width to build the url with.
     * @param mode   How to fit the image.
     * @return A new url from the provided parameters.
     */
    public static String buildImageUrl(String url, int height, int width, FitMode mode) {
        // Zero sizes pass; only a null url or a negative size returns null.
        if ((url == null) || height < 0 || width < 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();

        // The existing '?' decides the separator: "a.png", 100, 200, COVER gives
        // "a.png?height=100&width=200&fitMode=cover", while "a.png?v=2" gets "&height=..."
        // appended.
        if (url.indexOf('?') < 0) {
            sb.append(url);
            sb.append("?height=").append(height).append("&")
                    .append("width=").append(width);
            switch (mode) {
                case COVER:
                    sb.append("&fitMode=cover");
                    break;
                case CONTAIN:
                    sb.append("&fitMode=contain");
                    break;
                default:
                    break;
            }
            url = sb.toString();
        }
        else if (url.indexOf('?') >= 0) {
            sb.append(url);
            sb.append("&height=").append(height).append("&")
                    .append("width=").append(width);
            switch (mode) {
                case COVER:
                    sb.append("&fitMode=cover");
                    break;
                case CONTAIN:
                    sb.append("&fitMode=contain");
                    break;
                default:
                    break;
            }
            url = sb.toString();
        }
        return url;
    }

    public static String generateId() {
        // nanoTime as upper-case hex, zero-padded to 24 digits: 255 becomes 22 zeros followed by
        // "FF".
        return String.format("%024X", System.nanoTime());
    }

    public static boolean hasQueryParams(String url) {
        // True only when a '?' is followed somewhere by '='; "a.png?" alone gives false.
        String regex = "(.*\\?.*=.*)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    public static boolean isLargeScreen(Context context) {
        // Size classes are ordered, so both LARGE and XLARGE count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String CoordToString(double lat, double lng) {
        // Locale.ROOT forces '.' as the decimal separator, with 8 places: 55.5, 12.25 gives
        // "55.50000000,12.25000000".
        return String.format(Locale.ROOT, "%.8f,%.8f", lat, lng);
    }

    public static String CoordToString(double lat, double lng, int floor) {
        return String.format(Locale.ROOT, "%.8f,%.8f,%d", lat, lng, floor);
    }

    public static boolean isNullOrEmpty(final Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNullOrEmpty(final Map<?, ?> c) {
        return c == null || c.isEmpty();
    }

    public static String CoordToString(double lat, double lng, double elevation) {
        return String.format(Locale.ROOT, "%.8f,%.8f,%.8f", lat, lng, elevation);
    }

    public static String CoordToString(double lat) {
        return String.format(Locale.ROOT,  "%.8f", lat);
    }

    private static int counter = 0;

    /**
     * Counts 1 up to Integer.MAX_VALUE, then restarts at 1.
     */
    public static int nextCounter() {
        if (counter == Integer.MAX_VALUE) {
            counter = 0;
        }
        return ++counter;
    }

    public static <T> T castAs(Class<T> type, Object from) {
        // Null or an object of another type gives null rather than a ClassCastException.
        if (type.isInstance(from)) {
            return type.cast(from);
        }
        return null;
    }


    /**
     * Apply alpha to a color
     *
     * @param color the color to apply the alpha component to.
     * @param alpha the alpha transparency (0 fully transparent, 255 fully opaque).
     * @return a new color with an alpha component.
     */
    public static int withAlpha(int color, int alpha) {
        // Example: color 0x80FF0000 with alpha 0x40 gives 0x40FF0000; the RGB bits are kept.
        if (alpha < 0 || alpha > 0xFF) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Clear the alpha bits
        color = color & 0x00ffffff;
        // Set the alpha bits
        color = color | alpha << 24;
        return color;
    }

    public static <T> List<T> unmodifiableList(List<T> list) {
        // A read-only view; later changes to the backing list still show through.
        return Collections.unmodifiableList(list);
    }

    public static <T> List<T> addIfAbsent(List<T> list, T item) {
        // A null list is returned unchanged; presence is tested with equals.
        if (list != null && !list.contains(item)) {
            list.add(item);
        }
        return list;
    }
}
