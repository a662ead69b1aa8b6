// Part of the stand-in for the Cardinal 3-D Secure SDK (see Cardinal): told when a session is set up.
package com.solretix.cardinalmobilesdk.services;

public interface CardinalInitService {
    void onSetupCompleted(String consumerSessionId);
}
