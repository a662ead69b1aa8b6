package com.quadarix.mapssdk;

final class ThreadInfo {
    public static String describeCurrentThread() {
        Thread t = Thread.currentThread();
        return t.getName() + " (id " + t.getId() + ")";
    }
}
