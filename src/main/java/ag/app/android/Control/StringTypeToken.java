/*
 * Captures the String type so Gson calls can use getType().
 */
package ag.app.android.Control;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken extends TypeToken<String> {
}
