/*
 * Provider that creates a new DoorUnlockCounter on each get; InstanceHolder keeps one shared
 * factory.
 */
package ag.app.android.Control.KeyChain;

import javax.inject.Provider;

public final class DoorUnlockCounter_Factory implements Provider {

    @Override
    public Object get() {
        return new DoorUnlockCounter();
    }

    public static final class InstanceHolder {
        public static final DoorUnlockCounter_Factory INSTANCE = new DoorUnlockCounter_Factory();
    }

}
