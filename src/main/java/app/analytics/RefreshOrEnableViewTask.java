package app.analytics;

import ag.app.android.view.Components.ReservationLayout;

import android.view.View;

public final class RefreshOrEnableViewTask implements java.lang.Runnable {
    public final int classId;
    public final java.lang.Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ((RefreshTarget) this.target).refresh();
                return;
            default:
                ReservationLayout.handleClick((View) this.target);
                return;
        }
    }

    public RefreshOrEnableViewTask(java.lang.Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
