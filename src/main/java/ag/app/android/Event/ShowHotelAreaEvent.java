/*
 * Carries a booking id and a message text, both null by default. The field is named BookingId but
 * is read and written through getBookingId and setBookingId.
 */
package ag.app.android.Event;

public class ShowHotelAreaEvent
{
	public ShowHotelAreaEvent()
	{

	}

	public ShowHotelAreaEvent(String bookingId, String message)
	{
		this.BookingId = bookingId;
		this.message = message;
	}

	private String BookingId;
	private String message;

	public String getBookingId()
	{
		return BookingId;
	}

	public String getMessage()
	{
		return message;
	}

	public void setBookingId(String bookingId)
	{
		BookingId = bookingId;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
