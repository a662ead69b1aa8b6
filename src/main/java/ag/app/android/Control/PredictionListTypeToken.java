/*
 * Captures ArrayList of Prediction as a generic type that Gson can deserialize.
 */
package ag.app.android.Control;

import ag.app.android.Model.BookAStay.Prediction;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PredictionListTypeToken extends TypeToken<ArrayList<Prediction>> {
}
