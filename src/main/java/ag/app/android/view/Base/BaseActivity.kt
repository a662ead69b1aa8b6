/*
 * An open base activity that injects app services, watches connectivity through Merlin, and turns
 * event-bus messages into dialogs, top snackbars and the support screen. Merlin is built in
 * onCreate, bound in onStart and unbound in onStop. Its bind, connect and disconnect callbacks
 * keep a "Connected"/"Disconnected" flag in preferences, so the lost-connection snackbar and
 * InternetConnectionChangedEvent follow only a change away from "Connected". The bus subscription
 * is taken in onResume and dropped in onPause, so the @Subscribe handlers run only while the
 * screen is in the foreground. Screens register views to blur, support context strings and extra
 * key-value data, which showSupportFragmentEvent hands to SupportActivity.
 */
package ag.app.android.view.Base

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Event.CooldownMessage
import ag.app.android.Event.HideSupportFragment
import ag.app.android.Event.InternetConnectionChangedEvent
import ag.app.android.Event.LogoutUserMessage
import ag.app.android.Event.NoKeychainEvent
import ag.app.android.Event.SeosConnectionErrorEvent
import ag.app.android.Event.ShowHotelAreaEvent
import ag.app.android.Event.ShowSupportFragment
import ag.app.android.Event.StartWebSocketMessage
import ag.app.android.Event.SupportMessageReply
import ag.app.android.Fonts.FontProvider
import ag.app.android.Integration.OneSignal.OneSignalManager
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.V2SecurityApi
import ag.app.android.Integration.api.V2UserApi
import ag.app.android.Model.Layout.CustomSnackbarMessage
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.mvp.View
import ag.app.android.view.GenericInterfaces.Error
import ag.app.android.view.GenericInterfaces.Success
import ag.app.android.view.Components.TopSnackbar.TopSnackbar
import ag.app.android.view.Components.TopSnackbar.TopSnackbarTextClickListener2
import ag.app.android.view.Components.TopSnackbar.TopSnackbarTextClickListener3
import ag.app.android.view.Hotel.CheckIn.CheckInActivity
import ag.app.android.view.Support.ProfileSupport.SupportActivity
import ag.app.android.view.Support.SupportRequestSheetFragment

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.SpannableString
import android.util.Log
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.reflect.TypeToken
import com.novoda.merlin.BindCallbackManager
import com.novoda.merlin.Bindable
import com.novoda.merlin.ConnectCallbackManager
import com.novoda.merlin.Connectable
import com.novoda.merlin.DisconnectCallbackManager
import com.novoda.merlin.Disconnectable
import com.novoda.merlin.Merlin
import com.novoda.merlin.MerlinServiceBinder
import com.novoda.merlin.NetworkStatus
import com.novoda.merlin.Register
import com.novoda.merlin.Registrar
import com.novoda.merlin.ResponseCodeValidator

import javax.inject.Inject

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Connectable, Disconnectable and Bindable receive Merlin's callbacks. Success and Error route
 * messages to the green and red snackbars.
 */
open class BaseActivity : AppCompatActivity(), Connectable, Disconnectable, Bindable, BaseActivityView, View, Success, Error {

    @Inject
    lateinit var oneSignalManager: OneSignalManager

    @Inject
    lateinit var agLogger: AGLogger

    @Inject
    lateinit var v2UserApi: V2UserApi

    @Inject
    open lateinit var userDb: UserDb

    @Inject
    open lateinit var preferences: Preferences

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var v2SecurityApi: V2SecurityApi

    /**
     * Both are assigned in onCreate. merlin must exist before onStart calls bind.
     */
    lateinit var connectivityManager: ConnectivityManager
    lateinit var merlin: Merlin

    /**
     * False while the screen hands the guest to another app on purpose (a call to the hotel), so
     * leaving the app then is not taken as leaving the screen.
     */
    var destroyOnLeave = true

    fun changeDestroyStatus(destroy: Boolean) {
        destroyOnLeave = destroy
    }
    /**
     * The list is filled by addViewsToBlur, cleared by emptyListOfViewsToBlur and handed to
     * Utils.screenShot when support opens. Nothing stops a view from being added twice.
     */
    var viewsToBlur = arrayListOf<android.view.View>()

    /**
     * Sent to SupportActivity as the "MainContextoKey" extra, and the field below as
     * "SubContextKey". Each stays null until its setter runs, and then the extra is null.
     */
    @JvmField
    var supportFeatureContext: String? = null
    @JvmField
    var subSupportFeatureContext: String? = null

