package com.solravex.tesalocklibrary;

import java.util.HashMap;

/**
 * Class that maps the file transfer states to the update progress states.
 */

class UpdateProgressAdapter
        implements BluetoothTaskLockUpdate.OnFileTransferProgressChange {

    public TesaLockUpdateLib.OnUpdateProgressChangedListener listener;

    @Override
    public void onStateChange(BluetoothTaskLockUpdate.OnFileTransferProgressChange.State newState) {
        if (listener != null) {
            HashMap<BluetoothTaskLockUpdate.OnFileTransferProgressChange.State, TesaLockUpdateLib.OnUpdateProgressChangedListener.State> states = StateMapper.stateMap;
            if (states.containsKey(newState)) {
                TesaLockUpdateLib.OnUpdateProgressChangedListener.State mappedState = states.get(newState);
            }
        }
    }

    @Override
    public void onBootLoaderProgressChange() {

    }

    @Override
    public void onStackProgressChange() {

    }

    @Override
    public void onAppProgressChange() {

    }

    @Override
    public void onLockNameRead() {

    }
}
