/*
 * A shared Runnable whose run method does nothing.
 */
package ag.app.android.Handler.DeepLink;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override // java.lang.Runnable
    public final void run() {
    }
}
