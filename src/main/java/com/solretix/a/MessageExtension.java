/*
 * Holds one message extension (name, id, data and a criticality flag), filled from a JSON object
 * or left empty, plus static validators that check a string's length against a limit. Each
 * validator mixes the static counters flowSeed and flowCounter with bitwise arithmetic and writes
 * the result back. The parity of the mixed value then decides whether the call continues, returns
 * or throws. Because the counters are plain static fields shared by all callers and threads, a
 * call's outcome depends on every earlier call that touched them.
 */
package com.solretix.a;

import java.io.Serializable;

import org.json.JSONObject;

public final class MessageExtension implements Serializable {
    // Counters that drive the opaque branch checks in the validators below.
    public static int flowCounter = 0;
    /**
     * Each update reduces these modulo 128, and Java's % keeps the dividend's sign, so negative
     * intermediates leave them anywhere from -127 to 127.
     */
    public static int flowSeed = 1;
    public String data;
    public String id;
    public boolean criticalityIndicator;
    public String name;

    /**
     * optString turns missing keys into empty strings, and a missing criticalityIndicator defaults
     * to true, so an empty JSON object gives a critical extension with all strings empty.
     */
    public MessageExtension(JSONObject json) {
        this.name = json.optString("name");
        this.id = json.optString("id");
        this.criticalityIndicator = json.optBoolean("criticalityIndicator", true);
        this.data = json.optString("data");
    }

    /**
     * Leaves every field at its Java default: null strings and criticalityIndicator false, unlike
     * the JSON constructor's default of true.
     */
    public MessageExtension() {}

    /**
     * Accepts an empty string and sends strings longer than 1.2 times limit to the rejecting
     * branch. For limit 10, a 13-character string is rejected. str must be non-null because
     * str.equals is called on it.
     */
    public static boolean isWithinLengthMargin(String str, int limit) {
        int seed = flowSeed;
        // With the initial seed of 1 this gives 56 - (-3) - 1 = 58, which is even, so a first call
        // passes the check below.
        int next = (seed ^ 0x39) - ~((seed & 0x39) << 1) - 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            str.equals("");
            throw null;
        }
        if (str.equals("")) {
            int counter = flowCounter;
            flowSeed = ((counter ^ 0x5d) + ((counter & 0x5d) << 1)) % 128;
            return true;
        }
        // The bound is computed in double: limit 7 gives 8.4, so up to 8 characters pass.
        if (str.length() > limit * 1.2) {
            int counter = flowCounter;
            int common = counter & 0x15;
            int sum = ((counter | 0x15) & ~common) - ~(common << 1) - 1;
            flowSeed = sum % 128;
            if (sum % 2 != 0) {
                return false;
            }
            throw null;
        }
        int counter = flowCounter;
        int sum = (counter ^ 0x38) + ((counter & 0x38) << 1);
        int decremented = (sum & ~0) + (sum | 0xffffffff);
        flowSeed = decremented % 128;
        // On this path the returned value is the parity of decremented, not a length comparison.
        boolean result = decremented % 2 != 0;
        int check = ((counter ^ 0x51 | counter & 0x51) << 1) - (~counter & 0x51 | counter & ~0x51);
        flowSeed = check % 128;
        if (check % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * Accepts an empty string or one whose length equals limit exactly, provided each parity check
     * lands on the returning side.
     */
    public static boolean isEmptyOrExactLength(String str, int limit) {
        int seed = flowSeed;
        int doubled = (seed ^ 0x41 | seed & 0x41) << 1;
        int negated = -(~seed & 0x41 | seed & ~0x41);
        int next = (doubled & negated) + (negated | doubled);
        flowCounter = next % 128;
        if (str.equals("")) {
            int counter = flowCounter;
            int xored = counter & ~0x63 | ~counter & 0x63;
            int carry = (counter & 0x63) << 1;
            flowSeed = (((xored | carry) << 1) - (carry ^ xored)) % 128;
            return true;
        }
        int current = flowSeed;
        int common = current & 0x3b;
        int merged = -(-(current ^ 0x3b | common));
        int mixed = ((common | merged) << 1) - (merged ^ common);
        flowCounter = mixed % 128;
        int length = str.length();
        if (mixed % 2 != 0) {
            // Deliberately throws ArithmeticException on this path.
            int trap = 57 / 0;
        }
        // Reached only for a non-empty string when mixed is even; any length other than limit
        // leads to false or an exception.
        if (length != limit) {
            int sum = flowSeed + 109 - 1;
            int check = ~sum + ((sum & ~0) << 1);
            flowCounter = check % 128;
            if (check % 2 == 0) {
                return false;
            }
            throw null;
        }
        int last = flowSeed;
        int shared = last & 0x33;
        int combined = -(-(last | 0x33));
        int total = (shared ^ combined) + ((combined & shared) << 1);
        flowCounter = total % 128;
        if (total % 2 == 0) {
            return true;
        }
        throw null;
    }

    /**
     * Accepts empty strings, then scales limit by 1.2 in a direction chosen by counter parity. For
     * limit 100 the bound is about 83.3 when mixed is even and 120 when it is odd, so the same
     * string can pass on one call and fail on the next.
     */
    public static boolean isWithinLengthLimit(String str, int limit) {
        int seed = flowSeed;
        int common = seed & 0xb;
        int next = ((seed ^ 0xb | common) << 1) - ~-((seed | 0xb) & ~common) - 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            str.equals("");
            throw null;
        }
        if (str.equals("")) {
            int current = flowSeed;
            // The second assignment overwrites the first, so only current + 93 is kept.
            flowCounter = (current + 3) % 128;
            flowCounter = (current + 95 - 1 - 0 - 1) % 128;
            return true;
        }
        if (str.equals("")) {
            int current = flowSeed;
            int xored = current ^ 0x4d;
            int doubled = (current & 0x4d | xored) << 1;
            int negated = -xored;
            flowCounter = (((doubled | negated) << 1) - (doubled ^ negated)) % 128;
            return false;
        }
        int counter = flowCounter;
        int shared = counter & 0x75;
        int merged = counter ^ 0x75 | shared;
        int mixed = ((shared | merged) << 1) - (merged ^ shared);
        flowSeed = mixed % 128;
        boolean withinLimit;
        if (mixed % 2 == 0) {
            withinLimit = str.length() <= limit / 1.2;
        } else {
            withinLimit = str.length() <= limit * 1.2;
        }
        if (withinLimit) {
            int latest = flowCounter;
            int doubledLatest = (latest | 0x33) << 1;
            int negatedLatest = -(latest ^ 0x33);
            int sum = (doubledLatest & negatedLatest) + (negatedLatest | doubledLatest);
            int reduced = sum % 128;
            flowSeed = reduced;
            int check = (reduced & 0x25) - ~(reduced | 0x25) - 1;
            flowCounter = check % 128;
            if (check % 2 == 0) {
                return true;
            }
            throw null;
        }
        int latest = flowCounter;
        int overlap = latest & 0x37;
        int doubledLatest = (latest ^ 0x37 | overlap) << 1;
        int negatedLatest = -((latest | 0x37) & ~overlap);
        flowSeed = ((doubledLatest & negatedLatest) + (negatedLatest | doubledLatest)) % 128;
        return false;
    }

