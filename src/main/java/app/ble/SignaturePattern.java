/*
 * Matches a byte signature against length-prefixed records in a byte array, where each record
 * begins with its own length byte. find compares the pattern starting at record boundaries and
 * treats an optional span of candidate bytes as wildcards. equals weighs pattern, offset and
 * length, while sameAs weighs only the pattern bytes.
 */
package app.ble;

import java.util.Arrays;

public final class SignaturePattern implements PatternMatcher {

    public final byte[] pattern;
    public final byte offset;
    public final byte length;

    /**
     * With length 0 no position is masked, so every pattern byte must match.
     */
    public SignaturePattern(final byte[] signature) {
        pattern = signature;
        length = 0;
        offset = 0;
    }

    /**
     * Candidate bytes at indexes 18 to 17 + length are not compared; e.g. length 16 masks indexes
     * 18 through 33.
     */
    public SignaturePattern(final byte[] signature, final byte length) {
        pattern = signature;
        offset = 18;
        this.length = length;
    }

    @Override
    public boolean find(final byte[] source) {
        boolean headFound = false;
        int next;
        // A record with length byte L at i is followed by the next record at i + L + 1. Comparing
        // begins once a next record's length byte equals pattern[0]. E.g. source {2, x, x, 3, a,
        // b, c} with pattern {3, a, b, c} sets headFound at i = 0 and matches at i = 3.
        for (int i = 0; i < source.length; i = next + 1) {
            if (headFound) {
                if (source.length < 1 + i + pattern[0]) return false;
                final byte[] candidate = Arrays.copyOfRange(source, i, i + pattern.length);
                int iteration = 0;
                for (; iteration < candidate.length; iteration++) {
                    if ((offset <= iteration && iteration < offset + length)
                            || candidate[iteration] == pattern[iteration]) ;
                    else break;
                }
                if (iteration == candidate.length) return true;
                // After a mismatch headFound stays true, so the following record is compared as
                // well.
                final int key = source[i] & 0xFF;
                next = i + key;
            } else {
                next = i + (source[i] & 0xFF);
                final int nextKeyIndex = next + 1;
                headFound = nextKeyIndex < source.length && source[nextKeyIndex] == pattern[0];
            }
        }
        return false;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SignaturePattern)) return false;
        final SignaturePattern that = (SignaturePattern) obj;
        if (!Arrays.equals(that.pattern, this.pattern)) return false;
        if (this.length != that.length) return false;
        return this.offset == that.offset;
    }

    @Override
    public boolean sameAs(final PatternMatcher other) {
        // Guard clauses
        if (this.getPattern() == null && other.getPattern() != null) return false;
        if (other.getPattern() == null && this.getPattern() != null) return false;
        if (other.getPattern() == null && this.getPattern() == null) return true;
        // null can't have length
        if (this.getPattern() == null) return false;

        if (other.getPattern().length != this.getPattern().length) return false;
        for (int i = 0; i < this.getPattern().length; i++)
            if (this.getPattern()[i] != other.getPattern()[i]) return false;
        return true;
    }

    @Override
    public byte[] getPattern() {
        return pattern;
    }

}