    override fun setSupportFeatureContext(supportFeatureContext: String) {
        this.supportFeatureContext = supportFeatureContext
    }

    override fun setSubSupportFeatureContext(subSupportFeatureContext: String) {
        this.subSupportFeatureContext = subSupportFeatureContext

    }

    /**
     * Entries build up across calls and this class never removes them. A repeated key keeps the
     * latest value.
     */
    @JvmField
    val supportAdditionalContent = HashMap<String, String>()

    /**
     * Time in milliseconds of the last Seos error dialog, where 0 means none. It is loaded from
     * preferences in onCreate and saved on each shown dialog, so the one-minute throttle carries
     * over to activities created later.
     */
    var lastSeosConnectionErrorTime: Long = 0

    /**
     * Merlin reports the current status when it binds. Only an unavailable status starts the
     * delayed recheck below. A null status fails at the !! with a NullPointerException.
     */
    override fun onBind(networkStatus: NetworkStatus?) {
        if (!networkStatus!!.isAvailable) {
            // The 2 s wait lets a brief drop recover: the snackbar shows only if the flag was
            // still "Connected" and ConnectivityManager reports no connected network.
            Handler(mainLooper).postDelayed({
                if (preferences.internetStatus != null && preferences.internetStatus == "Connected") {
                    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                    val isConnected = activeNetwork != null && activeNetwork.isConnected
                    if (!isConnected) {
                        //Network Not Available
                        var message = Utils.getString(this, R.string.common_networkNotReachable)
                        showSnackbar(message, "ErrorSnackBar")
                        EventBus.getDefault().post(InternetConnectionChangedEvent())
                    }
                }
                // The flag is set even when no snackbar showed, so a later disconnect check finds
                // "Disconnected" and stays silent.
                preferences.internetStatus = "Disconnected"
            }, 2000)
        }
    }

    /**
     * Asks the user to confirm signing out. The isFinishing check keeps a dialog from being built
     * on a closing window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoKeychainEvent(event: NoKeychainEvent) {

        if (this.isFinishing)
            return

        val dialog = ConfirmationDialog.Builder(this, fontProvider)
        dialog.title = Utils.getString(this, R.string.common_error)
        dialog.infoText = Utils.getString(this, R.string.common_signUserOut)
        dialog.confirmationText = Utils.getString(this, R.string.common_signOut)
        dialog.confirmationDialogListener = object: ConfirmationDialog.ConfirmationDialogListener() {
            override fun onActionConfirmed() {

                val user = preferences.currentUser
                // The push-service logout runs before the server logout and does not depend on its
                // result.
                oneSignalManager.logoutUser()

                // The token is cleared and LogoutUserMessage posted on success, error and custom
                // server error, so local sign-out happens even when the server call fails.
                v2SecurityApi.logoutUser(user.phoneNumber, preferences.devId)!!.enqueue(object : ApiCallback<ResponseBody>() {
                    override fun onSuccess(body: ResponseBody?) {
                        val responseBody = body
                        preferences.token = ""

                        val message = LogoutUserMessage()
                        message.reason = "No keychain"
                        EventBus.getDefault().post(message)

                        // Only the success path gets a body. It is closed after the logout message
                        // is posted.
                        responseBody?.close()
                    }

                    override fun onError(apiError: ApiError) {
                        preferences.token = ""

                        val message = LogoutUserMessage()
                        message.reason = "No keychain"
                        EventBus.getDefault().post(message)
                    }

                    override fun onCustomServerError(errorResponse: ServerErrorResponse?) {
                        preferences.token = ""

                        val message = LogoutUserMessage()
                        message.reason = "No keychain"
                        EventBus.getDefault().post(message)
                    }
                })

            }
        }
        dialog.show()
    }

    /**
     * InternetConnectionChangedEvent goes out only on a change from "Disconnected". A null flag,
     * as on first run, just becomes "Connected" with no event.
     */
    override fun onConnect() {
        if (preferences.internetStatus != null && preferences.internetStatus == "Disconnected") {
            EventBus.getDefault().post(InternetConnectionChangedEvent())
        }
        preferences.internetStatus = "Connected"

        // After 1 s a StartWebSocketMessage is posted. An empty User stands in when no user is
        // stored, so the message always carries a non-null user.
        Handler().postDelayed({
            var user: User? = preferences.currentUser
            if (user == null) {
                user = User()
            }

            val startWebSocketMessage = StartWebSocketMessage()
            startWebSocketMessage.user = user
            startWebSocketMessage.UserId = user.userId
            startWebSocketMessage.Token = preferences.token
            startWebSocketMessage.PhoneNumber = user.phoneNumber
            startWebSocketMessage.DevId = preferences.devId

            EventBus.getDefault().post(startWebSocketMessage)
        }, 1000)
    }

