package ag.app.android.mvp;

/**
 * Marker for the views that a BasePresenter attaches to.
 */
public interface View {
}
