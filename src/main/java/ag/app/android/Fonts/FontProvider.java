/*
 * Applies downloadable typefaces to text views and caches each loaded Typeface by its full font
 * name. The setFont overloads and the setPoppins shortcuts check that cache first. On a miss,
 * getRequest turns a name such as Poppins-Bold into a provider query, and FontRequestWorker loads
 * it on a lazily started background handler. The callback stores the result and applies it to the
 * requesting view, so later calls for that name are served from the cache.
 */
package ag.app.android.Fonts;

import ag.app.android.Utils.TextUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.provider.CallbackWithHandler;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontRequestWorker;
import androidx.core.provider.RequestExecutor$HandlerExecutor;

import com.adyen.checkout.mbway.TypefaceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 *
 * Helper class for handling downloadable fonts.
 *
 */
@Singleton
public final class FontProvider {

    /**
     * Set by injection or by the factory. Every cache miss calls getApplicationContext on it, so
     * it must be set before any font is requested.
     */
    @Inject
    public Context context;
    /**
     * Font names requested through the downloadable font provider.
     */
    public static final String[] FONTS = {
        "Poppins-Bold",
        "Poppins-Medium",
        "Poppins-Regular"
    };
    /**
     * Keyed by the exact name given to setFont, such as Poppins-Bold. Entries are added only from
     * request callbacks and are never removed here.
     */
    public final HashMap<String, Typeface> fonts = new HashMap<>();

    public Handler handler;

    @Inject
    public FontProvider() {
    }

