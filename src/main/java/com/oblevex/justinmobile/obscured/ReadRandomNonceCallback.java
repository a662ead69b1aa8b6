/*
 * Action for READ_RANDOM_NONCE: it does no Bluetooth work and only posts writeRandomSigned for the
 * same profile record.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.obscured.BleStateMachine.ConnectionEvent;

class ReadRandomNonceCallback implements StateAction {

    public ReadRandomNonceCallback() {
    }

    @Override
    public final void execute(StatefulTask task) throws Exception {
        ProfileRecord record = (ProfileRecord) task;
        record.postEvent(ConnectionEvent.writeRandomSigned);
    }
}
