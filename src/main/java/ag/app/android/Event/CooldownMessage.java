package ag.app.android.Event;

/**
 * Posted on a 429 answer with the seconds to wait.
 */
public class CooldownMessage {
    public final int cooldownTime;

    public CooldownMessage(int cooldownTime) {
        this.cooldownTime = cooldownTime;
    }
}
