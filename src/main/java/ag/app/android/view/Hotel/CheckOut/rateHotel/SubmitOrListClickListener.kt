/*
 * Sends the guest's rating and comment to the hotel API when the submit button on the rating
 * screen is tapped. It reads the rating, the comment, the presenter's booking and the current user
 * from the host RateHotelFragment, and shows a loading state while the call runs. On success it
 * hands control to the fragment's finishActivity. An unsuccessful response or a network failure
 * hides the loader and shows a general error snackbar, leaving the form ready for another try.
 */
package ag.app.android.view.Hotel.CheckOut.rateHotel

import ag.app.android.Model.Hotel.RateHotelRequest
import ag.app.android.Model.Hotel.RateHotelResponse
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity
import ag.app.android.view.Hotel.CheckOut.CheckOutView
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SubmitOrListClickListener (private val host: BaseFragment) : View.OnClickListener{

    override fun onClick(v: View) {
        // The host must be a RateHotelFragment; this cast throws before the try block for any
        // other fragment.
        val fragment = this.host as RateHotelFragment
        try {
            // A rating of 0 means nothing is picked, so the tap does nothing; setupView also keeps
            // the button disabled in that case.
            if (fragment.binding.ratingLayout.rating > 0) {
                // The loader stays on after success, since finishActivity leaves the screen; only
                // the error paths hide it.
                fragment.binding.submitButton.showLoading()

                fragment.presenter.hotelApi.rateHotel(RateHotelRequest(
                        fragment.presenter.booking.getGuestId(fragment.preferences.currentUser.userId),
                        fragment.binding.ratingLayout.rating,
                        fragment.binding.commentField.text.toString()))
                        .enqueue(object : Callback<RateHotelResponse> {
                            override fun onResponse(call: Call<RateHotelResponse>, response: Response<RateHotelResponse>) {
                                if (response.isSuccessful) {
                                    fragment.finishActivity()
                                } else {
                                    fragment.binding.submitButton.hideLoading()
                                    Utils.showErrorSnackbar(fragment.context,
                                            Utils.getString(fragment.context, R.string.common_generalError))
                                }
                            }

                            override fun onFailure(call: Call<RateHotelResponse>, t: Throwable) {
                                fragment.binding.submitButton.hideLoading()
                                Utils.showErrorSnackbar(fragment.context,
                                        Utils.getString(fragment.context, R.string.common_generalError))
                            }
                        })
            }
        } catch (e: Exception) {
            // Any exception thrown while building or queuing the request is printed, and the
            // screen then exits the same way the skip button does.
            e.printStackTrace()
            if (fragment.activity is CheckOutActivity) {
                (fragment.activity as CheckOutView?)?.progressStep()
            } else {
                fragment.activity?.onBackPressed()
            }
        }

    }
}
