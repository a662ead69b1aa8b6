/*
 * Custom navigation bar view that inflates its own layout, reads titles, right-action text,
 * background colour and a support-button flag from XML attributes, and then lets screens swap
 * titles, left and right icons and a solo text at runtime, mostly with slide or fade animations.
 * The fields leftIcon and rightIcon remember the last icon drawn, so a repeat call for the same
 * icon skips reloading it. Taps on the left, right and support actions are debounced: the view is
 * disabled on tap and re-enabled by a delayed Handler post. While attached, the view subscribes to
 * EventBus and toggles a notification dot on the support button when a SupportMessageReply
 * arrives.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Preferences
import ag.app.android.Event.ShowSupportFragment
import ag.app.android.Event.SupportMessageReply
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.NavBarBinding
import ag.app.android.view.Base.BaseActivity

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Draws nothing of its own: the inflated nav_bar layout is added as a child, and binding points
 * into that child.
 */
class NavBar : ConstraintLayout {

    /**
     * Filled by hand from the application component in the constructor, not by an injector; it
     * stays null in edit mode, so the !! uses below assume a running app.
     */
    @JvmField
    @Inject
    var fontProvider: FontProvider? = null

    /**
     * Source of the current user for the profile avatar and of the support-notification flag;
     * showSupportNotification writes to its sharedPreferences.
     */
    @JvmField
    @Inject
    var preferences: Preferences? = null

    /**
     * Inside this class's methods, context means this injected field, not the view's own context;
     * getContext() is written out where the view's context is wanted. Animations, setMargins and
     * the profile grey colour use this field.
     */
    @JvmField
    @Inject
    var context: Context? = null

    /**
     * Set right after inflation and before the edit-mode return, so every method can use it even
     * in the layout preview.
     */
    lateinit var binding: NavBarBinding
    /**
     * Contract for host screens that drive the bar's titles and clicks; nothing in this class
     * calls it, and the two default methods let implementers leave them out.
     */
    interface listener {
            fun setNavbarTitleHeader(title: String)
            fun setNavbarTitleBody(title: String)
            fun showText(visible: Boolean, transparent: Boolean)
            fun setOnClick(clickListener: View.OnClickListener)
            // a profile section hands its edited user to the host screen to save
            fun saveUser(user: User) {}
            // scrolled away from the page title: the title moves to the nav bar
            fun hideText() = showText(true, false)
    }

    /**
     * Last icon drawn on the left; setLeftActionIcon returns early for the same icon, so the image
     * is not reloaded.
     */
    @JvmField
    var leftIcon: Icons? = null
    /**
     * Last icon drawn on the right; cleared by a null icon and by setRightActionText, so a later
     * setRightActionIcon with the same icon draws it again.
     */
    @JvmField
    var rightIcon: Icons? = null

    /**
     * The left side draws profile, backArrow, menu, notification and close; the right side draws
     * share, add, request and map. Any other value hides that side's icon or action.
     */
    enum class Icons {
        profile,
        backArrow,
        menu,
        notification,
        close,
        share,
        add,
        request,
        map
    }

    /**
     * Bars built in code get no attributes, so titles and right text are null, the background is
     * transparent and the support button is shown.
     */
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated without attaching and then added explicitly, so the nav_bar root becomes a
        // child of this layout and keeps its own layout params.
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root:View = inflater.inflate(R.layout.nav_bar, this, false)
        addView(root,)

        binding = NavBarBinding.bind(
            root
        )

        // In the layout preview everything below is skipped, including the application cast,
        // dependency lookup, EventBus registration and attribute reading.
        if (isInEditMode) return

        // The cast fails if the application is not AeroGuestApplication.
        val component = (context.applicationContext as AeroGuestApplication).component
        fontProvider = component.fontProvider.get()
        preferences = component.preferences()
        this.context = component.providesContextProvider.get()

        val aeroGuestDb = component.userDbProvider.get()
        // Registers at construction; onAttachedToWindow checks isRegistered before registering
        // again, since EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this)

