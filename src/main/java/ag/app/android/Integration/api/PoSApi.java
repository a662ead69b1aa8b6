package ag.app.android.Integration.api;

import ag.app.android.Model.PoS.FacilityResponse;
import ag.app.android.Model.PoS.MiniBarResponse;
import ag.app.android.Model.PoS.MinibarPurchaseRequest;
import ag.app.android.Model.PoS.roomService.ConfirmOrderRequestModel;
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel;
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel;

import java.util.List;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Point of sale api: room service menu and orders, minibar and hotel facilities.
 */
public interface PoSApi {

    @GET("RoomService/Hotel/{hotelId}")
    Call<RoomServiceMenuModel> getRoomServiceForHotel(@Path("hotelId") String hotelId);

    /**
     * Creates a room-service order; the answer holds its "OrderId" and the "Bill" to pay.
     */
    @POST("RoomService/Order")
    Call<JsonObject> createOrder(@Body RoomServiceOrderModel order);

    @GET("RoomService/Order/{orderId}")
    Call<RoomServiceOrderModel> getRoomServiceOrder(@Path("orderId") String orderId);

    /**
     * Confirms an order that is not posted to the hotel's PMS. No body comes back.
     */
    @POST("RoomService/Order/Confirm")
    Call<Void> placeOrderNoPms(@Body ConfirmOrderRequestModel body);

    @GET("RoomService/Order/Booking/{bookingId}")
    Call<List<RoomServiceOrderModel>> getAllOrdersForBooking(@Path("bookingId") String bookingId);

    @GET("Minibar/Hotel/{hotelId}")
    Call<MiniBarResponse> getMiniBarItems(@Path("hotelId") String hotelId);

    /**
     * Charges the minibar items taken during the stay to the booking's bill.
     */
    @POST("Minibar/Purchase")
    Call<Void> postMinibarItems(@Body MinibarPurchaseRequest body);

    @GET("Facility/Hotel/{hotelId}")
    Call<FacilityResponse> getFacilitiesForHotel(@Path("hotelId") String hotelId);
}
