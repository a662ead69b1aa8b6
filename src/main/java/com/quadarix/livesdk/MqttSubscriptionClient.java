/*
 * Keeps one MQTT connection over TLS to the live broker and turns incoming messages into
 * LiveUpdate objects for a SubscriptionClientListener. connect creates the MqttAsyncClient and its
 * callback on first use, then blocks until the connect attempt completes. subscribeTopic connects
 * first when needed, but unsubscribeTopic expects the client to exist already. State changes,
 * received updates and errors all go to the single listener field, which can be replaced or null
 * at any time, so every listener call is null-checked. Paho delivers these callbacks on its own
 * threads.
 */
package com.quadarix.livesdk;

import android.os.Build;

import com.google.gson.Gson;
import com.quadarix.mapssdk.errors.MIError;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttSubscriptionClient extends SubscriptionClient {

    private final String protocol = "mqtt";
    private final int qos = 1; // AT_LEAST_ONCE
    /**
     * Generated once per instance, so every reconnect uses the same id; this lets a session
     * started with cleanSession false keep its subscriptions at the broker.
     */
    private final String clientId = MqttAsyncClient.generateClientId();

    /**
     * Keeps in-flight QoS 1 state in memory only, so it is lost when the process ends.
     */
    private MemoryPersistence persistence;
    private MqttAsyncClient client;
    private SubscriptionClientListener listener;

    public MqttSubscriptionClient() {
        persistence = new MemoryPersistence();
    }

    /**
     * Connect to the subscription client and provide connect options
     *
     * @param cleanSession tells the broker to remove all subscriptions for this client
     * @throws MqttException MqttExceptions thrown by the MQTT Protocol stack
     */
    @Override
    public void connect(final boolean cleanSession) throws MqttException {

        // The client and its callback are created once, and later connects reuse them, so the
        // message handler is never registered twice.
        if (client == null) {
            client = new MqttAsyncClient("ssl://liveapi.example:8883", clientId, persistence);
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    if (listener != null)
                        listener.onError(new MIError(6000, "Lost connection to server"));
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    try {
                        // Decodes the payload bytes with the platform default charset.
                        String payload = new String(message.getPayload());
                        LiveTopic liveTopic = new LiveTopic(topic);
                        // Every payload is first parsed as a LiveUpdate. For the "ciscodna"
                        // dataset it is parsed again as a CiscoDNAEntry and wrapped, and that
                        // replaces the first result.
                        LiveUpdate liveUpdate = new Gson().fromJson(payload, LiveUpdate.class);

                        // Hackish check to transform CiscoDNA data to a normal LiveUpdate object
                        if (liveTopic.getDataset().equals("ciscodna")) {
                            CiscoDNAEntry entry = new Gson().fromJson(payload, CiscoDNAEntry.class);
                            liveUpdate = new LiveUpdate(entry);
                        }

                        if (listener != null)
                            listener.onLiveUpdateReceived(liveTopic, liveUpdate);
                    } catch (Exception e) {
                        // Any failure in parsing the topic or payload is printed and the message
                        // is dropped, so the listener gets nothing and the exception stays inside
                        // this handler.
                        e.printStackTrace();
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
        }

        //Establish connection to client
        MqttConnectOptions connectOptions = new MqttConnectOptions();

        if(Build.VERSION.SDK_INT <= 21) {
            connectOptions.setSocketFactory(createSocketFactory());
            connectOptions.setSSLHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        }

        connectOptions.setCleanSession(cleanSession);
        // Paho reconnects on its own after a lost connection, with at most 2000 ms between
        // attempts, reusing these options.
        connectOptions.setMaxReconnectDelay(2000);
        connectOptions.setAutomaticReconnect(true);
        // Allows up to 10 unacknowledged QoS 1 messages at once.
        connectOptions.setMaxInflight(10);

        if (listener != null)
            listener.onSubscriptionClientStateChanged(SubscriptionClientState.CONNECTING);

        IMqttToken mqttToken = client.connect(connectOptions, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                if (listener != null)
                    listener.onSubscriptionClientStateChanged(SubscriptionClientState.CONNECTED);
            }
            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (listener != null)
                    listener.onSubscriptionClientStateChanged(SubscriptionClientState.DISCONNECTED);

                if (listener != null)
                    listener.onError(new MIError(6001, "Failed to disconnect to server"));
            }
        });

        // Blocks the caller until the connect attempt ends. On failure waitForCompletion throws
        // MqttException in addition to the listener's DISCONNECTED and error callbacks, so a
        // caller on the UI thread is blocked for the whole attempt.
        mqttToken.waitForCompletion();
    }

    /**
     * Disconnect from the subscription client and close connection
     *
     * @throws MqttException MqttExceptions thrown by the MQTT Protocol stack
     */
    @Override
    public void disconnect() throws MqttException {
        // Does nothing when no client exists or it is not connected, so no state events are sent
        // in that case.
        if (isConnected())
        {
            if (listener != null)
                listener.onSubscriptionClientStateChanged(SubscriptionClientState.DISCONNECTING);

            // The 1 ms quiesce timeout gives outstanding work almost no time to finish before the
            // connection closes.
            IMqttToken mqttToken = client.disconnect(1L, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (listener != null)
                        listener.onSubscriptionClientStateChanged(SubscriptionClientState.DISCONNECTED);
                }
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (listener != null)
                        listener.onError(new MIError(6001, "Failed to disconnect to server"));
                }
            });
            // Blocks the caller until the disconnect completes or fails.
            mqttToken.waitForCompletion();
        }
    }

    @Override
    public boolean isConnected() {
        if (client == null)
            return false;
        else
            return client.isConnected();
    }

    @Override
    public boolean hasClient() {
        // Stays true after the first connect even when the connection is down, because client is
        // never cleared.
        return client != null;
    }

    /**
     * Subscribe to a topic
     *
     * @param topic of the subscription
     * @throws MqttException MqttExceptions thrown by the MQTT Protocol stack
     */
    @Override
    public void subscribeTopic(final MPLiveTopic topic) throws MqttException  {
        // Ensure connection
        if (!isConnected()) {
            // Passes cleanSession false so the broker keeps earlier subscriptions. Because connect
            // blocks and throws on failure, the subscribe call below runs only after a successful
            // connect.
            connect( false);
        }

        // The subscribe is asynchronous, and its result reaches the listener as onTopicSubscribed
        // or as error 6002.
        client.subscribe(topic.topicString(), qos, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                if (listener != null)
                    listener.onTopicSubscribed(topic);
            }
            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (listener != null)
                    listener.onTopicSubscribeError(new MIError(6002,
                            String.format("Unable to subscribe to topic '%s'", topic.topicString())), topic);
            }
        });
    }

    /**
     * Unsubscribe from a topic
     *
     * @param topic of the unsubscription
     * @throws MqttException MqttExceptions thrown by the MQTT Protocol stack
     */
    @Override
    public void unsubscribeTopic(final MPLiveTopic topic) throws MqttException {

        // Needs an earlier connect, because client is null until then, and it does not reconnect
        // first.
        client.unsubscribe(topic.topicString(), null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                if (listener != null)
                    listener.onTopicUnsubscribed(topic);
            }
            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (listener != null)
                    listener.onTopicUnsubscribeError(new MIError(6003,
                            String.format("Unable to unsubscribe to topic '%s'", topic.topicString())), topic);
            }
        });
    }

    /**
     * Passing null key and trust managers makes the SSLContext use the platform defaults. Any
     * setup exception is rethrown unchecked, which aborts connect.
     */
    private SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new java.security.SecureRandom());

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public SubscriptionClientListener getSubscriptionListener() {
            return this.listener;
    }

    @Override
    public void setSubscriptionListener(SubscriptionClientListener subscriptionListener) {
            // The callbacks read this field each time they fire, so a replacement listener takes
            // effect immediately and a null one silences all events.
            this.listener = subscriptionListener;
    }

}
