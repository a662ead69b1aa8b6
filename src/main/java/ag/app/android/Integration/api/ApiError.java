/*
 * Exception that carries an HTTP status in code plus a message. Code stays -1 when no status
 * applies, such as for transport failures.
 */
package ag.app.android.Integration.api;

public class ApiError extends Exception {

    public int code = -1;

    /**
     * The Integer is unboxed, so a null code throws NullPointerException.
     */
    public ApiError(Integer code, String message) {
        super(message);
        this.code = code;
    }

    public ApiError(String message) {
        super(message);
    }

    public ApiError() {

    }

    public static ApiError error(int code, String message) {
        return new ApiError(code, message);
    }
}
