/*
 * Wraps a RequestWebMessage in an envelope of id, message id and type strings. The envelope type
 * and the payload's type are kept separately, and nothing is checked or derived.
 */
package ag.app.android.Model.WebSocket;

public class RequestWebSocketMessage
{
	private String Id;
	private String MessageId;
	private String Type;
	private RequestWebMessage Message;

	public RequestWebSocketMessage()
	{

	}

	/**
	 * A null message leaves the envelope without a payload, and getMessage then returns null.
	 */
	public RequestWebSocketMessage(String id, String messageId, String type, RequestWebMessage message)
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

	public RequestWebMessage getMessage()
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

	public void setMessage(RequestWebMessage message)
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
