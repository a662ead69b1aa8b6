package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.Model.User.User;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * Interface for the view where the guest completes their details to find a booking.
 */
public interface GrabInformationView extends View, Loading, ag.app.android.view.GenericInterfaces.Error {
    void onProfileUpdated(User user);

    void showEmailAdded(String emailAdded);
}
