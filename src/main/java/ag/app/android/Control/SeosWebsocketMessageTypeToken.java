/*
 * Captures the SeosWebsocketMessage type for Gson through getType().
 */
package ag.app.android.Control;

import ag.app.android.Model.WebSocket.SeosWebsocketMessage;

import com.google.gson.reflect.TypeToken;

public final class SeosWebsocketMessageTypeToken extends TypeToken<SeosWebsocketMessage> {}
