package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Model.PoS.FacilityResponse;
import ag.app.android.Model.PoS.MinibarItemModel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.List;

/**
 * The minibar step as its presenter's callbacks see it.
 */
public interface MinibarView extends View, Error, Loading {
    void setupView(List<MinibarItemModel> items);

    void setupHeader(FacilityResponse response);

    void continueFlow();
}
