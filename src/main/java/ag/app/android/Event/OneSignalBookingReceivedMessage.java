/*
 * Pairs a text message with a ReservationModel booking in one mutable holder. Both fields start
 * null with the no-argument constructor, and each setter replaces its field on its own.
 */
package ag.app.android.Event;

import ag.app.android.Model.Hotel.Booking.ReservationModel;

public class OneSignalBookingReceivedMessage
{
	private String message;
	private ReservationModel booking;

	public OneSignalBookingReceivedMessage()
	{

	}

	public OneSignalBookingReceivedMessage(String message, ReservationModel booking)
	{
		this.message = message;
		this.booking = booking;
	}

	public ReservationModel getBooking()
	{
		return booking;
	}

	public String getMessage()
	{
		return message;
	}

	public void setBooking(ReservationModel booking)
	{
		this.booking = booking;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
