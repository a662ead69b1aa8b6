/*
 * Holds whether there are messages, read through isHasMessages. The flag defaults to false with
 * the no-argument constructor.
 */
package ag.app.android.Event;

public class SupportMessageReply
{
	private boolean hasMessages;

	public SupportMessageReply()
	{

	}

	public SupportMessageReply(boolean hasMessages)
	{
		this.hasMessages = hasMessages;
	}

	public boolean isHasMessages()
	{
		return hasMessages;
	}

	public void setHasMessages(boolean hasMessages)
	{
		this.hasMessages = hasMessages;
	}
}
