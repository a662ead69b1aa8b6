/*
 * Wraps one endpoint-created message with an id, a message id and a type string. Unlike the key
 * wrapper in this package, it does not implement Serializable.
 */
package ag.app.android.Model.Key.onity;

public class OnityEndpointWebSocketMessage {
    private String Id;
    private OnityEndpointCreatedMessage Message;
    private String MessageId;
    private String Type;

    /**
     * Leaves Message null, so getMessage returns null until setMessage or the four-argument
     * constructor supplies one.
     */
    public OnityEndpointWebSocketMessage() {
    }

    public OnityEndpointWebSocketMessage(String id, String messageId, String type, OnityEndpointCreatedMessage message) {
        Id = id;
        MessageId = messageId;
        Type = type;
        Message = message;
    }

    public String getId() {
        return Id;
    }

    public OnityEndpointCreatedMessage getMessage() {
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

    public void setMessage(OnityEndpointCreatedMessage message) {
        Message = message;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public void setType(String type) {
        Type = type;
    }
}
