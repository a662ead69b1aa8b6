/*
 * Wraps an OpenCallback so that each open result is passed on through the scanner's notifyResult,
 * which clears its connecting flag. The time since startTime is then added to every nearby lock's
 * timestamp.
 */
package com.solravex.tesalocklibrary;

import java.util.Date;

class TimedResultCallback implements LockScanner.OpenCallback {

    public final LockScanner.OpenCallback callback;
    public final long startTime;
    public final LockScanner connector;

    public TimedResultCallback(LockScanner connector,LockScanner.OpenCallback callback, long startTime) {
        this.connector = connector;
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public final void onResult(String deviceName, TESALockLib.RESULT resultCode, LockOpenResponse.LockMessage lockMessage) {
        // Both branches do the same thing: forward the result, then add the elapsed milliseconds
        // to totalElapsed.
        if(resultCode == TESALockLib.RESULT.COMPLETED) {
            this.connector.notifyResult(callback, resultCode, deviceName, lockMessage);
            this.connector.totalElapsed =  this.connector.totalElapsed + (new Date().getTime() - startTime);

        }else{
            this.connector.notifyResult(callback, resultCode, deviceName, lockMessage);
            this.connector.totalElapsed =  this.connector.totalElapsed + (new Date().getTime() - startTime);
        }
        // Shifts the last-seen times by the time spent connecting so nearby locks do not expire meanwhile.
        synchronized (this.connector.nearbyLocks){
            for(int i=0;i<this.connector.nearbyLocks.size();i++){
                // For example, if opening took 1500 ms, a lock whose connectedAt was 1800 ms in
                // the past now looks 300 ms old, so the 2000 ms pruning keeps it.
                this.connector.nearbyLocks.get(i).connectedAt = new Date(this.connector.nearbyLocks.get(i).connectedAt.getTime()+this.connector.totalElapsed);
            }
            this.connector.totalElapsed = 0;
        }
    }


}
