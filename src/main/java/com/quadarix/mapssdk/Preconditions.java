/*
 * Runtime guards for arguments, threads and SDK initialization that throw only while
 * dbglog.isDeveloperMode() is true. Outside developer mode the boolean checks return false and the
 * thread checks return silently, so callers must branch on the returned value rather than rely on
 * an exception. Both initialization checks need QuadaRix.instance non-null and
 * QuadaRix.isInitialized() true.
 */
package com.quadarix.mapssdk;

import com.quadarix.mapssdk.errors.QuadaRixException;

final class Preconditions {
    public static boolean checkArgument(boolean shouldBeTrue, Object errorMessage) {
        if (dbglog.isDeveloperMode() && !shouldBeTrue) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return shouldBeTrue;
    }

    public static void checkOnLocationThread() {
        if (dbglog.isDeveloperMode() && !TaskRunner.isOnLocationThread()) {
            throw new IllegalStateException("Not on the SDK Location Service thread: " + ThreadInfo.describeCurrentThread());
        }
    }

    public static boolean checkInitialized() {
        if (QuadaRix.instance != null && QuadaRix.isInitialized())
            return true;

        if (dbglog.isDeveloperMode())
            throw new QuadaRixException(dbglog.GENERAL_TAG + " -  QuadaRix SDK hasn't been initialized");

        return false;
    }

    public static void checkOnMainThread() {
        if (dbglog.isDeveloperMode() && !TaskRunner.isOnMainThread()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }

    /**
     * Never throws in any mode; the listener is invoked without a null check, so callers must pass
     * a non-null one.
     */
    public static boolean checkInitializedOrNotify(OnExceptionListener onExceptionListener) {
        if (QuadaRix.instance != null && QuadaRix.isInitialized())
            return true;
        onExceptionListener.onException();
        return false;
    }

    public interface OnExceptionListener {
        void onException();
    }
}
