/*
 * Shows the Interact screen's passport card. onCreateView inflates the view and fetches
 * Preferences and UserDb from the application component, and onResume uses them to check whether
 * the current user has stored passport info. Depending on that check, the card shows either a
 * verified or a placeholder image, title and button text. The button opens
 * InteractPassportActivity with a PASSPORT_KEY extra that tells it to show or add a passport.
 * onCreateView must run before onResume, because both lateinit fields are set only there.
 */
package ag.app.android.view.interact

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Preferences
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PassportActivityLayoutBinding
import ag.app.android.view.Base.BaseFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import com.bumptech.glide.Glide

import javax.inject.Inject

class InteractFragment : BaseFragment() {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var userDb: UserDb

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PassportActivityLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PassportActivityLayoutBinding.inflate(inflater, container)

        (activity?.application as AeroGuestApplication)
            .component
            .apply {
                preferences = preferences()
                userDb = userDbProvider.get()
            }

        return binding.rootView
    }

    /**
     * Runs on every resume, so after the user returns from InteractPassportActivity the card
     * reflects whether passport info now exists.
     */
    override fun onResume() {
        val featureToSet = SupportEnums.SupportFeatures.Interact

        setSupportFeatureContext(featureToSet.label)

        // A non-null passport record for the current user's id selects the verified layout; null
        // selects the setup layout.
        when (userDb.getPassportInfo(preferences.currentUser.userId) != null) {
            true -> {
                Glide.with(requireContext())
                    .load(Utils.getDrawable(context, R.drawable.ic_verified_passport))
                    .into(binding.passportImage)

                binding.addPassportTitle.text = Utils.getString(
                    context,
                    R.string.interact_travelIdentity_verifiedIdentity
                )

                binding.addPassportBtn.setButtonText(
                    Utils.getString(
                        context,
                        R.string.interact_travelIdentity_seePassport
                    )
                )

                // The listener is replaced on each resume, so only the branch chosen last decides
                // which extra is sent.
                binding.addPassportBtn.setOnClickListener {
                    val i = Intent(
                        context,
                        InteractPassportActivity::class.java
                    )

                    // Tells InteractPassportActivity to display the passport that is already
                    // stored.
                    i.putExtra("PASSPORT_KEY", "SEE_PASSPORT")

                    startActivity(i)

                    activity?.let {
                        it.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.fade_out_med_speed
                        )
                    }

                    // Clears the button's loading state once the activity has been launched.
                    binding.addPassportBtn.hideLoading()
                }
            }

            false -> {
                Glide.with(requireContext())
                    .load(Utils.getDrawable(context, R.drawable.ic_passport_placeholder))
                    .into(binding.passportImage)

                binding.addPassportTitle.text =
                    Utils.getString(
                        context,
                        R.string.interact_travelIdentity_digitalIdentity
                    )

                binding.addPassportBtn.setButtonText(
                    Utils.getString(
                        context,
                        R.string.interact_travelIdentity_setupNow
                    )
                )

                binding.addPassportBtn.setOnClickListener {
                    val i = Intent(
                        context,
                        InteractPassportActivity::class.java
                    )

                    // Same launch as the verified branch, but ADD_PASSPORT starts passport setup
                    // instead.
                    i.putExtra(
                        "PASSPORT_KEY",
                        "ADD_PASSPORT"
                    )

                    startActivity(i)

                    activity?.let {
                        it.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.fade_out_med_speed
                        )
                    }

                    binding.addPassportBtn.hideLoading()
                }

                AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
            }
        }

        // The MainPage sub-feature is set and the feature label applied again, so both are in
        // place when super.onResume runs.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.MainPage.name)
        setSupportFeatureContext(featureToSet.label)
        super.onResume()
    }

}
