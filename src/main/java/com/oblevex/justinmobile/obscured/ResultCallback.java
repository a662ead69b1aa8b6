/*
 * Action for the PROCESS_OK state: it reports the reader's response to the session callback or
 * turns its status into an error, then tears the run down.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.obscured.BleStateMachine.ConnectionState;
import com.oblevex.justinmobile.sdk.common.OpResult;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

class ResultCallback implements StateAction {
    public final BleKeySession owner;

    public ResultCallback(BleKeySession owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(StatefulTask task) throws Exception {
        ProfileRecord record = (ProfileRecord) task;

        owner.logger.info("AT WRITE RESULT RECEIVED");
        // A status in the ACCEPTED or REJECTED group goes to onResponse. Otherwise 0x05 gives
        // error 402, 0x01 gives 414 and any other value gives 400, each with false as the second
        // argument.
        OpResult.Group status = OpResult.getGroup(record.response.statusCode);

        // Notify the callback
        if (status == OpResult.Group.ACCEPTED || status == OpResult.Group.REJECTED) {
            owner.callback.onResponse(record.response);
        } else if (record.response.statusCode == 0x05){
            owner.callback.onError(new JustinException(402), false);
        } else if (record.response.statusCode == 0x01) {
            owner.callback.onError(new JustinException(414), false);
        } else {
            owner.callback.onError(new JustinException(400), false);
        }

        // Reset
        owner.unregisterReceiverSafely();

        owner.state.setRunning(false);
        // With the profile IDLE, a later failAndReset reports no second error.
        BleKeySession.profile.setState(ConnectionState.IDLE);
        owner.mobileKey = null; // Remove the key, we are done.
    }

}