    /**
     * Injection must come right after super.onCreate, because everything below reads preferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AeroGuestApplication).component.inject(this)

        // Any failure to lock portrait is printed and creation continues.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The stored time is a JSON-encoded string
        val seosErrorTimeJson = preferences.sharedPreferences.getString("SeosConnectionErrorTime", null)
        // The stored string is decoded again by Gson. A missing key gives null and so 0L. For
        // example, the stored text "\"123\"" decodes to "123" and becomes 123. Non-numeric text
        // makes toLong throw NumberFormatException.
        val seosErrorTime: String? = preferences.gson.fromJson(seosErrorTimeJson, object : TypeToken<String>() {}.type)
        lastSeosConnectionErrorTime = if (seosErrorTime != null) seosErrorTime.toLong() else 0L

        // Merlin is wired by hand. Each of the three Registers is shared by a callback manager
        // given to the binder and by the Registrar, so callbacks registered through merlin are the
        // ones the binder fires.
        val responseCodeValidator: ResponseCodeValidator = ResponseCodeValidator.CaptivePortalResponseCodeValidator()
        val connectRegister = Register()
        val connectCallbackManager = ConnectCallbackManager(connectRegister)
        val disconnectRegister = Register()
        val disconnectCallbackManager = DisconnectCallbackManager(disconnectRegister)
        val bindableRegister = Register()
        val bindCallbackManager = BindCallbackManager(bindableRegister)
        val binder = MerlinServiceBinder(this,
                connectCallbackManager,
                disconnectCallbackManager,
                bindCallbackManager,
                responseCodeValidator)
        val registrar = Registrar(
                connectRegister,
                disconnectRegister,
                bindableRegister)
        merlin = Merlin(binder, registrar)
        // This activity takes all three callback kinds. Nothing fires until merlin.bind in
        // onStart.
        merlin.registerBindable(this)
        merlin.registerDisconnectable(this)
        merlin.registerConnectable(this)

        //Set font size to normal
        val configuration = resources.configuration
        // A system font scale above 1.125 is reset to 1.0 for this activity's resources. For
        // example, 1.3 becomes 1.0 with scaledDensity equal to density, while 1.1 is left as it
        // is.
        if (configuration.fontScale > 1.125) {
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            if (wm != null) {
                wm.defaultDisplay.getMetrics(metrics)
                metrics.scaledDensity = configuration.fontScale * metrics.density
                baseContext.resources.updateConfiguration(configuration, metrics)
            }
        }

        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    /**
     * The isRegistered guards keep pause/resume pairs balanced. EventBus throws if a subscriber
     * registers twice.
     */
    override fun onPause() {
        super.onPause()
        Log.d("connectiontest", "REMOVE")
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Registration happens first, so this screen's own handlers receive the SupportMessageReply
     * posted just after with the stored notification flag.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        //Refresh reply/support notification status
        if (preferences != null)
            EventBus.getDefault().post(SupportMessageReply(preferences.hasSupportNotification()))
    }

    /**
     * Binding triggers onBind with the current status, and onStop undoes it.
     */
    override fun onStart() {
        super.onStart()
        merlin.bind()
        Log.d("connectiontest", "ADD")
    }

    override fun onStop() {
        super.onStop()
        merlin.unbind()
    }

    /**
     * Follows the same delayed recheck as onBind: warn only on a change away from "Connected" that
     * is still true after 2 s, then mark "Disconnected".
     */
    override fun onDisconnect() {
        Handler(mainLooper).postDelayed({
            if (preferences.internetStatus != null && preferences.internetStatus == "Connected") {
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (!isConnected) {
                    //Network Not Available
                    val message = Utils.getString(this, R.string.common_networkNotReachable)
                    showSnackbar(message, "ErrorSnackBar")
                    EventBus.getDefault().post(InternetConnectionChangedEvent())
                }
            }
            preferences.internetStatus = "Disconnected"
        }, 2000)

    }

