/*
 * Lets a guest attach a COVID pass image to a hotel registration card and upload it. onCreateView
 * binds every required child view, throwing if one is absent, then builds the presenter from the
 * application component, attaches itself and runs setupView. setupView previews a pass already
 * stored on the current user and wires the add-screenshot area to the parent
 * PhotoChallengeDialogFragment, whose picked image comes back through imageSelectedCallback.
 * Either path enables agButton, which sends a base64 image through onUploadClicked;
 * onUploadSuccess then updates the listener, cast to RegistrationCardFragment, and closes this
 * screen.
 */
package ag.app.android.view.Hotel.RegistrationCard.covidPassport

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Dialog.PhotoChallengeDialogFragment
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener
import ag.app.android.Control.Preferences
import ag.app.android.Model.RegistrationCard.ExternalVerification
import ag.app.android.Model.RegistrationCard.VerifyRequest
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CovidPassportUploadFragmentLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AgButton
import ag.app.android.view.Components.FullScreenNavbar
import ag.app.android.view.Components.ScreenShotItem
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.gms.internal.firebase_auth_api.zzwv

import java.io.File

import javax.inject.Inject

class CovidPassportUploadFragment : BaseFragment(), PhotoChallengeDialogListener, CovidPassportUploadView {

    /**
     * Assigned only in onCreateView once every required view is found, so any method touching the
     * binding must run after that.
     */
    lateinit var binding: CovidPassportUploadFragmentLayoutBinding
    /**
     * Must be set by whoever shows this fragment before onUploadSuccess runs; it is cast to
     * RegistrationCardFragment there, so any other implementation makes that cast throw.
     */
    lateinit var listener: ICovidPassUploaded

    @Inject lateinit var preferences: Preferences
    @Inject lateinit var presenter: CovidPassportUploadPresenter

    /**
     * Null when the fragment has no arguments or the key is absent; the value goes straight to
     * Color.parseColor, which throws on null or an unparsable string, so a valid color must be
     * supplied before the button is shown.
     */
    val hotelColor: String?
        get() = if (arguments != null) requireArguments().getString("HotelColorKey") else null

