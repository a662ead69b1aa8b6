/*
 * Opens the full-screen gallery when the room image pager of ChooseRoomDetailsFragment is tapped.
 * It builds the image list from the room model in the same order as the fragment does and passes
 * it to showRoomImages through the presenter's view.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;

import android.view.View;

import java.util.ArrayList;

public final class ShowRoomImagesClickListener implements View.OnClickListener {
    public final ChooseRoomDetailsFragment fragment;
    public final AvailableRoomModel model;

    public ShowRoomImagesClickListener(ChooseRoomDetailsFragment fragment, AvailableRoomModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ChooseRoomDetailsFragment fragment = this.fragment;
        AvailableRoomModel model = this.model;
        // Taps after the presenter's view is detached do nothing.
        if (fragment.presenter.isViewAttached()) {
            ArrayList<String> images = new ArrayList<>();

            // The image list wins over the single image; with neither, an empty PropertyImages is
            // passed on.
            if (model.getImageList() != null && !model.getImageList().isEmpty())
                images.addAll(model.getImageList());
            else if (model.getImage() != null)
                images.add(model.getImage());
            // Goes through the presenter's attached view rather than calling the held fragment
            // directly.
            fragment.presenter.getView().showRoomImages(new PropertyImages(images));
        }
    }
}
