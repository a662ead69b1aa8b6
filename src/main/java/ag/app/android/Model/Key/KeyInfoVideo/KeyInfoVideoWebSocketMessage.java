/*
 * Envelope for a websocket message whose payload is a KeyInfoVideoMessage, stored alongside an id,
 * a message id and a type string, every field settable after construction.
 */
package ag.app.android.Model.Key.KeyInfoVideo;

public class KeyInfoVideoWebSocketMessage {
    private String Id;
    private String MessageId;
    private String Type;
    /**
     * Payload object; stays null when built with the no-argument constructor and never set, so
     * readers of getMessage must handle null.
     */
    private KeyInfoVideoMessage Message;

    public KeyInfoVideoWebSocketMessage() {
    }

    public KeyInfoVideoWebSocketMessage(String id, String messageId, String type, KeyInfoVideoMessage message) {
        Id = id;
        MessageId = messageId;
        Type = type;
        Message = message;
    }

    public String getId() {
        return Id;
    }

    public KeyInfoVideoMessage getMessage() {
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

    public void setMessage(KeyInfoVideoMessage message) {
        Message = message;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public void setType(String type) {
        Type = type;
    }
}
