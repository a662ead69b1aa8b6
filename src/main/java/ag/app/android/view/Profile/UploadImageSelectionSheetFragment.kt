/*
 * Bottom sheet that lets the user take or pick an image and hands the chosen files to a listener.
 * Arguments set the title, hide the camera option, tint the buttons and pick the permission
 * explanation. Each button first checks its permission through the disclosure helper. If the
 * permission is missing, the button requests it, and the registered launcher re-runs the same
 * click handler once access is granted. Camera and gallery results both arrive in
 * onActivityResult, where EasyImage turns them into files, the listener is called and the sheet
 * closes.
 */
package ag.app.android.view.Profile

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.UploadImageSelectionFragmentLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import java.io.File

import javax.inject.Inject

import pl.aprilapps.easyphotopicker.EasyImage

class UploadImageSelectionSheetFragment : BaseSheetFragment() {

    @Inject
    lateinit var prominentDisclosureHelper: ProminentDisclosureHelper

    lateinit var binding: UploadImageSelectionFragmentLayoutBinding

    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * The caller must assign this before any image result arrives, since onImagesPicked reads it
     * and would throw while it is unset.
     */
    lateinit var photoChallengeDialogListener: PhotoChallengeDialogListener

    /**
     * Launchers are registered as property initializers because the Activity Result API only
     * accepts registration before the fragment starts. A grant re-enters the click handler, which
     * now finds the permission.
     */
    var cameraPermission: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) onUploadFromCameraClicked()

    }
    var readGalleryPermission: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) onUploadFromGalleryClicked()
    }

    /**
     * Null when there are no arguments, no "Context" string, or a string that is not an exact enum
     * name. For example, "CovidPass" maps to CovidPass, while "covidpass" makes valueOf throw and
     * the exception is caught.
     */
    val imageContext: UploadImageContext?
        get() {
            var context: UploadImageContext? = null
            if (arguments != null) {
                try {
                    context = arguments?.getString("Context")?.let { UploadImageContext.valueOf(it) }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
            return context
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : EasyImage.Callbacks {
            override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
                if (source === EasyImage.ImageSource.CAMERA_IMAGE) {
                    // A cancelled camera capture can leave a file behind, so it is looked up and
                    // deleted.
                    val photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity)
                    photoFile?.delete()
                }
            }

            override fun onImagePickerError(error: Exception, source: EasyImage.ImageSource, type: Int) {
            }

            override fun onImagesPicked(imageFiles: List<File>, source: EasyImage.ImageSource, type: Int) {
                // The listener receives the whole list, and the sheet closes only after a
                // successful pick.
                photoChallengeDialogListener.imageSelectedCallback(imageFiles)
                dismiss()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.upload_image_selection_fragment_layout, container, false)

        binding = UploadImageSelectionFragmentLayoutBinding.bind(view)

        // The injected fields are filled by hand from the application component here, before the
        // click handlers use them, and the helper gets this fragment as its parent.
        val applicationsComponent = (requireActivity().application as AeroGuestApplication).component

        fontProvider = applicationsComponent.fontProvider.get()
        prominentDisclosureHelper = applicationsComponent.prominentDisclosureHelper()
        prominentDisclosureHelper.parent = this

        // Tinting happens only when a colour argument exists. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        hotelColor?.let { hotelColor ->
            binding.uploadFromCamera.setColor(Color.parseColor(hotelColor))
            binding.uploadFromGallery.setColor(Color.parseColor(hotelColor))
            binding.cancelText.setTextColor(Utils.getColor(context, R.color.AG_Black))
        }

        fontProvider.setFont(binding.cancelText, "Poppins-Bold")

        val titleKeyArg = if (arguments != null) {
            arguments!!.getString("TitleKey")
        } else {
            null
        }

        titleKeyArg?.let {
            binding.sheetNavBar.setActivityTitleHeader(it)
        }

        // A missing "ShowCameraKey" reads as false, which leaves the camera button visible, while
        // true hides it.
        val showCameraKeyArg = if (arguments != null) {
            arguments!!.getBoolean("ShowCameraKey")
        } else {
            false
        }

        if (showCameraKeyArg) {
            binding.uploadFromCamera.visibility = View.GONE
        }

        binding.uploadFromCamera.setOnClickListener { onUploadFromCameraClicked() }
        binding.uploadFromGallery.setOnClickListener { onUploadFromGalleryClicked() }

        binding.cancelText.setOnClickListener { dismiss() }

        return binding.root

    }

    /**
     * Handles results keyed by request code. An empty grantResults array, as after an interrupted
     * request, matches neither branch, so nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 101 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onUploadFromCameraClicked()
        } else if (requestCode == 102 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onUploadFromGalleryClicked()
        }
    }

    /**
     * An existing camera permission opens the camera at once. Otherwise the explanation is chosen
     * by imageContext: CovidPass gets its own text, and every other value, including null, gets
     * the generic camera text.
     */
    fun onUploadFromCameraClicked() {
        when {
            prominentDisclosureHelper.hasPermission(Manifest.permission.CAMERA) -> {
                EasyImage.openCameraForImage(this)
            }
            imageContext == UploadImageContext.CovidPass -> {
                prominentDisclosureHelper.requestPermission(
                        Manifest.permission.CAMERA, Utils.getString(context, R.string.registrationCard_covid_popup), cameraPermission,
                        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
            }
            else -> {
                prominentDisclosureHelper.requestPermission(
                        Manifest.permission.CAMERA, Utils.getString(context, R.string.ios_privacy_NSCameraUsageDescription), cameraPermission,
                        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
            }
        }
    }

    fun onUploadFromGalleryClicked() {
        if (prominentDisclosureHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val appContext = context
            // The type value is written with commit(), which saves synchronously, so it is stored
            // before the picker launches.
            PreferenceManager.getDefaultSharedPreferences(appContext)
                    .edit()
                    .putInt("pl.aprilapps.easyphotopicker.type", 2)
                    .commit()

            val choosePhotoIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Multiple selection follows the stored allow-multiple flag, which defaults to false
            // when it was never set.
            choosePhotoIntent.putExtra(
                    Intent.EXTRA_ALLOW_MULTIPLE,
                    PreferenceManager.getDefaultSharedPreferences(appContext)
                            .getBoolean("pl.aprilapps.easyimage.allow_multiple", false))

            startActivityForResult(choosePhotoIntent, 4972)
        } else {
            // Without the permission, the helper gets the gallery explanation and launcher, and
            // that launcher calls this method again on grant.
            prominentDisclosureHelper.requestPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Utils.getString(context, R.string.common_genericGalleryDescription), readGalleryPermission,
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Null when there are no arguments or no "HotelColorKey" string, in which case onCreateView
     * skips tinting.
     */
    val hotelColor: String?
        get() = if (arguments != null) {
            arguments!!.getString("HotelColorKey")
        } else {
            null
        }

    /**
     * Constant names must match the "Context" argument exactly, because imageContext resolves it
     * with valueOf.
     */
    enum class UploadImageContext {
        ProfilePicture, CovidPass
    }

}
