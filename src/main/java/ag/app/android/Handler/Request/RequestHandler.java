package ag.app.android.Handler.Request;

import ag.app.android.Handler.Handler;
import ag.app.android.Model.WebSocket.RequestWebMessage;
import ag.app.android.Model.WebSocket.RequestWebSocketMessage;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * A handler for request messages received from the Web Socket: the request screens update from
 * the posted message.
 */
public final class RequestHandler implements Handler {

    //<editor-fold desc="Public Fields">
    public final RequestWebMessage requestWebMessage;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public RequestHandler(String json) {
        requestWebMessage = new Gson().fromJson(json, RequestWebSocketMessage.class).getMessage();
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @Override
    public final void handleMessage() {
        if (requestWebMessage != null) {
            EventBus.getDefault().post(requestWebMessage);
        }
    }
    //</editor-fold>
}
