package androidx.startup;

/**
 * The app's helper under this name: reads a field out of a lock's status payload. It also holds
 * the startup library's string resource id, which InitializationProvider reads here.
 */
public final class R$string {

    public static final int androidx_startup = ag.app.android.R.string.androidx_startup;

    private R$string() {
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
}
