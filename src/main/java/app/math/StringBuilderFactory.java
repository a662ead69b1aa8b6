/*
 * Returns a new StringBuilder already holding raw.
 */
package app.math;

public final class StringBuilderFactory {
    public static StringBuilder create(final String raw) {
        return new StringBuilder().append(raw);
    }
}
