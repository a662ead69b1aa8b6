package ag.app.android.view.Support;

import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.mvp.View;
import ag.app.android.view.Base.BaseView;

import android.os.Bundle;

/**
 * A host of the support screens (the support activity or the support sheet): it swaps the child
 * screens and hears back from them.
 */
public interface SupportRequestView extends View, BaseView {
    void goBack();

    void hideLoading();

    void showChildFragment(SupportEnums.SupportChildFragment childFragment);

    void showChildFragment(SupportEnums.SupportChildFragment childFragment, Bundle data);

    void refreshComments(String ticketId);

    void ticketCreatedCallback();
}
