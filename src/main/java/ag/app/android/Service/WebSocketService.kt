/*
 * Keeps one OkHttp WebSocket to the user endpoint open for a bound client and passes server pushes
 * to message handlers. A client binds and calls WebSocketBinder.getService(), which wires
 * preferences, logger, Gson and the OkHttp client, and then calls startService(), which snapshots
 * the current user's credentials and opens the socket. The order matters, because startService
 * needs the client that getService builds. When the socket opens, the listener sends an
 * authentication frame. Each text message is acknowledged with its MessageId and then dispatched
 * by type, while binary frames, server closes and failures all close the socket. onClosed
 * reconnects only when restartConnection is set.
 */
package ag.app.android.Service

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Handler.Chat.ChatHandler
import ag.app.android.Handler.Handler
import ag.app.android.Handler.Key.DormaKaba.DormaKabaEndpointCreatedHandler
import ag.app.android.Handler.Key.DormaKaba.DormaKabaKeyCreatedHandler
import ag.app.android.Handler.Key.KeyInfoVideoHandler
import ag.app.android.Handler.Key.Salto.SaltoKeyCreatedHandler
import ag.app.android.Handler.Key.Seos.SeosCredentialStatusHandler
import ag.app.android.Handler.Key.Seos.SeosEndpointStatusHandler
import ag.app.android.Handler.Key.Seos.SeosInvitationHandler
import ag.app.android.Handler.Key.onity.OnityEndpointCreatedHandler
import ag.app.android.Handler.Key.onity.OnityKeyCreatedHandler
import ag.app.android.Handler.Request.RequestHandler
import ag.app.android.Handler.Snap.SnapCheckInHandler
import ag.app.android.Handler.Support.SupportHandler
import ag.app.android.Injection.DatabaseModule
import ag.app.android.Integration.api.HostSelectionInterceptor
import ag.app.android.Model.User.User
import ag.app.android.Model.WebSocket.WebSocketResponse
import ag.app.android.Utils.TextUtils

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.google.android.gms.internal.cloudmessaging.zzc
import com.google.gson.Gson

import java.net.Proxy
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.internal.ws.RealWebSocket

import okio.ByteString

import org.json.JSONException
import org.json.JSONObject

open class WebSocketService : Service() {

    /**
     * Built in WebSocketBinder.getService(), and must exist before startService runs.
     */
    private lateinit var client: OkHttpClient
    private var webSocketResponse: WebSocketResponse? = null
    private var ws: RealWebSocket? = null
    @Inject lateinit var logger: AGLogger
    @Inject lateinit var preferences: Preferences
    /**
     * The same binder instance is returned by every onBind call.
     */
    private val invitationCodeBinder = WebSocketBinder()
    private var gson: Gson? = null

    /**
     * Set true in onOpen and cleared in onFailure and onClosed.
     */
    private var connected = false
    /**
     * When true, onClosed reconnects once and then clears the flag.
     */
    private var restartConnection = false

    //User info
    private var token: String? = null
    private var userId: String? = null
    private var phoneNumber: String? = null
    private var devId: String? = null
    private var thirdPartyId: String? = null

    /**
     * Copies the user id, phone number, third-party id (facebookId if non-null, else linkedInId),
     * token and device id into fields that every outgoing frame reuses. With no user, the user
     * fields become null. Any previous socket is closed with normal code 1000 before its reference
     * is replaced by the new one.
     */
    fun startService() {
        val user: User? = preferences.getCurrentUser()
        var phoneNumber: String? = null
        var idUser: String? = null
        var thirdpartyId: String? = null
        if (user != null) {
            phoneNumber = user.phoneNumber
            idUser = user.userId
            thirdpartyId = if (user.facebookId != null) {
                user.facebookId
            } else {
                user.linkedInId
            }
        }
        val token: String? = preferences.getToken()
        val devId: String? = preferences.getDevId()
        this.token = token
        this.userId = idUser
        this.phoneNumber = phoneNumber
        this.devId = devId
        this.thirdPartyId = thirdpartyId
        logger.logI("Connecting to websocket")
        Log.i("wstest", "Connecting to websocket")
        val request: Request = Request.Builder()
                .url("wss://api.service.example/UserWs")
                .build()
        val listener: WebSocketListener = WebSocketListener()
        ws?.close(1000, null)
        // newWebSocket connects asynchronously, and the outcome arrives later through the
        // listener's callbacks on OkHttp threads.
        ws = client.newWebSocket(request, listener) as RealWebSocket
        client.dispatcher.executorService
    }

    override fun onBind(intent: Intent?): IBinder? {
        return invitationCodeBinder
    }

    override fun onDestroy() {
        ws?.close(1000, null)
        super.onDestroy()
    }

