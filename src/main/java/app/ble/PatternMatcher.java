package app.ble;

/** Recognises a device by a byte pattern in its advertisement. */
public interface PatternMatcher {
    /** True when the advertisement holds the pattern. */
    boolean find(byte[] scanRecord);

    /** True when both look for the same pattern. */
    boolean sameAs(PatternMatcher other);

    byte[] getPattern();
}
