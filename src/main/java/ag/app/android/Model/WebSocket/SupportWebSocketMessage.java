/*
 * Wraps a support Comment in an envelope of id, message id and type strings, with getters and
 * setters that store and return values unchanged.
 */
package ag.app.android.Model.WebSocket;

import ag.app.android.Model.Support.Comment;

public class SupportWebSocketMessage
{
	private String Id;
	private Comment Message;
	private String MessageId;
	private String Type;

	public SupportWebSocketMessage()
	{
	}

	/**
	 * Sets only the id and the comment; MessageId and Type stay null until their setters are
	 * called.
	 */
	public SupportWebSocketMessage(String id, Comment message)
	{
		this.Id = id;
		this.Message = message;
	}

	public SupportWebSocketMessage(String id, String messageId, String type, Comment message)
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

	public Comment getMessage()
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

	public void setMessage(Comment message)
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
