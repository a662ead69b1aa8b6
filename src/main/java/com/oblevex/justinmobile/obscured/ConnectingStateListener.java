/*
 * State action whose body only casts the task to LabeledRecord; BleProtocolHandler registers it
 * for IDLE.
 */
package com.oblevex.justinmobile.obscured;

class ConnectingStateListener implements StateAction {
    public ConnectingStateListener() {
    }

    @Override
    public void execute(StatefulTask c) throws Exception {
        LabeledRecord state = (LabeledRecord) c;

    }
}
