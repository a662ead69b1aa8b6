// Stand-in for the Facebook SDK's on-device model manager (SDK and its downloaded models not available here): no model is loaded, so no prediction is made.
package com.facebook.appevents.ml;

public final class ModelManager {
    public enum Task { MTML_INTEGRITY_DETECT }

    private ModelManager() {
    }

    /** The model's labels for each input row; null while the task's model is not loaded. */
    public static String[] predict(Task task, float[][] dense, String[] texts) {
        return null;
    }
}
