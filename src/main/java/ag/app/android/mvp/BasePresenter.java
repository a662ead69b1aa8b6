/*
 * Keeps the presenter's view through a weak reference, so the presenter does not stop the view
 * being garbage collected; getView returns null before attach, after detach, or once the view is
 * collected.
 */
package ag.app.android.mvp;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends View> {
    private WeakReference<V> viewRef;

    public void detachView() {
        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }
    }

    public void attachView(V view) {
        this.viewRef = new WeakReference<>(view);
    }

    public V getView() {
        if (this.viewRef == null) {
            return null;
        }
        return this.viewRef.get();
    }

    public boolean isViewAttached() {
        return this.viewRef != null && this.viewRef.get() != null;
    }
}
