/*
 * Supplies Firebase's version extractor. It casts the target to a Context and returns its target
 * SDK version, and it has two small string helpers.
 */
package ag.app.android.Fonts;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class FontProviderHelper implements LibraryVersionComponent.VersionExtractor {
    public static final FontProviderHelper INSTANCE = new FontProviderHelper();

    /**
     * The exception is joined through string concatenation, so it appears as its toString text, or
     * as null when e is null.
     */
    public static String describe(String message, Exception e) {
        return message + e;
    }

    public static StringBuilder startBuilder(String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(suffix);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object target) {
        return FirebaseCommonRegistrar.targetSdkVersion((Context) target);
    }
}
