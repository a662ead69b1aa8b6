package androidx.core.provider;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Answers the app's font requests from the fonts shipped with the app: the query
 * "name=Poppins&weight=700" loads assets/fonts/Poppins-Bold.ttf.
 */
public final class FontRequestWorker {

    private static final String TAG = "FontRequestWorker";

    private FontRequestWorker() {
    }

    /**
     * Loads the font on the executor and hands it to the callback. A font the app does not ship
     * is logged and reaches no callback.
     */
    public static void requestFontAsync(final Context context, final FontRequest request, int style,
            Executor executor, final CallbackWithHandler callback) {
        executor.execute(() -> {
            String path = "fonts/" + fileName(request.getQuery()) + ".ttf";
            Typeface typeface;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException e) {
                Log.w(TAG, "No font for " + request + " (" + path + ")", e);
                return;
            }
            callback.onTypefaceResult(typeface);
        });
    }

    /** "name=Poppins&weight=500&italic=0.0" gives "Poppins-Medium"; no weight counts as 400. */
    static String fileName(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String weight = params.get("weight");
        String style;
        switch (weight == null ? "400" : weight) {
            case "300": style = "Light"; break;
            case "500": style = "Medium"; break;
            case "600": style = "SemiBold"; break;
            case "700": style = "Bold"; break;
            default: style = "Regular"; break;
        }
        if ("1.0".equals(params.get("italic"))) {
            style = style.equals("Regular") ? "Italic" : style + "Italic";
        }
        return params.get("name") + "-" + style;
    }
}
