/*
 * Runs one of two deferred actions, chosen by classId: 0 re-enables an UnderlinedItem's top row
 * after a tap guard, and any other value calls startSpinning on an AgKeyMainLayout.
 */
package ag.app.android.view.Components;

import android.widget.LinearLayout;

public final class EnableRowOrStartSpinningTask implements Runnable {
    // Selects which of the merged lambda bodies runs
    public final int classId;
    /**
     * Must be an UnderlinedItem when classId is 0 and an AgKeyMainLayout otherwise, or run throws
     * on the cast.
     */
    public final LinearLayout layout;

    public EnableRowOrStartSpinningTask(LinearLayout layout, int classId) {
        this.classId = classId;
        this.layout = layout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ((UnderlinedItem) this.layout).binding.topLayout.setEnabled(true);
                return;
            default:
                AgKeyMainLayout agKeyMainLayout = (AgKeyMainLayout) this.layout;
                int i = AgKeyMainLayout.$r8$clinit;
                agKeyMainLayout.startSpinning();
                return;
        }
    }
}
