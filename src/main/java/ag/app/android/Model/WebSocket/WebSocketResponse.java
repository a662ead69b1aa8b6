/*
 * Carries only the envelope fields (id, message id and type) with no payload. It is Serializable,
 * so it can be written with Java serialization.
 */
package ag.app.android.Model.WebSocket;

import java.io.Serializable;

public class WebSocketResponse implements Serializable
{
	private String Id;
	private String MessageId;
	private String Type;

	public WebSocketResponse()
	{
	}

	/**
	 * Takes type before messageId, the reverse of the field order, so callers must pass the two
	 * strings in that order.
	 */
	public WebSocketResponse(String id, String type, String messageId)
	{
		this.Id = id;
		this.MessageId = messageId;
		this.Type = type;
	}

	public String getId()
	{
		return Id;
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

	public void setMessageId(String messageId)
	{
		MessageId = messageId;
	}

	public void setType(String type)
	{
		Type = type;
	}
}
