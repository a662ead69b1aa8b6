package ag.app.android.view.Introduction.TermsAndConditions;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

public interface TermsAndConditionsView extends View, Error {

    void showText(String text);
}
