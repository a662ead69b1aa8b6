/*
 * Holds one request message with the shape of ChatMessage plus an id and an employee id: text,
 * sender names, profile image URL, booking, guest, employee and hotel ids, a type string and a
 * timestamp. Values are stored and returned unchanged with no checks, so any of them may be null.
 */
package ag.app.android.Model.WebSocket;

import java.util.Date;

public class RequestWebMessage
{
	private String Id;
	private String FirstName;
	private String LastName;
	private String Message;
	private String BookingId;
	private String GuestId;
	private String EmployeeId;
	private String Type;
	private Date Date;
	private String HotelId;
	private String ProfileImageUrl;

	public RequestWebMessage()
	{

	}

	/**
	 * Ten of the eleven parameters are Strings, so a swapped argument compiles silently. The order
	 * is id, first and last name, message, booking, guest and employee ids, type, date, hotel id,
	 * image URL.
	 */
	public RequestWebMessage(String id, String firstName, String lastName, String message, String bookingId, String guestId, String employeeId, String type, Date date, String hotelId, String profileImageUrl)
	{
		this.Id = id;
		this.FirstName = firstName;
		this.LastName = lastName;
		this.Message = message;
		this.BookingId = bookingId;
		this.GuestId = guestId;
		this.EmployeeId = employeeId;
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

	public String getEmployeeId()
	{
		return EmployeeId;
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

	public String getId()
	{
		return Id;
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
	 * Keeps the caller's Date object itself, so changes made to it afterwards are visible through
	 * getDate.
	 */
	public void setDate(Date date)
	{
		Date = date;
	}

	public void setEmployeeId(String employeeId)
	{
		EmployeeId = employeeId;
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

	public void setId(String id)
	{
		Id = id;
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
