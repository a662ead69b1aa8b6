/*
 * Parses a support web socket JSON payload into a reply at construction. When handled, it forwards
 * the reply only if the preferences report no current player. In that case it posts a
 * support-reply event, flags the message as sent from the app side, reposts the reply itself, and
 * then shows a purple snackbar prefixed with the app name.
 */
package ag.app.android.Handler.Support;

import ag.app.android.Control.Preferences;
import ag.app.android.Event.SupportMessageReply;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Layout.CustomSnackbarMessage;
import ag.app.android.Model.WebSocket.SupportWebSocketMessage;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * A handler for Messages received from the Support Web Socket
 */
public final class SupportHandler implements Handler {

    //<editor-fold desc="Public Fields">
    public final SupportWebSocketMessage reply;
    public final Context context;
    public final Preferences preferences;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public SupportHandler(String json, Context context, Preferences preferences) {
        // Parsing happens in the constructor, so malformed JSON fails here rather than in
        // handleMessage.
        reply = new Gson().fromJson(json, SupportWebSocketMessage.class);
        this.context = context;
        this.preferences = preferences;
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @Override
    public final void handleMessage() {
        // If a current player is set, no event is posted at all.
        if (preferences.getCurrentPlayer() == null) {
            EventBus.getDefault().post(new SupportMessageReply(true));
            // The flag is set before the reply is posted, so every subscriber sees the message
            // already marked.
            reply.getMessage().setSentFromAeroguest(true);
            EventBus.getDefault().post(reply);

            // For example, with an app name "App" and comment "Done", the snackbar text becomes
            // "App: Done".
            String content = String.format("%s: %s",
                    Utils.getString(context, R.string.common_appName),
                    reply.getMessage().getCommentText());

            EventBus.getDefault().post(new CustomSnackbarMessage(content,
                    R.drawable.ic_messaging_icon_thin,
                    R.color.AG_Purple,
                    R.color.AG_PureWhite));
        }
    }
    //</editor-fold>
}
