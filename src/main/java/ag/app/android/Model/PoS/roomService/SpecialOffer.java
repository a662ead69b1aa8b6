package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;

/**
 * The special offer a menu item carries. The app reads none of its content; it travels with the
 * item.
 */
public class SpecialOffer implements Serializable {
}