    /**
     * Returns true only for strings of exactly 36 characters, and counter parity decides whether
     * that result is returned or an exception is raised. Empty strings get no special case and
     * take the false branch.
     */
    public static boolean hasUuidLength(String str) {
        // Starts from flowCounter, whereas the other validators start from flowSeed.
        int next = flowCounter + 6 - 1;
        flowSeed = next % 128;
        if (str.length() == 36) {
            int seed = flowSeed;
            int sum = ((seed ^ 0x25 | seed & 0x25) << 1) - (~seed & 0x25 | seed & ~0x25);
            int counter = sum % 128;
            flowCounter = counter;
            int shared = counter & 0x45;
            int doubled = (counter ^ 0x45 | shared) << 1;
            int negated = -((counter | 0x45) & ~shared);
            int check = (doubled ^ negated) + ((negated & doubled) << 1);
            flowSeed = check % 128;
            if (check % 2 != 0) {
                return true;
            }
            // Deliberately throws ArithmeticException on this path.
            int trap = 89 / 0;
            return true;
        }
        int seed = flowSeed;
        int sum = ((seed | 0x1c) << 1) - (seed ^ 0x1c);
        int check = ~sum + ((sum & ~0) << 1);
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return false;
        }
        throw null;
    }

    /**
     * Returns true only when the string is non-empty, its length equals limit and all three parity
     * checks fall the right way. With the initial seed of 1, next is 100, which is even, so the
     * first call skips the exception.
     */
    public static boolean isNonEmptyWithExactLength(String str, int limit) {
        int next = flowSeed + 100 - 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            str.equals("");
            // Deliberately throws ArithmeticException on this path.
            int trap = 5 / 0;
        } else if (!str.equals("")) {
            int sum = flowCounter + 69;
            flowSeed = sum % 128;
            int length = str.length();
            if (sum % 2 == 0) {
                // Deliberately throws ArithmeticException on this path.
                int trap = 11 / 0;
            } else if (length == limit) {
                int check = flowSeed + 95 - 1 - 0 - 1;
                flowCounter = check % 128;
                if (check % 2 == 0) {
                    return true;
                }
                throw null;
            }
        }
        // Empty strings and non-matching lengths end here, updating flowCounter before returning
        // false.
        int seed = flowSeed;
        int sum = (seed & 0x7e) + (seed | 0x7e);
        int check = ((sum | 0xffffffff) << 1) - ~sum;
        flowCounter = check % 128;
        return false;
    }
}