    /**
     * Only a non-null, non-empty stored pass shows the preview and enables the button; otherwise
     * the button keeps its layout state and the guest must pick an image.
     */
    override fun setupView() {
        if (preferences.currentUser.covidPass != null)
        {
            (preferences.currentUser.covidPass)?.let {
                // The stored pass is a base64 string: it is decoded for the preview here and sent
                // as is on upload.
                if (it.isNotEmpty()) {
                    binding.screenShotItem.image = (Utils.base64DecodeBitmap(preferences.currentUser.covidPass))
                    binding.screenshotLayout.visibility = View.VISIBLE
                    (binding.addScreenshotLayout.zza as ConstraintLayout).visibility = View.INVISIBLE
                    binding.agButton.visibility = View.VISIBLE
                    binding.agButton.setColor(Color.parseColor(hotelColor))
                    // The click handler re-reads covidPass from preferences at click time instead
                    // of reusing the value checked above.
                    binding.agButton.setOnClickListener {
                        val covidPass = preferences.currentUser.covidPass
                        covidPass?.let { id -> onUploadClicked(id) }
                    }
                    binding.agButton.isEnabled = true
                }
            }
        }

        (binding.addScreenshotLayout.zze as ImageView).visibility = View.VISIBLE

        binding.navBar.setCloseButtonIcon(Utils.getDrawable(context, R.drawable.ic_cross))

        // The navbar close button and closeButtonLayout both just trigger back navigation.
        binding.navBar.setOnCloseButtonClickedListener { activity?.onBackPressed() }
        (binding.addScreenshotLayout.zza as ConstraintLayout).setOnClickListener {
            (parentFragment as PhotoChallengeDialogFragment).onScreenShotClicked(
                this
            )
        }
        binding.closeButtonLayout.setOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Only the first file is used, and the list must be non-null with a non-null first entry or
     * this throws; the file is decoded for the preview now and base64-encoded only when the button
     * is clicked.
     */
    override fun imageSelectedCallback(filesList: List<File?>?) {
        binding.screenShotItem.image = (BitmapFactory.decodeFile(filesList!![0]?.path))
        binding.screenshotLayout.visibility = View.VISIBLE
        (binding.addScreenshotLayout.zza as ConstraintLayout).visibility = View.INVISIBLE
        binding.agButton.visibility = View.VISIBLE
        binding.agButton.setColor(Color.parseColor(hotelColor))
        binding.agButton.setOnClickListener { onUploadClicked(Utils.imageFileToBase64(filesList[0])) }
        binding.agButton.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // missingId always holds the id currently being looked up, so on falling through the
        // exception names the first absent view; e.g. if ag_button is missing, the chain stops
        // there and reports it.
        val view = inflater.inflate(R.layout.covid_passport_upload_fragment_layout, container, false)
        var missingId = R.id.add_screenshot_layout
        val addScreenshotView = ViewBindings.findChildViewById<View>(view, R.id.add_screenshot_layout)
        if (addScreenshotView != null) {
            val addScreenshotLayout = zzwv.bind(addScreenshotView)
            missingId = R.id.ag_button
            val agButton = ViewBindings.findChildViewById<AgButton>(view, R.id.ag_button)
            if (agButton != null) {
                missingId = R.id.close_button
                // close_button, header and mainText are checked for presence only and are not
                // passed into the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.close_button) != null) {
                    missingId = R.id.close_button_layout
                    val closeButtonLayout = ViewBindings.findChildViewById<CardView>(view, R.id.close_button_layout)
                    if (closeButtonLayout != null) {
                        missingId = R.id.header
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.header) != null) {
                            missingId = R.id.mainText
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.mainText) != null) {
                                missingId = R.id.nav_bar
                                val navBar = ViewBindings.findChildViewById<FullScreenNavbar>(view, R.id.nav_bar)
                                if (navBar != null) {
                                    missingId = R.id.screen_shot_item
                                    val screenShotItem =
                                        ViewBindings.findChildViewById<ScreenShotItem>(view, R.id.screen_shot_item)
                                    if (screenShotItem != null) {
                                        missingId = R.id.screenshot_layout
                                        val screenshotLayout =
                                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.screenshot_layout)
                                        if (screenshotLayout != null) {
                                            binding = CovidPassportUploadFragmentLayoutBinding(
                                                view as ConstraintLayout,
                                                addScreenshotLayout,
                                                agButton,
                                                closeButtonLayout,
                                                navBar,
                                                screenShotItem,
                                                screenshotLayout
                                            )
                                            val rootView = binding.root
                                            val component = (activity?.application as AeroGuestApplication).component
                                            // verifyHotelApi and preferences are set on the
                                            // presenter before attachView because onUploadClicked
                                            // reads both from it.
                                            val uploadPresenter = CovidPassportUploadPresenter()
                                            uploadPresenter.verifyHotelApi = component.providesVerifyHotelApiProvider.get()
                                            // context and logger are requested from the component but not used
                                            component.providesContextProvider.get()
                                            component.providesLoggerProvider.get()
                                            uploadPresenter.preferences = component.preferences()
                                            presenter = uploadPresenter
                                            preferences = component.preferences()
                                            presenter.attachView(this)
                                            // setupView is reached through presenter.view only
                                            // after attachView(this), and after binding is
                                            // assigned, since it touches binding views.
                                            presenter.view.setupView()
                                            return rootView
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child is absent; the message carries that view's
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Loading is shown on agButton itself rather than a separate indicator.
     */
    override fun showLoading() {
        binding.agButton.showLoading()
    }

    override fun hideLoading() {
        binding.agButton.hideLoading()
    }

    /**
     * photoID is the base64 image, either the stored pass or the encoded picked file.
     * reservationId is null without arguments or the "ReservationModelKey" entry and is passed on
     * unchanged; the call is asynchronous and its result handled by CovidPassUploadCallback.
     */
    fun onUploadClicked(photoID: String) {
        showLoading()
        val reservationId = if (arguments != null) requireArguments().getString("ReservationModelKey") else null
        val verifyRequest = VerifyRequest(object : ExternalVerification {
            override val base64Image = photoID
            override val externalAppType = 4
        })
        // A refused or failed upload only stops the spinner, and the screen stays open so the
        // guest can try again.
        presenter.verifyHotelApi.uploadImageToRegistrationCard(presenter.preferences.currentUser.userId, reservationId, verifyRequest)
            .enqueue(CovidPassUploadCallback(presenter, photoID))
    }

    /**
     * Runs the parent's follow-up in order: set CovidUploaded, show the covidField checkmark in
     * white on the hotel color, clear the field error, update button dimming, then request the
     * pass again for the user and booking. The parent's reservationModel, presenter and
     * preferences must be non-null or the !! throws; back navigation then closes this screen.
     */
    override fun onUploadSuccess() {
        hideLoading()
        (listener as RegistrationCardFragment).apply {
            CovidUploaded = true
            binding.covidField.setupCheckmark(
                Utils.getColor(context, R.color.AG_PureWhite), Color.parseColor(reservationModel!!.hotelColor),
                "CovidPass Uploaded")
            highlightCovidFieldError(false)
            toggleButtonDim()
            presenter!!.getCovidPass(preferences!!.currentUser.userId, bookingId)
        }
        activity?.onBackPressed()
    }

    /**
     * Declares no members; it only types the listener field.
     */
    interface ICovidPassUploaded
}
