package androidx.compose.foundation;

/**
 * Starts a message: a builder holding the given text.
 */
public final class EdgeEffectCompat {

    private EdgeEffectCompat() {
    }

    public static StringBuilder outline1(String text) {
        return new StringBuilder().append(text);
    }
}
