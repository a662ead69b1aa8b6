/*
 * Serializable holder for a ticket id and a FromError flag. The no-argument and one-argument
 * constructors leave FromError false, so only the two-argument constructor or setFromError can
 * make it true.
 */
package ag.app.android.Event;

import java.io.Serializable;

public class ShowSupportFragment implements Serializable
{
	public ShowSupportFragment()
	{

	}

	public ShowSupportFragment(String ticketId)
	{
		TicketId = ticketId;
	}


	public ShowSupportFragment(String ticketId, boolean fromError)
	{
		TicketId = ticketId;
		FromError = fromError;
	}

	private String TicketId;
	private boolean FromError = false;

	public boolean getFromError()
	{
		return FromError;
	}

	public String getTicketId()
	{
		return TicketId;
	}

	public void setFromError(boolean fromError)
	{
		FromError = fromError;
	}

	public void setTicketId(String ticketId)
	{
		TicketId = ticketId;
	}
}
