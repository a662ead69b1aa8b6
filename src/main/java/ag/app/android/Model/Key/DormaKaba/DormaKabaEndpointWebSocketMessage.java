/*
 * Wraps one endpoint-created message with an id, a message id and a type string. The payload can
 * be reached both through getMessage and through the public Message field.
 */
package ag.app.android.Model.Key.DormaKaba;

public class DormaKabaEndpointWebSocketMessage {

    private String Id;
    private String MessageId;
    public DormaKabaEndpointCreatedMessage Message;
    private String Type;

    public DormaKabaEndpointWebSocketMessage() {
    }

    /**
     * The first argument is the message id and the second the id, the reverse of the field order,
     * so swapped arguments compile without complaint.
     */
    public DormaKabaEndpointWebSocketMessage(String messageId, String id, DormaKabaEndpointCreatedMessage message, String type) {
        Id = id;
        MessageId = messageId;
        Message = message;
        Type = type;
    }

    public String getId() {
        return Id;
    }

    public DormaKabaEndpointCreatedMessage getMessage() {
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

    public void setMessage(DormaKabaEndpointCreatedMessage message) {
        Message = message;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public void setType(String type) {
        Type = type;
    }
}
