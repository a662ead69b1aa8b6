/*
 * Holds one chat message: its text, the sender's first and last name and profile image URL,
 * booking, guest and hotel ids, a type string and a timestamp. It has no logic. Each field is set
 * through the all-fields constructor or a setter and read back unchanged. Nothing is validated, so
 * any field may be null.
 */
package ag.app.android.Model.WebSocket;

import java.util.Date;

public class ChatMessage
{
	private String Message;
	private String FirstName;
	private String LastName;
	private String GuestId;
	private String Type;
	private String BookingId;
	private String HotelId;
	private String ProfileImageUrl;
	private Date Date;

	public ChatMessage()
	{

	}

	/**
	 * All parameters except date are Strings, so swapping two of them still compiles. The order
	 * starts with the two names and puts message third, which differs from the field order.
	 */
	public ChatMessage(String firstName, String lastName, String message, String bookingId, String guestId, String type, Date date, String hotelId, String profileImageUrl)
	{
		this.FirstName = firstName;
		this.LastName = lastName;
		this.Message = message;
		this.BookingId = bookingId;
		this.GuestId = guestId;
		this.Type = type;
		this.Date = date;
		this.HotelId = hotelId;
		this.ProfileImageUrl = profileImageUrl;
	}

	public String getBookingId()
	{
		return BookingId;
	}

	public Date getDate()
	{
		return Date;
	}

	public String getFirstName()
	{
		return FirstName;
	}

	public String getGuestId()
	{
		return GuestId;
	}

	public String getHotelId()
	{
		return HotelId;
	}

	public String getLastName()
	{
		return LastName;
	}

	public String getMessage()
	{
		return Message;
	}

	public String getProfileImageUrl()
	{
		return ProfileImageUrl;
	}

	public String getType()
	{
		return Type;
	}

	public void setBookingId(String bookingId)
	{
		BookingId = bookingId;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that object show through
	 * getDate.
	 */
	public void setDate(Date date)
	{
		Date = date;
	}

	public void setFirstName(String firstName)
	{
		FirstName = firstName;
	}

	public void setGuestId(String guestId)
	{
		GuestId = guestId;
	}

	public void setHotelId(String hotelId)
	{
		HotelId = hotelId;
	}

	public void setLastName(String lastName)
	{
		LastName = lastName;
	}

	public void setMessage(String message)
	{
		Message = message;
	}

	public void setProfileImageUrl(String profileImageUrl)
	{
		ProfileImageUrl = profileImageUrl;
	}

	public void setType(String type)
	{
		Type = type;
	}
}
