/*
 * Serves three different click actions from one OnClickListener, choosing between them by classId
 * and casting the untyped first and second payloads to match. Id 0 takes a Dialog and a
 * confirmation listener, dismisses the dialog and reports a skip. Id 1 takes a PaymentAddressItem
 * and a delegate listener, disables the item's button and forwards the click. Any other id takes a
 * ChooseRoomDetailsFragment and an AvailableRoomModel, builds a payment disclaimer title and shows
 * a confirmation dialog whose answer goes to ConfirmUpsellListener. Payloads that do not match the
 * id throw ClassCastException only at click time.
 */
package ag.app.android.Control.Dialog

import ag.app.android.Control.Dialog.ConfirmationDialog.IConfirmationDialogListener
import ag.app.android.Model.RoomUpselling.AvailableRoomModel
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.Components.PaymentAddressItem
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ConfirmUpsellListener
import ag.app.android.Control.Dialog.ConfirmationDialog.Builder

import android.app.Dialog
import android.graphics.Color
import android.view.View

class ConfirmationDialogClickListener(
    private var first: Any?,
    private var second: Any?,
    private var classId : Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
    when(classId) {
        // The dialog is dismissed before the listener is told, and a null listener just closes the
        // dialog.
        0 -> {
            val dialog = first as Dialog
            val cDl = second as IConfirmationDialogListener?
            dialog.dismiss()
            cDl?.onActionSkipped()




        }
        1 -> {
            val paymentAddressItem = first as PaymentAddressItem
            val listener = second as View.OnClickListener?
            paymentAddressItem.binding.button.setEnabled(false)
            listener?.onClick(view)



        }
        else -> {
            val fragment = first as ChooseRoomDetailsFragment
            val room = second as AvailableRoomModel
            val booking = fragment.booking
            // The title starts as the free-room disclaimer and is only replaced when a positive
            // amount with a currency is found.
            val roomNumberString =
                Utils.getString(
                    fragment.getContext(),
                    R.string.common_roomWithNumber,
                    room.number
                )
            var dialogTitle =
                Utils.getString(
                    fragment.getContext(),
                    R.string.chooseroom_paymentDisclaimerFree,
                    roomNumberString
                )
            try {
                // Without an amount no dialog is shown
                if (room.prioritizedAmount == null) {
                    return
                }
                val prioritizedAmount: Double =
                    room.prioritizedAmount!!.toDouble()
                // For example, an amount of 25 with currency EUR gives amountStr "EUR 25.0", since
                // Double.toString keeps the decimal. The auto-charge text is used when the
                // fragment has auto-charge enabled, and the with-price text otherwise. A zero
                // amount or a null currency keeps the free text, and a NumberFormatException from
                // the conversion does the same.
                if (prioritizedAmount > 0 && room.currency != null) {
                    val amountStr = room.currency + " " + prioritizedAmount.toString()
                    dialogTitle = if (fragment.isAutoChargeEnabled) {
                        Utils.getString(
                            fragment.getContext(),
                            R.string.chooseRoom_paymentDisclaimerAutoCharge,
                            roomNumberString,
                            amountStr
                        )
                    } else {
                        Utils.getString(
                            fragment.getContext(),
                            R.string.chooseRoom_paymentDisclaimerWithPrice,
                            roomNumberString,
                            amountStr
                        )
                    }
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // AG_Purple is the fallback; if parsing the hotel color throws for any reason, this
            // value is used.
            var color = Utils.getColor(fragment.getContext(), R.color.AG_Purple)
            try {
                color = Color.parseColor(booking.hotelColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Builder(
                fragment.requireContext(),
                fragment.fontProvider)
                .setImage(Utils.getDrawable(
                    fragment.getContext(),
                    R.drawable.ic_couch
                ))
                .setTitle(dialogTitle)
                .setColor(color)
                .setConfirmationText(fragment.getString(R.string.common_iUnderstand))
                .setSkipText(fragment.getString(R.string.common_cancel))
                .setShowSkipTextButton(true)
                .setConfirmationDialogListener(
                    ConfirmUpsellListener(
                        fragment,
                        booking,
                        room
                    )
                ).show()



        }
    }
            }
}
