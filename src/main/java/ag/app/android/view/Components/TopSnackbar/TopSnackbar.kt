package ag.app.android.view.Components.TopSnackbar

import ag.app.android.R

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * A message bar that slides in at the top of the screen. mDuration follows Snackbar's lengths:
 * -1 short, 0 long, -2 until dismissed, any other value is milliseconds.
 */
class TopSnackbar(private val parent: ViewGroup) {

    @JvmField
    val mView: SnackbarLayout = LayoutInflater.from(parent.context)
        .inflate(R.layout.top_snackbar, parent, false) as SnackbarLayout

    @JvmField
    var mDuration = 0

    private val handler = Handler(Looper.getMainLooper())

    fun setIconLeft(drawableId: Int): TopSnackbar {
        mView.iconView.setImageResource(drawableId)
        mView.iconView.visibility = View.VISIBLE
        return this
    }

    fun show() {
        val params = mView.layoutParams
        if (params is FrameLayout.LayoutParams) {
            params.gravity = Gravity.TOP
        }
        parent.addView(mView)
        mView.startAnimation(AnimationUtils.loadAnimation(parent.context, R.anim.push_in_from_top))
        val millis = when (mDuration) {
            -2 -> return
            -1 -> SHORT_MILLIS
            0 -> LONG_MILLIS
            else -> mDuration.toLong()
        }
        handler.postDelayed({ dispatchDismiss(DISMISS_EVENT_TIMEOUT) }, millis)
    }

    /**
     * Takes the bar away; event tells why (the values of Snackbar's dismiss events, 3 = manual).
     */
    fun dispatchDismiss(event: Int) {
        handler.removeCallbacksAndMessages(null)
        if (mView.parent === parent) {
            parent.removeView(mView)
        }
    }

    /**
     * The bar: an icon left of the message, on a tinted background.
     */
    class SnackbarLayout(context: Context, attrs: android.util.AttributeSet?) : LinearLayout(context, attrs) {
        val messageView: TextView get() = findViewById(R.id.snackbar_text)
        val iconView: ImageView get() = findViewById(R.id.snackbar_icon)

        fun setBackgroundTint(colorId: Int) {
            setBackgroundColor(ContextCompat.getColor(context, colorId))
        }

        fun setTextClickListener(listener: View.OnClickListener?) {
            messageView.setOnClickListener(listener)
            messageView.isClickable = listener != null
            if (listener != null) {
                messageView.maxLines = COLLAPSED_LINES
            }
        }
    }

    companion object {
        const val SHORT_MILLIS = 1500L
        const val LONG_MILLIS = 2750L
        const val DISMISS_EVENT_TIMEOUT = 2
        const val COLLAPSED_LINES = 2

        /**
         * The window's content frame, which the bar is laid over.
         */
        @JvmStatic
        fun findSuitableParent(view: View): ViewGroup {
            val root = view.rootView
            return root.findViewById(android.R.id.content) ?: root as ViewGroup
        }
    }
}

/**
 * A long message is cut to two lines; a tap on it shows it whole.
 */
object TopSnackbarTextClickListener2 : View.OnClickListener {
    override fun onClick(view: View) {
        (view as TextView).maxLines = Int.MAX_VALUE
    }
}

val TopSnackbarTextClickListener3: View.OnClickListener = TopSnackbarTextClickListener2
