/*
 * Runs when the machine finishes. failAndReset reports an error only if the profile is not already
 * IDLE, and afterwards the session's key is cleared.
 */
package com.oblevex.justinmobile.obscured;

// StateMachine Callbacks

class ResetOnFinishCallback implements StateAction {
    public final BleKeySession owner;

    public ResetOnFinishCallback(BleKeySession owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(StatefulTask task) throws Exception {
        ProfileRecord record = (ProfileRecord) task;
        BleKeySession.failAndReset(owner);
        owner.mobileKey = null; // Remove the key, we are done.
    }


}
