package com.solravex.tesalocklibrary;

import android.content.Context;

import com.bratevio.bluetoothlowenergy.tasks.ActionConnectToDevice;
import com.bratevio.bluetoothlowenergy.tasks.ActionDisconnect;
import com.bratevio.bluetoothlowenergy.tasks.BluetoothAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a lock: connects, sends the site's encrypted open command and reads the answer, then
 * disconnects. The answer is looked up in the response table by its first byte (the lock's
 * status code).
 */
class ApiTask extends LockBluetoothTask {

    /** The lock's answers: status byte, what it means for the open, and the message shown. */
    public static final List<LockOpenResponse> responses = new ArrayList<>();

    static {
        responses.add(new LockOpenResponse(new byte[]{0x00}, LockOpenStatus.OPEN_OK, LockOpenResponse.LockMessage.OPENED));
        responses.add(new LockOpenResponse(new byte[]{0x01}, LockOpenStatus.OPEN_FAILED, LockOpenResponse.LockMessage.REJECTED_PERMISSION_LACK));
        responses.add(new LockOpenResponse(new byte[]{0x02}, LockOpenStatus.OPEN_FAILED, LockOpenResponse.LockMessage.REJECTED_EXPIRED_KEY));
        responses.add(new LockOpenResponse(new byte[]{0x03}, LockOpenStatus.OPEN_FAILED, LockOpenResponse.LockMessage.REJECTED_OUT_OF_SCHEDULE));
        responses.add(new LockOpenResponse(new byte[]{0x04}, LockOpenStatus.POWER_FAIL, LockOpenResponse.LockMessage.REJECTED_VERY_LOW_BATTERY));
        responses.add(new LockOpenResponse(new byte[]{0x05}, LockOpenStatus.OPEN_FAILED, LockOpenResponse.LockMessage.ERROR_BUSY));
    }

    public final LockInfo lockInfo;
    public LockOpenResponse response;

    public ApiTask(Context context, TesaLockDevice driver, LockInfo lockInfo) {
        super(context, driver);
        this.lockInfo = lockInfo;
    }

    @Override
    public List<BluetoothAction> createActions(TesaLockDevice lock) {
        ArrayList<BluetoothAction> actions = new ArrayList<>();
        actions.add(new ActionConnectToDevice(context, lock.device, 12000));
        LockOpenAction open = new LockOpenAction(lock, lockInfo);
        open.listener = new LockOpenAction.LockOpenListener() {
            @Override
            public void onResult(LockOpenResponse result) {
                response = result;
            }
        };
        actions.add(open);
        actions.add(new ActionDisconnect(lock.device));
        return actions;
    }

    /** The lock's answer; TIMED_OUT when none came. */
    @Override
    public Object getResult() {
        return response != null ? response
                : new LockOpenResponse(new byte[0], LockOpenStatus.TIMED_OUT, LockOpenResponse.LockMessage.UNKNOWN_RESPONSE);
    }
}
