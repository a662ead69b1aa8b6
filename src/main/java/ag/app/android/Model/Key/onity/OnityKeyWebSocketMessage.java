/*
 * Wraps one key-created message with an id, a message id and a type string. The wrapper and the
 * nested message both implement Serializable, so the pair can be serialized together.
 */
package ag.app.android.Model.Key.onity;

import java.io.Serializable;

public class OnityKeyWebSocketMessage implements Serializable {
    private String Id;
    private OnityKeyCreatedMessage Message;
    private String MessageId;
    private String Type;

    /**
     * Leaves Message null, so getMessage returns null until one is set.
     */
    public OnityKeyWebSocketMessage() {
    }

    /**
     * Argument order is id, messageId, type, message; the three Strings are easy to swap without a
     * compile error.
     */
    public OnityKeyWebSocketMessage(String id, String messageId, String type, OnityKeyCreatedMessage message) {
        Id = id;
        MessageId = messageId;
        Type = type;
        Message = message;
    }

    public String getId() {
        return Id;
    }

    public OnityKeyCreatedMessage getMessage() {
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

    public void setMessage(OnityKeyCreatedMessage message) {
        Message = message;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public void setType(String type) {
        Type = type;
    }
}
