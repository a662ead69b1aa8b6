/*
 * Shows a passport status card and opens InteractPassportActivity, either to add a passport or to
 * view one, depending on whether stored passport info exists for the current user. onCreate
 * inflates the binding, assigns the base class's dependencies from the application component, sets
 * up the nav bar and then builds the card. onResume builds the card again, so a passport added in
 * the other screen shows up on return. setupView reads userDb and preferences, so both must be
 * assigned before it runs.
 */
package ag.app.android.view.Profile.passport

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Preferences
import ag.app.android.Injection.DaggerIApplicationsComponent.IApplicationsComponentImpl
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PassportActivityLayoutBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.NavBar
import ag.app.android.view.interact.InteractPassportActivity

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils

import com.bumptech.glide.Glide

import javax.inject.Inject

class PassportActivity : BaseActivity() {
    lateinit var binding: PassportActivityLayoutBinding
    @Inject
    override lateinit var preferences: Preferences
    @Inject
    override lateinit var userDb: UserDb

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PassportActivityLayoutBinding.inflate(layoutInflater, null)
        setContentView(binding.root)

        /** DEPENDENCY INJECTION HERE */
        val component: IApplicationsComponentImpl = (application as AeroGuestApplication).component
        // Dependencies are taken straight from the application component. These assignments come
        // before setupView, which reads userDb and preferences.
        super.preferences = component.preferences()
        oneSignalManager = component.oneSignalManager()
        fontProvider = component.fontProvider.get()
        v2SecurityApi = component.providesSecurityApiProvider.get()
        v2UserApi = component.providesUserApiV2Provider.get()
        agLogger = component.providesLoggerProvider.get()
        super.userDb = component.userDbProvider.get()
        preferences = component.preferences()
        userDb = component.userDbProvider.get()
        binding.navBar.setActivityTitleHeader(Utils.getString(this, R.string.profileDetails_title))
        binding.navBar.setActivityTitleBody(Utils.getString(this, R.string.common_passport))

        // The back arrow behaves the same as the system back action.
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow) { onBackPressed() }

        setupView()
    }

    override fun onResume() {
        // Rebuilds the card on every resume, so the card follows any passport change made while
        // the user was in InteractPassportActivity.
        setupView()
        subSupportFeatureContext = SupportEnums.SubSupportFeatures.MainPage.name
        supportFeatureContext = SupportEnums.SupportFeatures.Interact.label

        super.onResume()
    }

    fun setupView(){
        supportFeatureContext = SupportEnums.SupportFeatures.Interact.label

        // The isInitialized checks stop a read of unassigned fields, which would throw. If either
        // field is unassigned, or the lookup returns null, the screen shows the placeholder. A
        // null current user passes a null userId to the lookup.
        if (!::userDb.isInitialized || !::preferences.isInitialized || userDb.getPassportInfo(preferences.getCurrentUser()?.userId) == null) {
            Glide.with(this).load(Utils.getDrawable(this, R.drawable.ic_passport_placeholder)).into(binding.passportImage)
            binding.addPassportTitle.setText(Utils.getString(this, R.string.interact_travelIdentity_digitalIdentity))
            binding.addPassportBtn.setButtonText(Utils.getString(this, R.string.interact_travelIdentity_setupNow))
            // The click handler is replaced on each setupView call rather than added, so repeated
            // resumes leave exactly one handler.
            binding.addPassportBtn.setOnClickListener {
                val tripsIntent = Intent(this, InteractPassportActivity::class.java)
                // This branch sends ADD_PASSPORT under PASSPORT_KEY. The other branch sends
                // SEE_PASSPORT under the same key.
                tripsIntent.putExtra("PASSPORT_KEY", "ADD_PASSPORT")
                startActivity(tripsIntent)
                this.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed)
                // Clears the button's loading state once the next screen has been started.
                binding.addPassportBtn.hideLoading()
            }

            AnimationUtils.loadAnimation(this, R.anim.slide_in_right)
        } else {
            // Passport info was found for the current user, so the card shows the verified state.
            Glide.with(this).load(Utils.getDrawable(this, R.drawable.ic_verified_passport)).into(binding.passportImage)
            binding.addPassportTitle.setText(Utils.getString(this, R.string.interact_travelIdentity_verifiedIdentity))
            binding.addPassportBtn.setButtonText(Utils.getString(this, R.string.interact_travelIdentity_seePassport))
            binding.addPassportBtn.setOnClickListener {
                val tripsIntent = Intent(this, InteractPassportActivity::class.java)
                tripsIntent.putExtra("PASSPORT_KEY", "SEE_PASSPORT")
                startActivity(tripsIntent)
                this.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out_med_speed)
                binding.addPassportBtn.hideLoading()
            }
        }
    }
}
