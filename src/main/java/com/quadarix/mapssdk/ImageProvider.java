package com.quadarix.mapssdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quadarix.mapssdk.errors.MIError;

/** Fetches images (icons) by URL in the background. */
public class ImageProvider {
    public interface ImageReadyListener {
        void onImageReady(Bitmap bitmap, MIError error);
    }

    public void loadImageAsync(String url, ImageReadyListener listener) {
        TaskRunner.runInBackground(() -> {
            byte[] data = url.isEmpty() ? null : HttpClient.getBytes(new ApiRequest.Builder(url).build());
            Bitmap bitmap = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
            listener.onImageReady(bitmap, bitmap != null ? null : new MIError(1015, "Image could not be loaded"));
        });
    }
}
