/*
 * Runs the Interact passport screen, picking a branch from the PASSPORT_KEY extra of the launching
 * intent. With ADD_PASSPORT it adds a scan fragment under a close-button nav bar, hands it NFC
 * intents, and pauses or resumes it as the support overlay opens or closes. With SEE_PASSPORT it
 * adds the passport fragment only after a biometric or device-credential prompt succeeds. On
 * recreation with saved state, the existing scan fragment is found again by its tag and nothing is
 * added or prompted again.
 */
package ag.app.android.view.interact

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Event.HideSupportFragment
import ag.app.android.Event.ShowSupportFragment
import ag.app.android.Model.RegistrationCard.ScanVerificationFragment
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.InteractPassportActivityBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.NavBar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import java.util.concurrent.Executor

class InteractPassportActivity : BaseActivity() {

    /**
     * The extra key and its two values; a missing or other value adds no fragment and shows no
     * prompt, and back then finishes at once.
     */
    companion object {
        const val PASSPORT_KEY = "PASSPORT_KEY"
        const val SEE_PASSPORT = "SEE_PASSPORT"
        const val ADD_PASSPORT = "ADD_PASSPORT"
    }


    lateinit var binding: InteractPassportActivityBinding
    /**
     * Set only in the add branch or when restored by tag, so every use first checks isInitialized;
     * in the see branch it is never set.
     */
    lateinit var fragment: ScanVerificationFragment


    /**
     * Built only on a fresh create, since the early return after recreation skips the setup of
     * this and the prompt below.
     */
    lateinit var promptInfo: BiometricPrompt.PromptInfo;

    lateinit var biometricPrompt: BiometricPrompt

    override fun onNewIntent(intent: Intent) {
        // The scanner gets the new intent before super, so an NFC read that arrives while this
        // activity is running reaches the fragment.
        if (this::fragment.isInitialized) fragment.processNFC(intent);

        super.onNewIntent(intent)
    }

    override fun hideSupportFragmentEvent(fragment: HideSupportFragment) {
        // Closing the support overlay restarts scanning, matching the pause when it opens.
        if (this::fragment.isInitialized) this.fragment.onStartScanningClicked()

        super.hideSupportFragmentEvent(fragment)
    }

    override fun showSupportFragmentEvent(fragment: ShowSupportFragment?) {

        Log.d("TAG", "showSupportFragmentEvent: ")
        if (this::fragment.isInitialized) this.fragment.pauseScanning()
        super.showSupportFragmentEvent(fragment)
    }

    override fun onBackPressed() {

        // Kotlin's equals on a nullable String gives false for null, so a missing extra takes the
        // else path and finishes without a dialog.
        if (intent.getStringExtra(PASSPORT_KEY).equals(ADD_PASSPORT)) {
            ConfirmationDialog.Builder(this, null).apply {

                title = Utils.getString(
                    this@InteractPassportActivity,
                    R.string.interact_passport_cancelDialogue_title
                )

                showSkipTextButton = true

                color = Utils.getColor(
                    this@InteractPassportActivity, R.color.AG_DarkPurple
                )

                image = Utils.getDrawable(
                    this@InteractPassportActivity, R.drawable.ic_circle_with_exclamation_mark
                )

                confirmationText = Utils.getString(
                    this@InteractPassportActivity,
                    R.string.interact_passport_cancelDialogue_primary
                )

                skipText = Utils.getString(
                    this@InteractPassportActivity,
                    R.string.interact_passport_cancelDialogue_secondary
                )

                // Only confirming leaves the screen; skipping does nothing in this listener, so
                // the user stays on the scan.
                confirmationDialogListener = object : ConfirmationDialog.ConfirmationDialogListener() {
                    override fun onActionConfirmed() {
                        finish()
                        overridePendingTransition(
                            R.anim.do_nothing, R.anim.slide_out_right
                        )
                    }

                    override fun onActionSkipped() {
                        // Nothing
                    }

                }

            }.show()

        } else {

            finish()
            overridePendingTransition(
                R.anim.do_nothing, R.anim.slide_out_right
            )

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = InteractPassportActivityBinding.inflate(layoutInflater);
        setContentView(binding.getRoot())

        (application as AeroGuestApplication).component.inject(this);



        // The fragment manager restores its fragments after recreation, so adding the scan
        // fragment again would duplicate it; it is looked up by the tag it was added with.
        if (savedInstanceState != null) {
            (supportFragmentManager.findFragmentByTag("ScanFragment") as? ScanVerificationFragment)?.let { fragment = it }
            binding.navBar.visibility = View.GONE
            return
        }

        val executor: Executor = ContextCompat.getMainExecutor(this)

        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(
                errorCode: Int, errString: CharSequence
            ) {

                // Errors, which include the user cancelling the prompt, show the message and go
                // back, which in the see flow finishes the activity.
                Toast.makeText(
                    applicationContext,
                    Utils.getString(
                        applicationContext,
                        R.string.interact_passport_authentication_error,
                        errString
                    ),
                    Toast.LENGTH_SHORT
                ).show()

                onBackPressed()

            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {

                binding.navBar.setLeftActionIcon(
                    NavBar.Icons.backArrow
                ) {
                    onBackPressed()
                }

                // The passport fragment is added with no tag, so the restore lookup never finds
                // it.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.explode_in_bottom_50_x, 0, 0, 0)
                    .add(
                        binding.frameLayout.id, InteractPassportFragment(), null
                    ).addToBackStack(null).commit()

            }

            // A rejected biometric attempt only shows a toast; the prompt stays open for another
            // try.
            override fun onAuthenticationFailed() {
                Toast.makeText(
                    applicationContext, "Authentication failed", Toast.LENGTH_SHORT
                )
                    .show()
            }
        })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric login for SkyHost")
            .setSubtitle("Access your passport using your biometric credential")
            .setDeviceCredentialAllowed(true)
            .build()


        // Also set on every resume, because the early return on recreation skips this line.
        supportFeatureContext = SupportEnums.SupportFeatures.Interact.label

        val fromStart = intent.getStringExtra(PASSPORT_KEY)

        // The nav bar is hidden on every path through here, whichever extra was given.
        binding.navBar.visibility = View.GONE

        if (fromStart.equals(ADD_PASSPORT)) {

            binding.navBar.setLeftActionIcon(
                NavBar.Icons.close
            ) {
                onBackPressed()
            }

            binding.navBar.setBackgroundColor(
                Utils.getColor(
                    this, R.color.default_background_color
                )
            )

            binding.navBar.setActivityTitleBody(
                Utils.getString(
                    this, R.string.interact_travelIdentity_setupIdentity
                )
            )

            // Added under the tag "ScanFragment", which the restore branch uses to find it again.
            fragment = ScanVerificationFragment.newInstance(
                ScanVerificationFragment.ScanContext.Interact
            )

            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.explode_in_bottom_50_x, 0, 0, 0)
                .apply {
                    add(
                        binding.frameLayout.id, fragment, "ScanFragment"
                    )
                    addToBackStack(null)
                    commit()
                }

        } else if (fromStart.equals(SEE_PASSPORT)) {

            // The passport is shown only after a successful biometric check
            biometricPrompt.authenticate(promptInfo)

        }

    }

    override fun onResume() {
        super.onResume()
        // Both support contexts are reset on each resume, so they hold these values whenever this
        // screen is in front, including after a recreation.
        subSupportFeatureContext = SupportEnums.SubSupportFeatures.MainPage.name
        supportFeatureContext = SupportEnums.SupportFeatures.Interact.label
    }

}
