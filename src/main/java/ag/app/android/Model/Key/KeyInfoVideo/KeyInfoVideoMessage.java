package ag.app.android.Model.Key.KeyInfoVideo;

import java.io.Serializable;

/**
 * The payload of the web socket message that the key info video changed.
 */
public class KeyInfoVideoMessage implements Serializable {
}
