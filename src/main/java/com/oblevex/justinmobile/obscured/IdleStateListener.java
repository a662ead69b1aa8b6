/*
 * State action whose body only casts the task to LabeledRecord; BleProtocolHandler registers it
 * for leaving CONNECTING.
 */
package com.oblevex.justinmobile.obscured;

class IdleStateListener implements StateAction {
    public IdleStateListener() {
    }

    @Override
    public void execute(StatefulTask c) throws Exception {
        LabeledRecord state = (LabeledRecord) c;

    }
}
