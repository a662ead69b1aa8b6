/*
 * Requests NFC share details for a booking and gives the view a share link built from them through
 * startNFCService. getSharedDetails keeps the booking, then sends one asynchronous request keyed
 * by the booking id and user id. The callback either starts the NFC service or shows an error.
 * Every view call is guarded by isViewAttached, so a reply that arrives after the view detaches
 * only logs on failure and does nothing on success.
 */
package ag.app.android.view.HomeScreen.Connect.NFCSharing;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.BookingShare.ShareBookingNFCDetails;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class NFCSharingPresenter extends BasePresenter<NFCSharingView> {
    @Inject
    public AGLogger logger;

    @Inject
    public Context context;

    @Inject
    public V2HotelApi shareBookingApi;

    @Inject
    public BookingsDb bookingsDb;

    /**
     * Last booking passed to getSharedDetails; it is replaced on each call, even when that request
     * later fails.
     */
    public ReservationModel booking;

    @Inject
    public NFCSharingPresenter() {
    }

    public void getSharedDetails(ReservationModel booking) {
        this.booking = booking;
        shareBookingApi.getBookingNFCDetails(booking.getId(), booking.getUserId()).enqueue(new ApiCallback<ShareBookingNFCDetails>() {
            @Override
            public void onSuccess(ShareBookingNFCDetails data) {
                if (isViewAttached()) {
                    // The link uses the details' id and code as path segments and marks the share
                    // as NFC through its type query parameter.
                    String shareLink = "https://join.stayshare.example/b/" + data.getId() + "/" + data.getCode() + "?type=NFC";
                    getView().startNFCService(shareLink);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) {
                    getView().showError("Failed getting NFC Credentials");
                }
                logger.logE("Failed getting NFC Credentials");
            }

            @Override
            public void onCustomServerError(ServerErrorResponse customError) {
                logger.logE("Failed getting NFC Credentials");
                if (isViewAttached()) {
                    getView().showError("Failed getting NFC Credentials");
                }
            }
        });

    }
}
