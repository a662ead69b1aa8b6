/*
 * Wraps one endpoint message with an id, a message id and a type string. The nested message is
 * held by reference, and like the wrapper it is Serializable.
 */
package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

public class RukoEndpointWebSocketMessage implements Serializable {
    private String Id;
    private RukoEndpointMessage Message;
    private String MessageId;
    private String Type;

    /**
     * Leaves Message null, so getMessage can return null and callers must check before reading the
     * nested fields.
     */
    public RukoEndpointWebSocketMessage() {
    }

    public RukoEndpointWebSocketMessage(String id, String messageId, String type, RukoEndpointMessage message) {
        Id = id;
        MessageId = messageId;
        Type = type;
        Message = message;
    }

    public String getId() {
        return Id;
    }

    public RukoEndpointMessage getMessage() {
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

    public void setMessage(RukoEndpointMessage message) {
        Message = message;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public void setType(String type) {
        Type = type;
    }
}
