package ag.app.android.Handler.OneSignal;

import ag.app.android.Event.SupportMessageReply;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;
import ag.app.android.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The concrete class that processes support message replies from OneSignal
 */
public final class SupportNotificationHandler implements Handler {

    //<editor-fold desc="Public Fields">
    public final Map<String, Object> dictionary;
    public final boolean isAppInFocus;
    public final String body;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public SupportNotificationHandler(boolean isAppInFocus, Map<String, Object> dictionary, String body) {
        this.isAppInFocus = isAppInFocus;
        this.dictionary = dictionary;
        this.body = body;
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @Override
    public final void handleMessage() {
        // Any exception, such as one from a missing TicketID, is printed and swallowed, so the
        // caller never sees a failure.
        try {
            if (isAppInFocus) {
                // Events are posted in order: the reply flag, then the snackbar, then the ticket
                // message. If TicketID is missing, the first two have already gone out.
                EventBus.getDefault().post(new SupportMessageReply(true));
                // The body is shown as received, with no app-name prefix.
                EventBus.getDefault().post(new CustomSnackbarMessage(body,
                        R.drawable.ic_messaging_icon_thin,
                        R.color.AG_Purple,
                        R.color.AG_PureWhite));
                EventBus.getDefault().post(new SupportWebSocketMessage(dictionary.get("TicketID").toString(),
                        null));
            }
            else {
                android.os.Handler handler = new android.os.Handler();

                // Define the code block to be executed
                Runnable runnableCode = () -> {
                    handler.removeCallbacksAndMessages(null);
                };
                // Start the initial runnable task by posting through the handler
                handler.postDelayed(runnableCode, 500L);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    //</editor-fold>
}
