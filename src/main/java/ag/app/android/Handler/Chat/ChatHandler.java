package ag.app.android.Handler.Chat;

import ag.app.android.Handler.Handler;
import ag.app.android.Model.WebSocket.ChatMessage;
import ag.app.android.Model.WebSocket.ChatWebsocketMessage;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * A handler for booking chat messages received from the Web Socket
 */
public final class ChatHandler implements Handler {

    //<editor-fold desc="Public Fields">
    public final ChatMessage chatMessage;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public ChatHandler(String json) {
        chatMessage = new Gson().fromJson(json, ChatWebsocketMessage.class).getMessage();
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @Override
    public final void handleMessage() {
        if (chatMessage != null) {
            EventBus.getDefault().post(chatMessage);
        }
    }
    //</editor-fold>
}
