/*
 * Holds a credential status message: endpoint, invitation, credential and guest ids, a label and a
 * description, three separate status strings, start and end dates, and a list of guest strings.
 * All values are plain fields with no parsing or checks. The dates stay Strings here, unlike the
 * Date fields of the chat models.
 */
package ag.app.android.Model.WebSocket;

import java.util.List;

public class SeosMessage
{
	private String EndpointId;
	private String InvitationCode;
	private String Status;
	private String CredentialStatus;
	private String Description;
	private String EndDate;
	private String NewStatus;
	private String Label;
	private String StartDate;
	private String CredentialId;
	private String GuestId;
	/**
	 * A single GuestId and this list are both kept; nothing here ties one to the other.
	 */
	private List<String> Guests;

	public SeosMessage()
	{

	}

	/**
	 * Eleven String parameters come before the list, so arguments in the wrong order still
	 * compile. status, credentialStatus and newStatus are three distinct fields, and newStatus
	 * sits between endDate and label.
	 */
	public SeosMessage(String endpointId, String invitationCode, String status, String credentialStatus, String description, String endDate, String newStatus, String label, String startDate, String credentialId, String guestId, List<String> guests)
	{
		this.EndpointId = endpointId;
		this.InvitationCode = invitationCode;
		this.Status = status;
		this.CredentialStatus = credentialStatus;
		this.Description = description;
		this.EndDate = endDate;
		this.NewStatus = newStatus;
		this.Label = label;
		this.StartDate = startDate;
		this.CredentialId = credentialId;
		this.GuestId = guestId;
		this.Guests = guests;
	}

	public String getCredentialId()
	{
		return CredentialId;
	}

	public String getCredentialStatus()
	{
		return CredentialStatus;
	}

	public String getDescription()
	{
		return Description;
	}

	public String getEndDate()
	{
		return EndDate;
	}

	public String getEndpointId()
	{
		return EndpointId;
	}

	public String getGuestId()
	{
		return GuestId;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * message. The same holds for a list passed to setGuests or to the constructor.
	 */
	public List<String> getGuests()
	{
		return Guests;
	}

	public String getInvitationCode()
	{
		return InvitationCode;
	}

	public String getLabel()
	{
		return Label;
	}

	public String getNewStatus()
	{
		return NewStatus;
	}

	public String getStartDate()
	{
		return StartDate;
	}

	public String getStatus()
	{
		return Status;
	}

	public void setCredentialId(String credentialId)
	{
		CredentialId = credentialId;
	}

	public void setCredentialStatus(String credentialStatus)
	{
		CredentialStatus = credentialStatus;
	}

	public void setDescription(String description)
	{
		Description = description;
	}

	public void setEndDate(String endDate)
	{
		EndDate = endDate;
	}

	public void setEndpointId(String endpointId)
	{
		EndpointId = endpointId;
	}

	public void setGuestId(String guestId)
	{
		GuestId = guestId;
	}

	public void setGuests(List<String> guests)
	{
		Guests = guests;
	}

	public void setInvitationCode(String invitationCode)
	{
		InvitationCode = invitationCode;
	}

	public void setLabel(String label)
	{
		Label = label;
	}

	public void setNewStatus(String newStatus)
	{
		NewStatus = newStatus;
	}

	public void setStartDate(String startDate)
	{
		StartDate = startDate;
	}

	public void setStatus(String status)
	{
		Status = status;
	}
}
