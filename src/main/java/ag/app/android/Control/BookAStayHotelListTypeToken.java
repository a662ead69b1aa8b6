/*
 * Captures ArrayList of BookAStayHotel as a complete generic type for Gson deserialization.
 */
package ag.app.android.Control;

import ag.app.android.Model.BookAStay.BookAStayHotel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class BookAStayHotelListTypeToken extends TypeToken<ArrayList<BookAStayHotel>> {
}
