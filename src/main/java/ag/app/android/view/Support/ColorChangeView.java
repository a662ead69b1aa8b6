package ag.app.android.view.Support;

/**
 * A parent of the support screens that recolours itself for the child on show.
 */
public interface ColorChangeView {
    void setPrimaryColors();

    void setDefaultColors();
}
