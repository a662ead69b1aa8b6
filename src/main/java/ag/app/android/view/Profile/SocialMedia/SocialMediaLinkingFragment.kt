/*
 * Lets a user link Facebook and LinkedIn accounts to their profile from a screen with one button
 * per provider. onCreateView inflates the layout and builds the presenter and helpers from the
 * application component. onViewCreated then attaches the view, builds an off-screen Facebook login
 * button and marks providers whose ids are already stored as done. A tap either fetches the
 * Facebook profile through the Graph API or opens the LinkedIn sheet, and the result goes to the
 * presenter; showSuccess then marks that provider as linked. onActivityResult must pass Facebook's
 * login result to the callback manager, or the login callback never runs.
 */
package ag.app.android.view.Profile.SocialMedia

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.LinkedIn.LinkedInProfile
import ag.app.android.R
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.SocialMediaLinkingLayoutBinding
import ag.app.android.aeroguest.databinding.SocialMediaOptionsLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment
import ag.app.android.view.UserManagement.SignUp.SocialMedia.SocialMediaPresenter

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.Validate
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton

import java.util.Arrays

import javax.inject.Inject

/**
 * Acts as the presenter's view and as the listener for the LinkedIn sheet's result.
 */
class SocialMediaLinkingFragment : BaseFragment(), SocialMediaLinkingView, LinkedInSheetFragment.HandleLinkedInResultListener {
    @Inject
    lateinit var presenter: SocialMediaLinkingPresenter
    @Inject
    lateinit var fontProvider: FontProvider
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var logger: AGLogger
    lateinit var binding: SocialMediaLinkingLayoutBinding
    lateinit var sMOptionsBinding: SocialMediaOptionsLayoutBinding
    /**
     * Created in onViewCreated, so onActivityResult relies on that having already run.
     */
    lateinit var callbackManager: CallbackManagerImpl
    /**
     * Never added to the layout; it is clicked in code only to start Facebook's login flow when no
     * usable token exists.
     */
    lateinit var fbButton: LoginButton

    /**
     * Swaps the logo for a white checkmark and disables the button to show the account is linked.
     */
    fun disableFacebook(){
        sMOptionsBinding.facebookLogo.setImageDrawable(Utils.getDrawable(context!!, R.drawable.ic_checkmark))
        sMOptionsBinding.facebookLogo.imageTintList = ColorStateList.valueOf(Utils.getColor(context!!, R.color.AG_PureWhite))
        sMOptionsBinding.facebookButton.isEnabled = false
    }
    fun disableLinkedIn(){
        sMOptionsBinding.linkedInLogo.setImageDrawable(Utils.getDrawable(context!!, R.drawable.ic_checkmark))
        sMOptionsBinding.linkedInLogo.imageTintList = ColorStateList.valueOf(Utils.getColor(context!!, R.color.AG_PureWhite))
        sMOptionsBinding.linkedInButton.isEnabled = false
    }

    /**
     * Runs asynchronously; the presenter receives the profile id and picture only when the
     * response holds a JSON object.
     */
    fun getFacebookProfile(accessToken: AccessToken){
        val request = GraphRequest.newMeRequest(accessToken) { `object`, _ ->
            if (`object` == null) return@newMeRequest
            val id = `object`.getString("id")
            val picture = `object`.getString("picture")
            presenter.linkFacebookDone(id, picture)
        }
        val parameters = Bundle()
        parameters.putString("fields", "id,name,email,picture")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached here, after onCreateView has created the presenter.
        presenter.attachView(this)

        fontProvider.setFont(binding.titleText, "Poppins-Bold")
        fontProvider.setFont(binding.descriptionText, "Poppins-Regular")

        // Must exist before registerCallback so the login result has a manager to be routed
        // through.
        callbackManager = CallbackManagerImpl()
        fbButton = LoginButton(context!!)
        fbButton.setPermissions(Arrays.asList("public_profile", "email", "user_birthday"))
        fbButton.registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    getFacebookProfile(loginResult.accessToken)
                }

                override fun onCancel() {
                    hideLoading()
                }

