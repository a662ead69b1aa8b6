/*
 * Wraps a SeosMessage in an envelope of id, message id and type strings. The envelope type is its
 * own field, and all four values are stored and returned as given with no checks.
 */
package ag.app.android.Model.WebSocket;

public class SeosWebsocketMessage
{
	private String Id;
	private String MessageId;
	private String Type;
	private SeosMessage Message;

	public SeosWebsocketMessage()
	{

	}

	public SeosWebsocketMessage(String id, String messageId, String type, SeosMessage message)
	{
		this.Id = id;
		this.MessageId = messageId;
		this.Type = type;
		this.Message = message;
	}

	public String getId()
	{
		return Id;
	}

	public SeosMessage getMessage()
	{
		return Message;
	}

	public String getMessageId()
	{
		return MessageId;
	}

	public String getType()
	{
		return Type;
	}

	public void setId(String id)
	{
		Id = id;
	}

	public void setMessage(SeosMessage message)
	{
		Message = message;
	}

	public void setMessageId(String messageId)
	{
		MessageId = messageId;
	}

	public void setType(String type)
	{
		Type = type;
	}
}
