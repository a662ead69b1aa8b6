package ag.app.android.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Image helpers for identity documents.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * Decodes the face image of a passport chip. Images in a format the platform decodes (JPEG)
     * give a bitmap; others, such as JPEG 2000, give null.
     */
    public static Bitmap decodeImage(Context context, String mimeType, InputStream inputStream) {
        return BitmapFactory.decodeStream(inputStream);
    }
}
