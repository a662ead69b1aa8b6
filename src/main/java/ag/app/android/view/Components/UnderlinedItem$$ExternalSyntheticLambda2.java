package ag.app.android.view.Components;

import android.widget.LinearLayout;

/**
 * Runnable shared by two call sites: id 0 re-enables the UnderlinedItem row, any other id starts
 * AgKeyMainLayout spinning.
 */
public final class UnderlinedItem$$ExternalSyntheticLambda2 implements Runnable {
    // Selects which of the merged lambda bodies runs
    public final int $r8$classId;
    public final LinearLayout f$0;

    public UnderlinedItem$$ExternalSyntheticLambda2(LinearLayout layout, int classId) {
        this.$r8$classId = classId;
        this.f$0 = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ((UnderlinedItem) this.f$0).binding.topLayout.setEnabled(true);
                return;
            default:
                AgKeyMainLayout agKeyMainLayout = (AgKeyMainLayout) this.f$0;
                int i = AgKeyMainLayout.$r8$clinit;
                agKeyMainLayout.startSpinning();
                return;
        }
    }
}
