/*
 * Bound service that keeps a payment websocket. Its listener sends the stored id once the socket
 * opens. Each text message is parsed into a PaymentWebSocketResponse and posted on the default
 * EventBus. The listener closes the socket on binary messages, on failure and when the peer starts
 * closing. The client, socket, id and connected flag are public fields set outside this class; the
 * listener only reads id and clears connected on failure.
 */
package ag.app.android.Service;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Model.WebSocket.Payment.PaymentWebSocketResponse;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class
PaymentWebSocketService
extends Service {

    /*
     * Injected Services
     * */
    @Inject
    public AGLogger logger;

    public final PaymentWebSocketServiceBinder invitationCodeBinder = new PaymentWebSocketServiceBinder();

    public OkHttpClient client;
    public RealWebSocket ws;

    /**
     * Only reset to false here, in onFailure; nothing in this class sets it to true.
     */
    public boolean connected = false;

    /**
     * Sent as the first and only outgoing frame once the socket opens.
     */
    public String id;

    @Override
    public IBinder onBind(Intent intent) {
        return invitationCodeBinder;
    }

    // Web Socket Listener
    @SuppressWarnings("EmptyMethod")
    public final class PaymentWebSocketListener extends WebSocketListener {

        @Override
        public void onMessage(WebSocket webSocket, String text) {

            Log.i("wstest-mesg", text);

            // Malformed JSON makes fromJson throw out of onMessage; an empty message yields null
            // and is skipped.
            PaymentWebSocketResponse paymentWebSocketResponse = new Gson().fromJson(text, PaymentWebSocketResponse.class);
            if (paymentWebSocketResponse!=null) {
                //notify the subscribers accordingly
                EventBus.getDefault().post(paymentWebSocketResponse);
            }

        }


        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // A binary frame ends the connection with normal-closure code 1000.
            logger.logE("Ws onMessage failed");
            Log.i("wstest-closing", "ByteString received");

            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {

            // A Throwable's message can be null, hence the fallback text.
            if (t.getMessage() != null) {
                logger.logE("Websocket failed " + t.getMessage());
                Log.i("wstest-fail", t.getMessage());
            } else {
                logger.logE("Websocket failed unknown reason");
                Log.i("wstest-fail", "unknown reason");
            }

            // response is null when the failure happened without an HTTP response, such as a
            // dropped connection.
            if (response != null) {
                Log.d("wstest", "Response: " + response.message());
                logger.logE("Websocket failed " + response.message());
            }

            webSocket.close(1000, null);
            connected = false;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.i("wstest-open", "WebSocketResponseResponse open with id " + id);

            webSocket.send(id);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Log.i("wstest-closing", "Connection closed" + reason);

            // Replies to the peer's close with code 1000 to finish the closing handshake.
            webSocket.close(1000, null);
        }
    }


    /**
     * Empty binder: a client that binds gets no access to the service instance through it.
     */
    public final class PaymentWebSocketServiceBinder extends Binder {

    }
}
