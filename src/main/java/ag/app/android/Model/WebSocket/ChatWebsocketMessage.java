/*
 * Wraps a ChatMessage payload in an envelope of id, message id and type strings. The envelope's
 * type is a separate field from the payload's own type, and all four values are stored and
 * returned as given.
 */
package ag.app.android.Model.WebSocket;

public class ChatWebsocketMessage
{
	private String Id;
	private String MessageId;
	private String Type;
	private ChatMessage Message;

	public ChatWebsocketMessage()
	{

	}

	public ChatWebsocketMessage(String id, String messageId, String type, ChatMessage message)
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

	public ChatMessage getMessage()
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

	public void setMessage(ChatMessage message)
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