                override fun onError(exception: FacebookException) {
                    hideLoading()
                    logger.logE("Signup with Facebook failed: " + exception.message)
                }
            })
        sMOptionsBinding.facebookButton.setOnClickListener{ onViewClicked(it) }
        sMOptionsBinding.linkedInButton.setOnClickListener{ onViewClicked(it) }

        val user = preferences.currentUser

        // A non-blank stored id means the account is already linked, so its button starts
        // disabled.
        if(!TextUtils.isBlank(user.facebookId)){
            disableFacebook()
        }

        if(!TextUtils.isBlank(user.linkedInId)){
            disableLinkedIn()
        }
    }

    override fun onResume() {
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.SocialMedia.name)
        super.onResume()
    }

    fun onViewClicked(view: View) {
        // Both buttons are disabled so a second tap cannot start another flow while this one
        // starts; the 2000 ms timer below turns them back on.
        sMOptionsBinding.facebookButton.isEnabled = false
        sMOptionsBinding.linkedInButton.isEnabled = false
        when(view.id){
            R.id.facebook_button -> {
                sMOptionsBinding.facebookButtonLoader.visibility = View.VISIBLE
                sMOptionsBinding.facebookLogo.visibility = View.GONE
                // Reusing a current, unexpired token skips the login dialog and goes straight to
                // the profile request.
                val accessToken = AccessToken.getCurrentAccessToken()
                if(accessToken != null && !accessToken.isExpired){
                    getFacebookProfile(accessToken)

                }else {
                    fbButton.performClick()
                }
            }
            R.id.linked_in_button -> {
                sMOptionsBinding.linkedInButtonLoader.visibility = View.VISIBLE
                sMOptionsBinding.linkedInLogo.visibility = View.GONE

                val sheetFragment = LinkedInSheetFragment()
                sheetFragment.linkedInResultListener = this
                FragmentUtils.showBottomSheetFragment(sheetFragment, childFragmentManager)

                // With a tap at 0 ms, the shared timer below hides the loaders at 2000 ms and this
                // one calls hideLoading again at 3000 ms.
                Handler().postDelayed({ hideLoading() }, 3000)
            }
        }
        // Runs for either button, so both buttons come back on and both loaders hide 2000 ms after
        // any tap.
        Handler().postDelayed({
            sMOptionsBinding.facebookButton.isEnabled = true
            sMOptionsBinding.linkedInButton.isEnabled = true
            hideLoading()
        }, 2000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Throws if the Facebook SDK has not been initialized.
        Validate.sdkInitialized()
        // Only results whose request code equals the SDK's callback offset go to the callback
        // manager; other results stop at super.
        if(requestCode == FacebookSdk.getCallbackRequestCodeOffset()){
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Forwards only the profile; the result message is not used.
     */
    override fun handleProfileResult(profile: LinkedInProfile, resultMessage: String) {
        presenter.linkLinkedInDone(profile)
    }

    override fun showSuccess(message: String, providerType: String) {
        hideLoading()
        showSnackbar(message, "SuccessSnackBar")
        // valueOf throws IllegalArgumentException if providerType is not the exact name of a
        // ThirdPartyType constant.
        when(SocialMediaPresenter.ThirdPartyType.valueOf(providerType)){
            SocialMediaPresenter.ThirdPartyType.Facebook ->{
                disableFacebook()
            }
            SocialMediaPresenter.ThirdPartyType.LinkedIn -> {
                disableLinkedIn()
            }
            else -> {}
        }
    }

    /**
     * Resets the loaders for both providers, whichever one was showing.
     */
    override fun hideLoading() {
        sMOptionsBinding.facebookLogo.visibility = View.VISIBLE
        sMOptionsBinding.facebookButtonLoader.visibility = View.GONE
        sMOptionsBinding.linkedInLogo.visibility = View.VISIBLE
        sMOptionsBinding.linkedInButtonLoader.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SocialMediaLinkingLayoutBinding.inflate(inflater, container, false)
        sMOptionsBinding = binding.socialMediaOptionsLayout

        (requireActivity().application as AeroGuestApplication).component.apply component@{
            // The presenter is built here by hand from the component's providers; because
            // onCreateView runs before onViewCreated, it exists before attachView is called.
            presenter = SocialMediaLinkingPresenter().apply {
                v2UserApi = providesUserApiV2Provider.get()
                this.preferences = this@component.preferences()
                logger = providesLoggerProvider.get()
                context = providesContextProvider.get()
            }
            // The qualified receiver is needed because, inside apply, plain this is the component,
            // which has its own fontProvider.
            this@SocialMediaLinkingFragment.fontProvider = this.fontProvider.get()
            logger = providesLoggerProvider.get()
            preferences = this.preferences()
        }
        return binding.root
    }
}
