/*
 * Holds one boolean reporting whether a door was unlocked; a response built with the no-argument
 * constructor reads false until setUnlockedDoor is called.
 */
package ag.app.android.Model.Key.GuestKey;

import java.io.Serializable;

public class GuestKeyUnlockResponse  implements Serializable {

    private boolean UnlockedDoor;

    public GuestKeyUnlockResponse() {
    }

    public GuestKeyUnlockResponse(boolean unlockedDoor) {
        UnlockedDoor = unlockedDoor;
    }

    public boolean isUnlockedDoor() {
        return UnlockedDoor;
    }

    public void setUnlockedDoor(boolean unlockedDoor) {
        UnlockedDoor = unlockedDoor;
    }
}
