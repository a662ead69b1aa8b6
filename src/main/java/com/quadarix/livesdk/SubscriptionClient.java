package com.quadarix.livesdk;

import org.eclipse.paho.client.mqttv3.MqttException;

/** A client that subscribes to live data topics. */
public abstract class SubscriptionClient {
    public abstract void connect(boolean cleanSession) throws MqttException;

    public abstract void disconnect() throws MqttException;

    public abstract boolean isConnected();

    public abstract boolean hasClient();

    public abstract void subscribeTopic(MPLiveTopic topic) throws MqttException;

    public abstract void unsubscribeTopic(MPLiveTopic topic) throws MqttException;

    public abstract SubscriptionClientListener getSubscriptionListener();

    public abstract void setSubscriptionListener(SubscriptionClientListener listener);
}
