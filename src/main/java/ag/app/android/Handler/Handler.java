package ag.app.android.Handler;

/**
 * A message handler: each push notification and web socket message type gets one, built with the
 * message, and handleMessage does the work.
 */
public interface Handler {
    void handleMessage();
}
