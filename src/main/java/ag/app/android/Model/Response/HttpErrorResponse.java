/*
 * Carries one number from an HTTP error reply, a timeout in seconds, which stays 0 when built with
 * the no-argument constructor.
 */
package ag.app.android.Model.Response;

import java.io.Serializable;

public class HttpErrorResponse implements Serializable {

    private int TimeOutSeconds;

    public HttpErrorResponse() {
    }

    public HttpErrorResponse(int timeOutSeconds) {
        TimeOutSeconds = timeOutSeconds;
    }

    public int getTimeOutSeconds() {
        return TimeOutSeconds;
    }

    public void setTimeOutSeconds(int timeOutSeconds) {
        TimeOutSeconds = timeOutSeconds;
    }
}
