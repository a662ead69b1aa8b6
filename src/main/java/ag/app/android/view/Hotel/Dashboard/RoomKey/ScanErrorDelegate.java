/*
 * Forwards scan failures from the OnityUtils error callback to OnityKeyPresenter.handleScanError,
 * which logs them without telling the view.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.view.Hotel.Dashboard.RoomKey.onity.OnityUtils;

import com.brivono.fs.trframework.TRError;

/**
 * Delegate for implementing an action when ErrorDelegate is called.
 */
public class ScanErrorDelegate implements OnityUtils.ErrorDelegate {

    private final OnityKeyPresenter presenter;

    public ScanErrorDelegate(final OnityKeyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(TRError trError) {
        presenter.handleScanError(trError);
    }
}
