package ag.app.android.Handler.Snap;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.SnapCheckInWebSocketReceived;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Snap.SnapWebSocketMessage;

import com.google.gson.Gson;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * A handler for WebSocket messages of the snap check in
 */
public final class SnapCheckInHandler implements Handler {
    
    //<editor-fold desc="Public Fields">
    public final SnapWebSocketMessage webSocketMessage;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public SnapCheckInHandler(String json, AeroGuestApplication application) {
        // Fails fast with NullPointerException when the application component is not built yet,
        // before any parsing.
        Objects.requireNonNull(application.component);
        // Parsed once here, so malformed JSON throws during construction rather than in
        // handleMessage.
        webSocketMessage = new Gson().fromJson(json, SnapWebSocketMessage.class);
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @Override
    public final void handleMessage() {
        EventBus.getDefault().post(new SnapCheckInWebSocketReceived(webSocketMessage.getMessage()));
    }
    //</editor-fold>
}
