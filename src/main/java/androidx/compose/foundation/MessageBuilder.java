package androidx.compose.foundation;

/**
 * Starts a message: a builder holding the given text.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder().append(text);
    }
}
