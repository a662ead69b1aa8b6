// Test helper: a push as OneSignal delivers it to the handlers that the app registered.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public final class TestPush {
    private TestPush() {
    }

    /** A notification of the app's broadcast service: its Type and its Content (a JSON text). */
    public static OSNotification notification(String type, String content, String body) throws JSONException {
        JSONObject data = new JSONObject().put("Type", type).put("Content", content);
        JSONObject custom = new JSONObject().put("i", java.util.UUID.randomUUID().toString()).put("a", data);
        return new OSNotification(new JSONObject().put("alert", body).put("custom", custom.toString()));
    }

    /** Arrives while the app is in the foreground. */
    public static void receive(OSNotification notification) {
        OneSignal.notificationWillShowInForegroundHandler.notificationWillShowInForeground(
                new OSNotificationReceivedEvent(null, notification));
    }

    /** The guest taps it. */
    public static void open(OSNotification notification) {
        OneSignal.notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(notification,
                new OSNotificationAction(OSNotificationAction.ActionType.Opened, null)));
    }
}