    // HTTP client
     inner class WebSocketBinder : Binder(){
        /**
         * Does setup on each call, replacing preferences, logger, Gson, the response holder and
         * the OkHttp client, then returns the enclosing service.
         */
        fun getService(): WebSocketService? {
            val component = (application as AeroGuestApplication).component
            preferences = component.preferences()
            logger = component.providesLoggerProvider.get()
            gson = Gson()
            webSocketResponse = WebSocketResponse()
            // In OkHttp a timeout of 0 means no limit, so a long-idle socket is not dropped for
            // read inactivity and liveness depends on the pings.
            client = OkHttpClient.Builder()
                    .readTimeout(0, TimeUnit.SECONDS)
                    .connectTimeout(0, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .addInterceptor(HostSelectionInterceptor())
                    .pingInterval(3, TimeUnit.MINUTES) // Makes sure we keep the TCP connection alive
                    .build()
            return this@WebSocketService
        }

         }

    //webSocket Listener for life or dead cycle of websocketResponse
    private inner class WebSocketListener : okhttp3.WebSocketListener() {
        /**
         * Authenticates as soon as the socket opens, using the credentials that startService
         * stored.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connected = true
            logger.logI("Socket opened sending auth data")
            Log.i("wstest-open", "WebSocketResponseResponse open")
            val auth = JSONObject()
            try {
                auth.put("UserId", userId)
                auth.put("Token", token)
                auth.put("PhoneNumber", phoneNumber)
                auth.put("DeviceId", devId)
                auth.put("ThirdPartyId", thirdPartyId)
                // Type is Support when no token or no current user is stored, and Authenticate
                // otherwise. This check reads preferences afresh, while the field values come from
                // the startService snapshot.
                if (TextUtils.isBlank(preferences.token) || preferences.currentUser == null) {
                    auth.put("Type", "Support")
                } else {
                    auth.put("Type", "Authenticate")
                }
                auth.put("Context", "AG.User")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val s = auth.toString()
            (webSocket as RealWebSocket).send(s)
            // The token is left out of the log
            Log.i("wstest", JSONObject(s).apply { remove("Token") }.toString())
        }

        /**
         * Acknowledges every parsed text frame before dispatching it, using the same credentials
         * as the auth frame plus the frame's MessageId.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            Log.i("wstest-mesg", text)
            webSocketResponse = gson!!.fromJson(text, WebSocketResponse::class.java)
            val messageId = webSocketResponse!!.messageId
            val ack = JSONObject()
            try {
                ack.put("UserId", userId)
                ack.put("Token", token)
                ack.put("PhoneNumber", phoneNumber)
                ack.put("DeviceId", devId)
                ack.put("MessageId", messageId)
                ack.put("Type", "ACK")
                ack.put("Context", "AG.User")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val s1: String = ack.toString()
            webSocket.send(s1)
            // The token is left out of the log
            Log.i("wstest", JSONObject(s1).apply { remove("Token") }.toString())

            /**
             * Switch to redirect desired handler.
             */
            val application = this@WebSocketService.application as AeroGuestApplication
            // Several types share a handler class: three request events go to RequestHandler and
            // two booking-message events go to ChatHandler. Unknown types get no handler, so they
            // are only acknowledged. Each handler receives the raw text rather than the parsed
            // response.
            val handler: Handler? = when (webSocketResponse!!.type) {
                "BookingClaimed" -> DatabaseModule()
                "SeosEndpointStatusChanged" -> SeosEndpointStatusHandler(text, application)
                "SeosCredentialStatusChanged" -> SeosCredentialStatusHandler(text, application)
                "DormaKabaKeyCreated" -> DormaKabaKeyCreatedHandler(text, application)
                "RequestCreated", "RequestMessageReplyed", "RequestMessageSent" -> RequestHandler(text)
                "OnityEndpointCreated" -> OnityEndpointCreatedHandler(text, application)
                "BookingShared" -> zzc()
                "SupportMessageReply" -> SupportHandler(text, application.applicationContext, preferences)
                "SendKeyInfoVideo" -> KeyInfoVideoHandler(text, application)
                "SeosInvitationRequested" -> SeosInvitationHandler(text, application)
                "SnapToJourneyLinked" -> SnapCheckInHandler(text, application)
                "SaltoKeyCreated" -> SaltoKeyCreatedHandler(text, application)
                "DormaKabaEndpointCreated" -> DormaKabaEndpointCreatedHandler(text, application)
                "OnityKeyCreated" -> OnityKeyCreatedHandler(text, application)
                "BookingMessageActivitySent", "BookingMessageActivityReplySent" -> ChatHandler(text)
                else -> null
            }
            if (handler != null) {
                handler.handleMessage()
            }
        }

        /**
         * Binary frames get no handling here: they are logged as an error and the socket is closed
         * normally.
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            logger.logE("Ws onMessage failed")
            Log.i("wstest-closing", "ByteString received")
            webSocket.close(1000, null)
        }

        /**
         * Replies to the server's close with code 1000, which completes the close handshake so
         * that onClosed follows.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Log.i("wstest-closing", "Connection closed$reason")
            webSocket.close(1000, null)
        }

        /**
         * Logs the failure and any HTTP response message, then marks the socket disconnected.
         * OkHttp does not call onClosed after onFailure, so restartConnection is not checked on
         * this path.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (t.message != null) {
                logger.logE("Websocket failed " + t.message)
                Log.i("wstest-fail", t.message)
            } else {
                logger.logE("Websocket failed unknown reason")
                Log.i("wstest-fail", "unknown reason")
            }
            if (response != null) {
                Log.d("wstest", "Response: " + response.message)
                logger.logE("Websocket failed " + response.message)
            }
            connected = false
            webSocket.close(1000, null)
        }

        /**
         * When restartConnection is set, opens a new socket through startService and then resets
         * the flag, so one close leads to at most one reconnect.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connected = false
            if (restartConnection) {
                startService()
                restartConnection = false
            }
        }

    }

}