        // Attributes are read by index into styleable.NavBar; missing ones fall back to null
        // strings, a transparent background and a visible support button.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            styleable.NavBar, 0, 0
        )
        val activityTitleH = typedArray.getString(
            0
        )
        val activityTitleB = typedArray.getString(
            1
        )
        val rightActionText = typedArray.getString(
            4
        )
        val backgroundColor = typedArray.getColor(
            2,
            Utils.getColor(context, R.color.transparent)
        )
        val showSupportButton = typedArray.getBoolean(
            6,
            true
        )

        // When the support button is shown, its dot starts from the stored flag; when hidden, the
        // dot keeps its layout state.
        if (showSupportButton) {
            binding.supportAction.visibility = View.VISIBLE
            binding.notificationDot.visibility =
                if (preferences!!.hasSupportNotification()) View.VISIBLE else View.GONE

            // Debounce: the button is disabled before ShowSupportFragment is posted and re-enabled
            // 1000 ms later, so a double tap posts the event only once.
            binding.supportAction.setOnClickListener {
                binding.supportAction.isEnabled = false
                EventBus.getDefault().post(ShowSupportFragment())

                // The Handler binds to the looper of the thread running the click, which is the
                // main thread.
                Handler().postDelayed({ binding.supportAction.isEnabled = true }, 1000)
            }
        }

        // A null header is ignored, and a null right text only hides rightActionText.
        setActivityTitleHeader(activityTitleH)
        setActivityTitleBody(activityTitleB)
        setRightActionText(rightActionText)
        // Goes through the override below and paints the inflated root, not this wrapper;
        // navbarContainer is then painted the same colour.
        setBackgroundColor(backgroundColor)
        // The default left tap goes back when the host is a BaseActivity and does nothing
        // otherwise; setLeftActionIconClickListener replaces it.
        binding.leftAction.setOnClickListener {
            if (context is BaseActivity)
                context.onBackPressed()
        }

        binding.navbarContainer.setBackgroundColor(backgroundColor)

        AnimationUtils.loadAnimation(context, R.anim.push_in_from_top)
        AnimationUtils.loadAnimation(context, R.anim.pushed_out_top)

        fontProvider!!.setFont(binding.rightActionText, "Poppins-Regular")
        fontProvider!!.setFont(binding.activityTitleHeader, "Poppins-Bold")
        fontProvider!!.setFont(binding.activityTitleBody, "Poppins-Bold")
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    /**
     * Re-registers after a detach and reattach; the edit-mode check keeps the preview out of
     * EventBus.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Unregistering on detach stops events reaching a bar that has left the window; the
     * isRegistered check avoids unregistering twice.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Builds the initials for the round default avatar from the first letter of the first name and
     * the first letter of the last name, lower-cased in the default locale. Example: first name
     * Sam and last name Park give sp. A null or empty part is skipped, and with both missing the
     * result is empty.
     */
    fun getLetterToDefaultImage(user: User): String {
        val s = StringBuilder()
        if (user.firstName != null && user.firstName!!.isNotEmpty()) {
            s.append(user.firstName!![0].toString())
        }
        if (user.lastName != null && user.lastName!!.isNotEmpty()) {
            s.append(user.lastName!![0].toString())
        }
        return s.toString().lowercase(Locale.getDefault())
    }

    /**
     * Recolours only the titles and icons, through setTint; the background is not changed. true
     * makes text and icons transparent, false makes them AG_Black.
     */
    fun setTransparent(transparent: Boolean) {
        if (transparent) {
            setTint(Utils.getColor(getContext(), R.color.transparent))
        } else {
            setTint(Utils.getColor(getContext(), R.color.AG_Black))
        }
        requestLayout()
    }

    /**
     * Only the two titles and the three icon images are tinted; rightActionText and soloText keep
     * their own colours.
     */
    fun setTint(tint: Int) {
        binding.activityTitleHeader.setTextColor(tint)
        binding.activityTitleBody.setTextColor(tint)
        binding.rightActionIcon.setColorFilter(tint)
        binding.leftActionIcon.setColorFilter(tint)
        binding.supportActionIcon.setColorFilter(tint)
    }
    /**
     * Overridden so callers colour the inflated nav_bar root rather than this wrapper layout.
     */
    override fun setBackgroundColor(color: Int) {
        binding.rootView.setBackgroundColor(color)
    }
    /**
     * Hiding uses INVISIBLE, so the shadow keeps its space and the layout does not shift.
     */
    fun showShadow(show: Boolean) {
        if (show)
            binding.shadow.visibility = View.VISIBLE
        else
            binding.shadow.visibility = View.INVISIBLE
    }
    /**
     * Returns the same view that setBackgroundColor paints.
     */
    fun getNavBackground() : View {
        return binding.rootView
    }

    /**
     * EventBus delivers this on the main thread, so views can be touched directly. The flag is
     * saved under SupportNotification first. The dot is shown only when there are messages and the
     * support button is visible; otherwise it is hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showSupportNotification(reply: SupportMessageReply) {
        preferences!!.sharedPreferences.edit().putBoolean("SupportNotification", reply.isHasMessages).apply()
        if (reply.isHasMessages && binding.supportAction.visibility == View.VISIBLE) {
            binding.notificationDot.visibility = View.VISIBLE
        } else {
            binding.notificationDot.visibility = View.GONE
        }
    }

    /**
     * Reads only the header; body and solo text are not included.
     */
    fun getActivityTitle():String {
        return binding.activityTitleHeader.text.toString()
    }
    /**
     * **CAUTION** Triggers an animation if the title is set to a different text
     *
     * @param activityTitleH => Text to set in navbar title
     */
    fun setActivityTitleHeader(activityTitleH: String?) {
        // A null title is ignored, and the same text returns before any animation, so repeating
        // the current title does not flicker.
        activityTitleH?:return
        if (binding.activityTitleHeader.text.toString() == activityTitleH) return
        val animation: Animation
        // Example: a blank new title fades out, and Boarding fades in. The text is swapped at
        // once, so the animation runs over the new text.
        animation = if (TextUtils.isBlank(activityTitleH)) {
            AnimationUtils.loadAnimation(context, R.anim.fade_out)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.fade_in)
        }
        binding.activityTitleHeader.startAnimation(animation)
        binding.activityTitleHeader.text = activityTitleH
        binding.activityTitleHeader.requestLayout()
    }

    /**
     * No comparison and no animation; null clears the header.
     */
    fun setActivityTitleHeaderNoAnimations(activityTitleH: String?) {
        binding.activityTitleHeader.text = activityTitleH
    }

    /**
     * Switches the right text to the bold font; nothing in this class switches it back to regular.
     */
    fun setRightActionTextBold() {
        fontProvider!!.setFont(binding.rightActionText, "Poppins-Bold")
    }

    /**
     * **CAUTION** Triggers an animation if the title is set to a different text
     *
     * @param activityTitleB => Text to set in navbar body
     */
    fun setActivityTitleBody(activityTitleB: String?) {
        // Three cases follow, chosen by the current and the new text. Example: if the body shows
        // Lounge and the new text is Gate, Lounge slides out, then Gate is set and slides in. If
        // the body is blank and the new text is Gate, it fades in and the body is shown.
        if (binding.activityTitleBody.text.toString() == activityTitleB) return
        if (!TextUtils.isBlank(binding.activityTitleBody.text.toString())) {
            val animation: Animation = AnimationUtils.loadAnimation(
                context, R.anim.slide_out_top
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // The text changes only when the slide-out ends, so until then the old text is
                // shown and is the one the early-return check compares against.
                override fun onAnimationEnd(animation: Animation) {
                    val bottomUp: Animation =
                        AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
                    binding.activityTitleBody.startAnimation(bottomUp)
                    binding.activityTitleBody.text = activityTitleB
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.activityTitleBody.startAnimation(animation)
        } else if (TextUtils.isBlank(activityTitleB)) {
            val animation: Animation = AnimationUtils.loadAnimation(
                context, R.anim.slide_out_top
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    hideBody()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.activityTitleBody.startAnimation(animation)
            binding.activityTitleBody.text = activityTitleB
        } else {
            // Current body is blank and the new text is not: the text fades in and the body is
            // made visible, since an earlier blank value may have hidden it.
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            binding.activityTitleBody.startAnimation(animation)
            binding.activityTitleBody.text = activityTitleB
            showBody()
        }
    }

    /**
     * No comparison, animation or visibility change, so a body hidden earlier stays hidden.
     */
    fun setActivityTitleBodyNoAnimations(activityTitleB: String?) {
        binding.activityTitleBody.text = activityTitleB
    }

    /**
     * Enables the tap area along with the icon, undoing hideLeftActionIcon.
     */
    fun showLeftActionIcon() {
        binding.leftActionIcon.visibility = View.VISIBLE
        binding.leftAction.isEnabled = true
    }

    /**
     * Glide requests in this variant follow the activity's lifecycle. Visibility and the listener
     * are applied before the same-icon check, so a repeat call still swaps the listener but leaves
     * the image as it is.
     */
    fun setLeftActionIcon(activity: Activity, icon: Icons, clickListener: View.OnClickListener?) {
        // The avatar is 34 dp and the back and close icons are 44 dp, both converted to pixels.
        val imageSize:Int = Utils.convertDpToPixel(34F, getContext())
        val iconSize:Int = Utils.convertDpToPixel(44F, getContext())
        showLeftActionIcon()
        // A null listener keeps the current one, including the default back-press handler.
        if (clickListener != null) setLeftActionIconClickListener(clickListener)
        if (leftIcon != null && leftIcon == icon) return
        leftIcon = icon
        // Glide.with throws for a destroyed activity, so nothing is loaded once the activity is
        // finishing or destroyed.
        if (activity.isDestroyed || activity.isFinishing) return
        try {
            when (icon) {
                // Menu and notification are set at their drawable size and keep the margins from
                // the previous setMargins call.
                Icons.menu -> binding.leftActionIcon.setImageDrawable(
                    Utils.getDrawable(
                        getContext(),
                        R.drawable.ic_menu_open
                    )
                )
                Icons.backArrow -> {
                    // Back and close use 4 dp margins on both sides; the profile avatar uses 16 dp
                    // at the start and none at the end.
                    setMargins(4, 4)
                    Glide.with(activity)
                        .load(Utils.getDrawable(getContext(), R.drawable.ic_back_button))
                        .override(iconSize, iconSize)
                        .into(
                            binding.leftActionIcon
                        )
                }
                Icons.close -> {
                    setMargins(4, 4)
                    Glide.with(activity)
                        .load(Utils.getDrawable(getContext(), R.drawable.ic_close_button))
                        .override(iconSize, iconSize)
                        .into(
                            binding.leftActionIcon
                        )
                }
                Icons.notification -> binding.leftActionIcon.setImageDrawable(
                    Utils.getDrawable(
                        getContext(),
                        R.drawable.circle_red
                    )
                )
                Icons.profile -> {
                    setMargins(16,0)
                    // The user is read from preferences each time the avatar is drawn.
                    val user: User = preferences!!.getCurrentUser()
                    val imageBuilder: TextDrawable.Builder = TextDrawable.builder() as TextDrawable.Builder // round

                    imageBuilder.width(imageSize).height(imageSize)
                    imageBuilder.useFont(Utils.getFont(getContext(), R.font.poppins_bold))
                    imageBuilder.textColor(Utils.getColor(getContext(), R.color.AG_PureWhite))
                    // Initials drawable: white bold text on a medium-grey circle, sized to the 34
                    // dp image.
                    val drawable: Drawable = imageBuilder.buildRound(
                        getLetterToDefaultImage(user),
                        ContextCompat.getColor(context!!, R.color.AG_MediumGrey)
                    )
                    // With a profile URL, the photo is loaded circle-cropped and cross-faded in,
                    // and the initials drawable is shown if loading fails. Without a URL, the
                    // initials are shown directly.
                    if (!TextUtils.isBlank(user.profileUrl)) {

                        Glide.with(activity)
                            .load(user.profileUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .override(imageSize, imageSize)
                            .error(drawable)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(
                            binding.leftActionIcon
                        )
                    } else {
                        binding.leftActionIcon.setImageDrawable(drawable)
                    }
                }
                else -> hideLeftActionIcon()
            }
        } catch (e: Resources.NotFoundException) {
            // Only a missing resource is caught and logged; other exceptions propagate.
            e.printStackTrace()
        }
    }

    /**
     * Glide requests in this variant follow this view, with no activity-state check; the branches
     * match the activity variant. A null icon falls to the else branch, so the icon ends up
     * hidden.
     */
    fun setLeftActionIcon(icon: Icons?, clickListener: View.OnClickListener?) {
        val imageSize:Int = Utils.convertDpToPixel(34F, getContext())
        val iconSize:Int = Utils.convertDpToPixel(44F, getContext())
        showLeftActionIcon()
        if (clickListener != null) setLeftActionIconClickListener(clickListener)
        if (leftIcon != null && leftIcon == icon) return
        leftIcon = icon
        try {
            when (icon) {
                Icons.menu -> binding.leftActionIcon.setImageDrawable(
                    Utils.getDrawable(
                        getContext(),
                        R.drawable.ic_menu_open
                    )
                )
                Icons.backArrow -> {
                    setMargins(4, 4)
                    Glide.with(this)
                        .load(Utils.getDrawable(getContext(), R.drawable.ic_back_button))
                        .override(iconSize, iconSize)
                        .into(
                            binding.leftActionIcon
                        )
                }
                Icons.close -> {
                    setMargins(4, 4)
                    Glide.with(this)
                        .load(Utils.getDrawable(getContext(), R.drawable.ic_close_button))
                        .override(iconSize, iconSize)
                        .into(
                            binding.leftActionIcon
                        )
                }
                Icons.notification -> binding.leftActionIcon.setImageDrawable(
                    Utils.getDrawable(
                        getContext(),
                        R.drawable.circle_red
                    )
                )
                // Same avatar build as the activity variant, loaded against this view.
                Icons.profile -> {
                    setMargins(16,0)
                    val user: User = preferences!!.getCurrentUser()
                    val imageBuilder: TextDrawable.Builder = TextDrawable.builder() as TextDrawable.Builder // round

                    imageBuilder.width(imageSize).height(imageSize)
                    imageBuilder.useFont(Utils.getFont(getContext(), R.font.poppins_bold))
                    imageBuilder.textColor(Utils.getColor(getContext(), R.color.AG_PureWhite))
                    val drawable: Drawable = imageBuilder.buildRound(
                        getLetterToDefaultImage(user),
                        ContextCompat.getColor(context!!, R.color.AG_MediumGrey)
                    )
                    if (!TextUtils.isBlank(user.profileUrl)) {

                        Glide.with(this)
                            .load(user.profileUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .override(imageSize, imageSize)
                            .error(drawable)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(
                            binding.leftActionIcon
                        )
                    } else {
                        binding.leftActionIcon.setImageDrawable(drawable)
                    }
                }
                else -> hideLeftActionIcon()
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Each tap disables leftAction, runs the listener and re-enables leftAction 800 ms later. A
     * null listener still installs this wrapper, so taps then do nothing, and the default
     * back-press is gone.
     */
    fun setLeftActionIconClickListener(clickListener: View.OnClickListener?) {
        binding.leftAction.setOnClickListener {
            binding.leftAction.isEnabled = false
            clickListener?.onClick(it)
            Handler().postDelayed({ binding.leftAction.isEnabled = true }, 800)
        }
        // Enabled here, so a listener set after hideLeftActionIcon still receives taps even though
        // the icon stays hidden.
        binding.leftAction.isEnabled = true
    }

    /**
     * The leftAction area keeps its place but ignores taps while disabled.
     */
    fun hideLeftActionIcon() {
        binding.leftActionIcon.visibility = View.GONE
        binding.leftAction.isEnabled = false
    }

    /**
     * start and end are in dp and are converted with the injected context. The new params replace
     * navbarContainer's: match-parent width, wrap-content height, these horizontal margins and
     * zero vertical margins.
     */
    fun setMargins(start:Int, end:Int) {
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        params.setMargins(
            Utils.convertDpToPixel(start.toFloat(), context),
            0,
            Utils.convertDpToPixel(end.toFloat(), context),
            0,
        )
        binding.navbarContainer.layoutParams = params
        invalidate()
        requestLayout()
    }

    /**
     * Installs the listener even when the icon call returned early or hid the action.
     */
    fun setRightActionIcon(icon: Icons?, clickListener: View.OnClickListener?) {
        setRightActionIcon(icon)
        setRightIconClickListener(clickListener)
    }

    fun setRightActionIcon(icon: Icons?) {
        // A null icon hides the whole right action and forgets rightIcon.
        if (icon == null) {
            rightIcon = null
            binding.rightAction.visibility = View.GONE
            return
        }
        // The same icon returns without touching visibility, so an action hidden by
        // hideRightActionIcon stays hidden until showRightActionIcon is called.
        if (rightIcon != null && rightIcon == icon) return
        rightIcon = icon
        // Icon mode: the right text is hidden and the icon is shown; setRightActionText does the
        // reverse.
        binding.rightActionText.visibility = View.GONE
        binding.rightActionIcon.visibility = View.VISIBLE
        binding.rightAction.visibility = View.VISIBLE
        try {
            // Share is drawn at 44 dp, add at 16 dp, and request and map at 24 dp. Other icons
            // hide the action, while rightIcon still records them.
            val iconSize:Int = Utils.convertDpToPixel(44F, getContext())
            val notiSize:Int = Utils.convertDpToPixel(24F, getContext())
            when (icon) {
                Icons.share -> Glide.with(this)
                    .load(Utils.getDrawable(getContext(), R.drawable.ic_share))
                    .override(iconSize, iconSize)
                    .into(
                        binding.rightActionIcon
                    )
                Icons.add -> Glide.with(this)
                    .load(Utils.getDrawable(getContext(), R.drawable.ic_plus))
                    .override(
                        Utils.convertDpToPixel(16F, getContext()),
                        Utils.convertDpToPixel(16F, getContext())
                    )
                    .into(
                        binding.rightActionIcon
                    )
                Icons.request -> Glide.with(this)
                    .load(Utils.getDrawable(getContext(), R.drawable.ic_new_request_symbol))
                    .override(notiSize, notiSize)
                    .into(
                        binding.rightActionIcon
                    )
                Icons.map -> Glide.with(this)
                    .load(Utils.getDrawable(getContext(), R.drawable.ic_map))
                    .override(notiSize, notiSize)
                    .into(
                        binding.rightActionIcon
                    )
                else ->  binding.rightAction.visibility = View.GONE
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    fun setRightActionText(actionText: String?) {
        // A null text hides only the text view; the right action and any icon stay as they were.
        // Non-null text switches to text mode and clears rightIcon, so the next icon call redraws.
        if (actionText == null) {
            binding.rightActionText.visibility = View.GONE
            return
        }
        binding.rightAction.visibility = View.VISIBLE
        binding.rightActionIcon.visibility = View.GONE
        rightIcon = null
        binding.rightActionText.visibility = View.VISIBLE
        binding.rightActionText.text = actionText
    }

    /**
     * Parses a colour string; if parsing throws, the exception is swallowed and the colour stays
     * unchanged. Example: #FF0000 turns the text red.
     */
    fun setRightActionTextColor(colorText: String?) {
        try {
            binding.rightActionText.setTextColor(
                Color.parseColor(
                    colorText
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Takes a packed colour int, not a resource id.
     */
    fun setRightActionTextColor(color: Int) {
        try {
            binding.rightActionText.setTextColor(color)
        } catch (ex: Exception) {
        }
    }

    fun showRightActionIcon() {
        // Also refreshes the support dot from the stored flag when the support button is visible.
        if (binding.supportAction.getVisibility() == View.VISIBLE) {
            binding.notificationDot.visibility =
                if (preferences!!.hasSupportNotification()) View.VISIBLE else View.GONE
        }
        binding.rightAction.visibility = View.VISIBLE
        binding.rightAction.isEnabled = true
    }

    /**
     * Hides and disables without clearing rightIcon, so a later setRightActionIcon with the same
     * icon will not bring it back.
     */
    fun hideRightActionIcon() {
        binding.rightAction.visibility = View.GONE
        binding.rightAction.isEnabled = false
    }

    /**
     * Same 800 ms debounce as the left action; with a null listener, a tap only disables the
     * action and later re-enables it.
     */
    fun setRightIconClickListener(clickListener: View.OnClickListener?) {
        binding.rightAction.setOnClickListener {
            binding.rightAction.isEnabled = false
            clickListener?.onClick(it)
            Handler().postDelayed({ binding.rightAction.isEnabled = true }, 800)
        }
        binding.rightAction.isEnabled = true
    }

    /**
     * Solo text replaces the title pair. Showing it hides the header and body; call showTitle and
     * showBody to switch back.
     */
    fun showSoloText() {
        binding.soloText.visibility = View.VISIBLE
        hideTitle()
        hideBody()
    }

    fun hideTitle() {
        binding.activityTitleHeader.visibility = View.GONE
    }

    fun showTitle() {
        binding.activityTitleHeader.visibility = View.VISIBLE
    }

    fun hideBody() {
        binding.activityTitleBody.visibility = View.GONE
    }

    fun showBody() {
        binding.activityTitleBody.visibility = View.VISIBLE
    }

    /**
     * Sets the text and switches to solo mode without animation.
     */
    fun setSoloText(activityTitle: String?) {
        binding.soloText.text = activityTitle
        showSoloText()
    }

    fun showSoloTextWithAnim(sepcificName: String?) {
        // Returns early only when the text matches and the solo text is already visible, so the
        // same text still animates in if solo was hidden.
        if (binding.soloText.text.toString() == sepcificName
            && binding.soloText.visibility == View.VISIBLE
        ) return
        // Current solo text is not blank: solo mode starts when the slide-out begins, and the new
        // text slides in after it ends; until then the old text stays.
        if (!TextUtils.isBlank(binding.soloText.text.toString())) {
            val animation: Animation = AnimationUtils.loadAnimation(
                context, R.anim.slide_out_top
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    showSoloText()
                }

                override fun onAnimationEnd(animation: Animation) {
                    val bottomUp: Animation =
                        AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
                    binding.soloText.startAnimation(bottomUp)
                    binding.soloText.text = sepcificName
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.soloText.startAnimation(animation)
        } else if (TextUtils.isBlank(sepcificName)) {
            // Current solo text is blank and the new text is blank too: the text is set at once
            // and solo mode is shown.
            val animation: Animation = AnimationUtils.loadAnimation(
                context, R.anim.slide_out_top
            )
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    hideBody()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.soloText.startAnimation(animation)
            binding.soloText.text = sepcificName
            showSoloText()
        } else {
            // Current solo text is blank and the new text is not: the text fades in and the bar
            // switches to solo mode.
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            binding.soloText.startAnimation(animation)
            binding.soloText.text = sepcificName
            showSoloText()
        }
    }

    /**
     * The support icon is scaled to 30 dp and loaded through Glide tied to this view.
     */
    fun setSupportActionIcon(icon: Drawable?) {
        Glide.with(this)
            .load(icon)
            .override(
                Utils.convertDpToPixel(30F, getContext()),
                Utils.convertDpToPixel(30F, getContext())
            )
            .into(
                binding.supportActionIcon
            )
    }
}
