package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

/**
 * Posted when a Ruko key changed for the user; its arrival alone makes the key screen refetch.
 */
public class RukoKeyMessage implements Serializable {
}
