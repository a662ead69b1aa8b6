/*
 * Fills a payment result screen from its arguments Bundle. "ResultFlag" picks the success or error
 * layout, "TypeKey" picks the success wording, "ExtraKey" feeds the room-service and
 * direct-booking text, and "ColorKey" tints the button. All views are set up once in onCreateView,
 * which also wires the button. On success the button tells the hosting flow activity to move on,
 * and on error it asks the parent PaymentFragment to pay again. The two nested enums are the
 * Serializable values the caller must put into the Bundle.
 */
package ag.app.android.view.Payment.PayFragment

import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PaymentResultLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.CheckIn.CheckInView
import ag.app.android.view.Hotel.CheckOut.CheckOutView
import ag.app.android.view.HotelBeds.HotelBedsView
import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment
import ag.app.android.view.inRoomDining.roomService.RoomServiceFragment
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivityView

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

class PaymentResultFragment : BaseFragment() {
    /**
     * Read back from "TypeKey"; Booking has no branch of its own and falls to the generic success
     * texts.
     */
    enum class PaymentType {
        DirectBooking,
        RoomService,
        CheckIn,
        CheckOut,
        Booking
    }
    /**
     * Read back from "ResultFlag" to choose between the two layouts.
     */
    enum class PaymentResult {
        Success,
        Error
    }
    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    lateinit var binding: PaymentResultLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = PaymentResultLayoutBinding.inflate(inflater, container, false)

        with(binding) {
            // Bundle.getInt returns 0 for a missing key, so Color.BLUE is used only when there are
            // no arguments at all; arguments without "ColorKey" pass color 0.
            paymentResultButton.setColor(arguments?.getInt("ColorKey") ?: Color.BLUE)
            // A missing "ResultFlag" or missing arguments yield null, and casting null to the
            // non-null enum throws, so callers must always supply it.
            when(arguments?.getSerializable("ResultFlag") as PaymentResult) {
                PaymentResult.Success -> {
                    when(arguments?.getSerializable("TypeKey") as PaymentType) {
                        PaymentType.RoomService -> {
                            paymentResultTitle.text = Utils.getString(context, R.string.pos_payment_orderPlaced)
                            // The "ExtraKey" string is the format argument of the room-service
                            // success text; direct booking uses it the same way.
                            paymentResultDescription.text = Utils.getString(context, R.string.payment_success_roomService, arguments?.getString("ExtraKey"))
                            paymentResultButton.buttonText = Utils.getString(context, R.string.common_continue)
                        }
                        PaymentType.CheckIn -> {
                            paymentResultTitle.text = Utils.getString(context, R.string.receipt_success_title)
                            paymentResultDescription.text = Utils.getString(context, R.string.payment_success_checkin)
                            paymentResultButton.buttonText = Utils.getString(context, R.string.common_checkMeIn)
                        }
                        PaymentType.CheckOut -> {
                            paymentResultTitle.text = Utils.getString(context, R.string.receipt_success_title)
                            paymentResultDescription.text = Utils.getString(context, R.string.payment_success_checkout)
                            paymentResultButton.buttonText = Utils.getString(context, R.string.common_checkMeOut)
                        }
                        PaymentType.DirectBooking -> {
                            paymentResultTitle.text = Utils.getString(context, R.string.receipt_success_title)
                            paymentResultDescription.text = Utils.getString(context, R.string.bookAStay_bookingConfirmation, arguments?.getString("ExtraKey"))
                            paymentResultButton.buttonText = Utils.getString(context, R.string.common_continue)
                        }
                        else -> {
                            paymentResultTitle.text = Utils.getString(context, R.string.receipt_success_title)
                            paymentResultDescription.text = Utils.getString(context, R.string.payment_success_checkin)
                            paymentResultButton.buttonText = Utils.getString(context, R.string.common_continue)
                        }
                    }
                    Glide.with(this@PaymentResultFragment).load(Utils.getDrawable(context, R.drawable.payment_result_success)).into(paymentResultImage)
                    paymentResultImageContainer.background = Utils.getDrawable(context, R.drawable.payment_result_success_bg)
                    // Turns the result image from 25.23 degrees back to upright over 500 ms; the
                    // error branch has no such animation.
                    ObjectAnimator.ofFloat(paymentResultImage, View.ROTATION, 25.23f, 0f).setDuration(500).start()
                    // Hand control back to whichever flow activity hosts this fragment
                    paymentResultButton.setOnClickListener {
                        // With an activity of any other type the click does nothing; for room
                        // service and hotel beds the activity must also implement the named
                        // interface, or the cast throws.
                        when(activity) {
                            is CheckInView -> {
                                (activity as CheckInView?)?.stepCompleted()
                            }
                            is CheckOutView -> {
                                (activity as CheckOutView?)?.progressStep()
                            }
                            is RoomServiceActivityView -> {
                                (activity as RoomServiceFragment.IRoomServiceFragment?)!!.flowFinished()
                            }
                            is HotelBedsView -> {
                                (activity as ReceiptFragment.IShowBookingList?)!!.showBookingList()
                            }
                        }
                    }
                }
                PaymentResult.Error -> {
                    paymentResultDescription.text = Utils.getString(context, R.string.payment_failed_tryagain)
                    paymentResultTitle.text = Utils.getString(context, R.string.payment_errorPrefix_couldNotBeProcessed)
                    Glide.with(this@PaymentResultFragment).load(Utils.getDrawable(context, R.drawable.payment_result_error)).into(paymentResultImage)
                    paymentResultImageContainer.background = Utils.getDrawable(context, R.drawable.payment_result_error_bg)
                    paymentResultButton.buttonText = Utils.getString(paymentResultButton.context, R.string.common_tryAgain)
                    // Retrying relies on this fragment being a child of PaymentFragment; hosted
                    // anywhere else, the cast throws on click.
                    paymentResultButton.setOnClickListener {
                        (parentFragment as PaymentFragment).onPayClicked()
                    }
                }
            }
        }

        return binding.root
    }

}
