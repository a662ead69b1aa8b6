package app.analytics;

import ag.app.android.view.Components.ReservationLayout;

import android.view.View;

public final class ExternalLambda0 implements java.lang.Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ java.lang.Object f$0;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ((RefreshTarget) this.f$0).refresh();
                return;
            default:
                ReservationLayout.handleClick((View) this.f$0);
                return;
        }
    }

    public /* synthetic */ ExternalLambda0(java.lang.Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
