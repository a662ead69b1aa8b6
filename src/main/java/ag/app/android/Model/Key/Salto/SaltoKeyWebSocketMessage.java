/*
 * Serializable envelope for a websocket message carrying a SaltoKeyMessage payload, together with
 * an id, a message id and a type string.
 */
package ag.app.android.Model.Key.Salto;

import java.io.Serializable;

public class SaltoKeyWebSocketMessage implements Serializable {
    private String Id;
    private String MessageId;
    private String Type;
    /**
     * Because this class is Serializable, Java serialization of a non-null payload succeeds only
     * if the payload type is itself serializable.
     */
    private SaltoKeyMessage Message;

    public SaltoKeyWebSocketMessage() {
    }

    public SaltoKeyWebSocketMessage(String id, String messageId, String type, SaltoKeyMessage message) {
        Id = id;
        MessageId = messageId;
        Type = type;
        Message = message;
    }

    public String getId() {
        return Id;
    }

    public SaltoKeyMessage getMessage() {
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

    public void setMessage(SaltoKeyMessage message) {
        Message = message;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public void setType(String type) {
        Type = type;
    }
}
