/*
 * Wraps one key-created message with an id, a message id and a type string. Unlike the endpoint
 * envelope, the payload field is private, so it is reached only through getMessage and setMessage.
 */
package ag.app.android.Model.Key.DormaKaba;

public class DormaKabaKeyWebSocketMessage {

    private String Id;
    private String MessageId;
    private String Type;
    private DormaKabaKeyCreatedMessage Message;

    public DormaKabaKeyWebSocketMessage() {
    }

    /**
     * Arguments run id, type, messageId, message, which matches neither the field order nor the
     * endpoint envelope's constructor.
     */
    public DormaKabaKeyWebSocketMessage(String id, String type, String messageId, DormaKabaKeyCreatedMessage message) {
        Id = id;
        MessageId = messageId;
        Type = type;
        Message = message;
    }

    public String getId() {
        return Id;
    }

    public DormaKabaKeyCreatedMessage getMessage() {
        return Message;
    }

    public String getMessageId() {
        return MessageId;
    }

    public String getType() {
        return Type;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMessage(DormaKabaKeyCreatedMessage message) {
        Message = message;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public void setType(String type) {
        Type = type;
    }
}
