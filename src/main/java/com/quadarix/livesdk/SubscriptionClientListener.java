package com.quadarix.livesdk;

import com.quadarix.mapssdk.errors.MIError;

public interface SubscriptionClientListener {
    void onSubscriptionClientStateChanged(SubscriptionClientState state);

    void onLiveUpdateReceived(LiveTopic topic, LiveUpdate update);

    void onTopicSubscribed(MPLiveTopic topic);

    void onTopicSubscribeError(MIError error, MPLiveTopic topic);

    void onTopicUnsubscribed(MPLiveTopic topic);

    void onTopicUnsubscribeError(MIError error, MPLiveTopic topic);

    void onError(MIError error);
}