    /**
     * The title embeds the cooldown time formatted by TextUtils. The dialog has only an OK button
     * and no listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showCooldownError(message: CooldownMessage) {
        if (this.isFinishing)
            return
        val builder = ConfirmationDialog.Builder(this, fontProvider)
        builder.title = Utils.getString(this, R.string.common_cooldownMessage, TextUtils.getCoolDownTimeString(this, message.cooldownTime))
        builder.image = Utils.getDrawable(this, R.drawable.ic_circle_with_exclamation_mark)
        builder.confirmationText = Utils.getString(this, R.string.common_ok)
        builder.show()
    }

    /**
     * Maps a type name to a color, an icon and smallBody. An unknown type shows nothing. Only
     * "ErrorSnackBar" sets smallBody. Unlike the String overload, this one knows
     * "PaymentErrorSnackBarType" and not "VerifySnackBarType", and uses a different loyalty icon.
     */
    fun showSnackbar(message: SpannableString, specialType: String, intent: Intent?) {
        when (specialType) {
            "ErrorSnackBar" -> {
                showTextMessage(message, R.color.AG_SnackRed, R.drawable.ic_snack_bar_error_image, true, intent)
            }
            "PaymentErrorSnackBarType" -> {
                showTextMessage(message, R.color.AG_SnackRed, R.drawable.ic_snack_bar_error_image, false, intent)
            }
            "SuccessSnackBar" -> {
                showTextMessage(message, R.color.AG_SnackGreen, R.drawable.ic_snack_bar_success_image, false, intent)
            }
            "LoyaltySnackBarType" -> {
                showTextMessage(message, R.color.AG_Yellow, R.drawable.ic_loyalty_notification_star, false, intent)
            }
            "InformationSnackBar" -> {
                showTextMessage(message, R.color.AG_SnackBlue, R.drawable.ic_snack_bar_success_image, false, intent)
            }
        }
    }

    /**
     * EventBus dispatches on the parameter type, so this overload gets SeosConnectionErrorEvent
     * apart from the keychain handler above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoKeychainEvent(event: SeosConnectionErrorEvent) {

        if (this.isFinishing)
            return

        // Throttles to one dialog a minute. With the last dialog at t=0, an event at 59 000 ms is
        // dropped and one at 61 000 ms shows a new dialog and becomes the new time.
        if (System.currentTimeMillis() - lastSeosConnectionErrorTime > 60000) {
            lastSeosConnectionErrorTime = System.currentTimeMillis()
            // The time is saved as a JSON string, matching the decoding in onCreate.
            preferences.sharedPreferences.edit()
                    .putString("SeosConnectionErrorTime", preferences.gson.toJson(lastSeosConnectionErrorTime.toString()))
                    .apply()

            val dialog = ConfirmationDialog.Builder(this, fontProvider)
            dialog.title = Utils.getString(this, R.string.common_error)
            dialog.infoText = Utils.getString(this, R.string.seos_connectionError)
            dialog.show()
        }
    }

    /**
     * Does nothing here. It is open so subclasses can react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun hideSupportFragmentEvent(event: HideSupportFragment) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showHotelAreaEvent(event: ShowHotelAreaEvent) {
        showSnackbar(event.message, "InformationSnackBar")
    }

    /**
     * The screenshot covers viewsToBlur and is stored base64-encoded in userDb under
     * "SUPPORT_IMAGE". Only the context strings, extra data, ticket and error flag travel in the
     * intent. A failed screenshot leaves the bitmap null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun showSupportFragmentEvent(event: ShowSupportFragment?) {
        var pastScreenShot: Bitmap? = null
        try {
            pastScreenShot = Utils.screenShot(this, viewsToBlur)
        } catch (e: Exception) {
            // Continue without a screenshot
        }
        val image = Utils.base64EncodeBitmap(pastScreenShot)
        userDb.db.putData("SUPPORT_IMAGE", image)

        val supportIntent = Intent(this, SupportActivity::class.java)
        supportIntent.putExtra("InfoKey", supportAdditionalContent)
        supportIntent.putExtra("SubContextKey", subSupportFeatureContext)
        supportIntent.putExtra("MainContextoKey", supportFeatureContext)
        if (event != null) {
            if (event.ticketId != null)
                supportIntent.putExtra("TicketKey", event.ticketId)
            // "ContextKey" is added only when fromError is true, so an absent extra stands for
            // false.
            if (event.fromError)
                supportIntent.putExtra("ContextKey", event.fromError)
        }
        startActivity(supportIntent)
    }

    /**
     * Snackbars are dropped while the support request sheet fragment is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSnackbarMessageEvent(message: CustomSnackbarMessage) {
        val f = supportFragmentManager.findFragmentByTag("SupportRequestFragment")

        if (f is SupportRequestSheetFragment) {
            return
        }

        // Precedence: a spannable message first, then a typed plain message, else the raw color
        // and image with smallBody true.
        if (message.spannableMessage != null) {
            showSnackbar(message.spannableMessage, message.snackbarType, message.intent)
            return
        }

        if (!TextUtils.isBlank(message.snackbarType))
            showSnackbar(SpannableString(message.message), message.snackbarType, message.intent)
        else
            showSnackbar(message.message, message.backgroundColor, message.imageId, true)
    }

    /**
     * The work is posted to the main looper, so callers on any thread reach the UI thread. The bar
     * attaches to a parent found from the window's root view.
     */
    fun showTextMessage(message: SpannableString, backgroundColor: Int, imageID: Int, smallBody: Boolean, intent: Intent?) {
        val view = this.window.decorView.rootView
        Handler(applicationContext.mainLooper).post {
            val bar = TopSnackbar(TopSnackbar.findSuitableParent(view))

            bar.mView.messageView.setText(message, TextView.BufferType.SPANNABLE)

            bar.mDuration = 0

            bar.setIconLeft(imageID)
            bar.mView.setBackgroundTint(backgroundColor)

            if (smallBody) {
                bar.mView.setTextClickListener(TopSnackbarTextClickListener2)
            } else {
                bar.mView.setTextClickListener(null)
            }

            // snackbarDuration is -2, which is not 0, so mDuration ends at 0.
            val snackbarDuration = -2
            if (snackbarDuration == 0) {
                bar.mDuration = snackbarDuration
            } else {
                bar.mDuration = 0
            }

            // A tap opens the intent unless it is null or this is a CheckInActivity. Otherwise the
            // tap dismisses the bar with code 3.
            if (intent != null && this !is CheckInActivity) {
                bar.mView.setOnClickListener {
                    startActivity(intent)
                }
            } else {
                bar.mView.setOnClickListener {
                    bar.dispatchDismiss(3)
                }
            }

            bar.show()
        }
    }

