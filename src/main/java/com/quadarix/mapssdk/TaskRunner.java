package com.quadarix.mapssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's work on the main thread, on its one location thread, or in the background. */
final class TaskRunner {
    private static volatile Thread locationThread;
    private static final ExecutorService locationExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "QuadaRixLocationService");
        locationThread = t;
        return t;
    });
    private static final ExecutorService background = Executors.newCachedThreadPool();
    private static Handler mainHandler;

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnMainThread() {
        return isMainThread();
    }

    public static boolean isOnLocationThread() {
        return Thread.currentThread() == locationThread;
    }

    public static void runOnLocationThread(Runnable task) {
        if (isOnLocationThread()) {
            task.run();
        } else {
            locationExecutor.execute(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            mainHandler().post(task);
        }
    }

    public static void postToMainThread(Runnable task) {
        mainHandler().post(task);
    }

    public static void runInBackground(Runnable task) {
        background.execute(task);
    }
}
