/*
 * Counts door unlocks within a sliding 40-second window, using a min-heap of millisecond
 * timestamps.
 */
package ag.app.android.Control.KeyChain;

import android.util.Log;

import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DoorUnlockCounter {

    public PriorityQueue<Long> counterQueue;

    @Inject
    public DoorUnlockCounter() {

    }

    /**
     * getDoorUnlockCount must run before the first insert, because it creates the queue.
     */
    public void insertTimeStampCount(long mCounter) {
        counterQueue.add(mCounter);
    }

    /**
     * Prunes expired timestamps before counting, so the result covers only the last 40 seconds.
     */
    public int getDoorUnlockCount() {
        if (counterQueue == null || counterQueue.isEmpty()) {
            counterQueue = new PriorityQueue<>();
        } else {
            long currentTime = System.currentTimeMillis();

            // Drop timestamps older than 40 seconds
            while (counterQueue != null && !counterQueue.isEmpty() && (currentTime - counterQueue.peek()) > 40000) {
                long droppedItem = counterQueue.remove();
                Log.d("roomkeytest", "dropping item: " + droppedItem);
            }
        }

        return counterQueue.size();
    }

    /**
     * Reports seconds until the newest timestamp leaves the window. For example, if it was added
     * 10 s ago, the result is 40000 − 10000 = 30000 ms, or 30 s. It does not prune expired
     * entries.
     */
    public long getSecondsFromFirstCount() {
        if (counterQueue == null || counterQueue.isEmpty()) {
            return 0;
        }

        Long[] roomKeys = counterQueue.toArray(new Long[0]);

        Long highestCount = 0L;
        for (Long roomKey : roomKeys) {
            if (roomKey > highestCount) {
                highestCount = roomKey;
            }
        }

        long difference = highestCount - (System.currentTimeMillis() - 40000);
        return TimeUnit.MILLISECONDS.toSeconds(difference);
    }
}