    /**
     * Turn a view into its children and return them.
     *
     * @param  views The view group to traverse through
     * @return Any children views found
     */
    public static List<View> getAllChildren(View views) {

        // A view that is not a group comes back as a one-element list holding itself.
        if (!(views instanceof ViewGroup)) {
            List<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(views);
            return viewArrayList;
        }

        List<View> result = new ArrayList<>();

        ViewGroup viewGroup = (ViewGroup) views;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {

            View child = viewGroup.getChildAt(i);

            List<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(views);
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    public Handler getHandler() {
        // The first call starts a HandlerThread named fonts. Its looper backs the single handler
        // that every later request reuses.
        if(handler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    /**
     * Loads fontName without checking the cache, stores the result, and applies it to editText
     * when one is given. A null editText still fills the cache.
     */
    public void requestFont(final String fontName, final EditText editText) {

        Log.d("FontProvider", "editText requestFont: " + fontName);
        FontRequest request = getRequest(fontName);
        TypefaceCallback callback = new TypefaceCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                Log.d("FontProvider", " editText, font loaded for  " + fontName + " -> " + typeface);
                fonts.put(fontName, typeface);
                if(editText != null){
                    editText.setTypeface(typeface);
                }

            }
        };
        Handler fontHandler = getHandler();
        CallbackWithHandler callbackWithHandler = new CallbackWithHandler(callback);
        RequestExecutor$HandlerExecutor executor = new RequestExecutor$HandlerExecutor(fontHandler);
        FontRequestWorker.requestFontAsync(context.getApplicationContext(), request, 0, executor, callbackWithHandler);

    }

    /**
     * Worked example: Poppins-Bold splits into Poppins and Bold, Bold maps to 700, and the name
     * has no italic, so isItalic is 0.0. The result is
     * name=Poppins&weight=700&italic=0.0&besteffort=true.
     */
    public FontRequest getRequest(final String fontName) {
        Map<String, Integer> availableWeights = new HashMap<>();
        availableWeights.put("Light", 300);
        availableWeights.put("Regular", 400);
        availableWeights.put("Medium", 500);
        availableWeights.put("SemiBold", 600);


        availableWeights.put("Bold", 700);
        StringBuilder query;

        String name = fontName.split("-")[0];

        Integer weight = null;
        // Only the text after the first hyphen is looked up. A name with no hyphen, or a suffix
        // missing from the map, leaves weight null and drops the weight parameter.
        if(fontName.split("-").length>1 ) {
            String w = fontName.split("-")[1];
            weight = availableWeights.get(w);
        }

        final Float isItalic;
        // The check is case-insensitive anywhere in the name, so Poppins-BoldItalic gives
        // italic=1.0. Its suffix BoldItalic is not in the map, so weight is omitted.
        boolean contain = fontName.toLowerCase().contains("italic");
        if(contain) {
            isItalic = 1F;
        }else{
            isItalic = 0F;
        }

        final Boolean isBestEffort;
        isBestEffort = Boolean.TRUE;

        // If we have a style for the font, use the style in downloads.  If we don't, omit that part of the query.
        if (weight != null || isItalic != null || isBestEffort != null) {
            query = new StringBuilder("name=").append(name);
            if (weight != null) {
                query.append("&weight=").append(weight);
            }
            if (isItalic != null) {
                query.append("&italic=").append(isItalic);
            }
            if (isBestEffort != null) {
                query.append("&besteffort=").append(isBestEffort);
            }
            name = query.toString();
        }
        return new FontRequest(name) ;
    }

    /**
     * Applies the font to a single TextView or to every TextView found under a ViewGroup; other
     * views are ignored. Calls go to the TextView overload, so EditText descendants take that path
     * too.
     */
    public void setFont(View view, String fontName) {
        if (view instanceof ViewGroup) {
            for (View v : getAllChildren((ViewGroup) view)) {
                if(v instanceof TextView){
                    setFont((TextView) v, fontName);
                }
            }
        } else if (view instanceof TextView) {
            setFont((TextView) view, fontName);
        }
    }

    public void setPoppinsBold(View view) {
        setFont(view, "Poppins-Bold");
    }

    public void setPoppinsMedium(TextView textView) {
        setFont(textView, "Poppins-Medium");
    }

    /**
     * The overload is chosen by static type. An EditText reference reaches the EditText overload,
     * but the same object typed as a TextView or View goes through the TextView path.
     */
    public void setPoppinsRegular(EditText editText) {
        setFont(editText, "Poppins-Regular");
    }

    public void setPoppinsRegular(TextView textView) {
        setFont(textView, "Poppins-Regular");
    }

    public void setPoppinsRegular(View view) {
        setFont(view, "Poppins-Regular");
    }


    /**
     * Change the typeface of a view.
     *
     * @param textView The view to set the new typeface on
     * @param fontName The name of the font to apply
     */
    public void setFont(TextView textView, String fontName) {
        // A blank name returns at once and leaves the current typeface in place.
        if (TextUtils.isBlank(fontName)) {
            return;
        }
        // The padding flag is written back at the end. On a cache miss the typeface arrives later
        // in the callback, after this restore has already run.
        boolean includeFontPadding = textView.getIncludeFontPadding();
        // Each miss sends its own request until a callback has stored the name, so early repeated
        // calls can load the same font more than once.
        if(fonts.get(fontName)!=null) {
            textView.setTypeface(fonts.get(fontName));
        }else {
            FontRequest request = getRequest(fontName);
            TypefaceCallback callback = new TypefaceCallback() {
                @Override
                public void onTypefaceRetrieved(Typeface typeface) {
                    Log.d("FontProvider", " font loaded for  " + fontName + " -> " + typeface);
                    fonts.put(fontName, typeface);
                    if(textView != null){
                        textView.setTypeface(typeface);
                    }

                }
            };
            Handler fontHandler = getHandler();
            CallbackWithHandler callbackWithHandler = new CallbackWithHandler(callback);
            RequestExecutor$HandlerExecutor executor = new RequestExecutor$HandlerExecutor(fontHandler);
            FontRequestWorker.requestFontAsync(context.getApplicationContext(), request, 0, executor, callbackWithHandler);
        }
        textView.setIncludeFontPadding(includeFontPadding);

    }

    /**
     * Change the typeface of an EditText
     *
     * @param editText The view to change the typeface of
     * @param fontName The font to apply
     */
    public void setFont(EditText editText, String fontName) {
        if (TextUtils.isBlank(fontName)) {
            return;
        }

        // Get the font out of the app font map, if it has already been loaded.
        if(fonts.get(fontName)!=null) {
            editText.setTypeface(fonts.get(fontName));
        }else {
            requestFont(fontName, editText);
        }
    }

}