    /**
     * Every type here passes smallBody = false. An unknown type shows nothing.
     */
    override fun showSnackbar(message: String, specialType: String) {
        when (specialType) {
            "ErrorSnackBar" -> {
                showSnackbar(message, R.color.AG_SnackRed, R.drawable.ic_snack_bar_error_image, smallBody = false)
            }
            "SuccessSnackBar" -> {
                showSnackbar(message, R.color.AG_SnackGreen, R.drawable.ic_snack_bar_success_image, smallBody = false)
            }
            "LoyaltySnackBarType" -> {
                showSnackbar(message, R.color.AG_Yellow, R.drawable.ic_earn_rewards, smallBody = false)
            }

            "VerifySnackBarType" -> {
                showSnackbar(message, R.color.AG_SnackGreen, R.drawable.ic_upload_success, smallBody = false)
            }

            "InformationSnackBar" -> {
                showSnackbar(message, R.color.AG_SnackBlue, R.drawable.ic_snack_bar_success_image, smallBody = false)
            }
        }
    }

    /**
     * smallBody selects TopSnackbarTextClickListener3. The -2 set first is replaced by 0, because
     * snackbarDuration is 0. A tap always dismisses the bar with code 3.
     */
    override fun showSnackbar(message: String, backgroundColor: Int, imageID: Int, smallBody: Boolean) {
        val view = this.window.decorView.rootView

        Handler(applicationContext.mainLooper).post {
            val bar = TopSnackbar(TopSnackbar.findSuitableParent(view))

            bar.mView.messageView.setText(message, TextView.BufferType.SPANNABLE)

            bar.mDuration = -2

            bar.setIconLeft(imageID)
            bar.mView.setBackgroundTint(backgroundColor)

            if (smallBody) {
                bar.mView.setTextClickListener(TopSnackbarTextClickListener3)
            } else {
                bar.mView.setTextClickListener(null)
            }

            val snackbarDuration = 0
            if (snackbarDuration == 0) {
                bar.mDuration = snackbarDuration
            } else {
                bar.mDuration = 0
            }

            bar.mView.setOnClickListener {
                bar.dispatchDismiss(3)
            }

            bar.show()
        }
    }

    override fun addViewsToBlur(view: android.view.View) {
        viewsToBlur.add(view)
    }

    override fun emptyListOfViewsToBlur() {
        viewsToBlur.clear()
    }

    /**
     * putAll overwrites the value of any key already present.
     */
    override fun addAdditionalSupportInformation(value: HashMap<String, String>) {
        supportAdditionalContent.putAll(value)
    }

    override fun addAdditionalSupportInformation(key: String, value: String) {
        supportAdditionalContent[key] = value
    }

    /**
     * Error and Success map to the red and green snackbar types.
     */
    override fun showError(message: String) {
        showSnackbar(message, "ErrorSnackBar")
    }

    override fun showSuccess(message: String) {
        showSnackbar(message, "SuccessSnackBar")
    }
}
