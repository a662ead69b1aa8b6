/*
 * Groups booking identifiers, a date range, sender details and receiver contacts into one mutable
 * record.
 */
package ag.app.android.Model.Hotel

import java.io.Serializable

/**
 * Every field defaults to null, and implementing java.io.Serializable allows Java object
 * serialization.
 */
data class HandOverRequest (
    var HotelId: String?=null,
    var PMSBookingNumber: String?=null,
    var ReservationNumber: String?=null,
    var StartDate: String?=null,
    var EndDate: String?=null,
    var SenderFirstName: String?=null,
    var SenderLastName: String?=null,
    var SenderIdentifier: String?=null,
    var ReceiverByPhone: String?=null,
    var ReceiverByEmail: String?=null
) : Serializable
