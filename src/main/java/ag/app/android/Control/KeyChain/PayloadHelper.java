package ag.app.android.Control.KeyChain;

/**
 * Reads the status payload that a Seos lock returns after an opening.
 */
public final class PayloadHelper {

    private PayloadHelper() {
    }

    /**
     * The payload's bytes at [offset, offset + length) as upper-case hex, cut short where the
     * payload ends (empty when the field starts past the end).
     */
    public static String partialResult(byte[] payload, int offset, int length) {
        StringBuilder hex = new StringBuilder();
        for (int i = offset; i < offset + length && i < payload.length; i++) {
            hex.append(String.format("%02X", payload[i] & 0xff));
        }
        return hex.toString();
    }

    /**
     * Why a lock that answered did not unlock, by the code in its status payload; a code with no
     * reason of its own reads as NotApplicable.
     */
    public enum DetailedDidNotUnlockReason {
        NotApplicable(0);

        private final int code;

        DetailedDidNotUnlockReason(int code) {
            this.code = code;
        }

        public static DetailedDidNotUnlockReason fromInt(int code) {
            for (DetailedDidNotUnlockReason reason : values()) {
                if (reason.code == code) {
                    return reason;
                }
            }
            return NotApplicable;
        }
    }
}
