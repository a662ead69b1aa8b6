package ag.app.android.Model.PoS.roomService

import ag.app.android.Model.Payment.SubClasses.BillItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A room service order of a booking. The order list also uses it for its section rows, which only
 * carry listItemType. scheduledTime is an ISO date-time with offset.
 */
data class RoomServiceOrderModel(
    @SerializedName("BookingId")
    var bookingId: String? = null,
    @SerializedName("HotelId")
    var hotelId: String? = null,
    @SerializedName("RoomNumber")
    var roomNumber: String? = null,
    @SerializedName("DeliveryPoint")
    var deliveryPoint: String? = null,
    @SerializedName("ScheduledTime")
    var scheduledTime: String? = null,
    @SerializedName("Items")
    var items: List<RoomServiceItem?>? = null,
    @SerializedName("BillItems")
    var billItems: List<BillItem?>? = null,
    @SerializedName("CurrencyCode")
    var currencyCode: String? = null,
    @SerializedName("TotalAmount")
    var totalAmount: Double? = null,
    @SerializedName("Status")
    var status: String? = null,
    var listItemType: Int = 0
) : Serializable {

    /**
     * The order's status, for callers that destructure it in fourteenth place.
     */
    operator fun component14() = status
}
