/*
 * Holds a scrollable special-request text field and exposes its current text. The constructor
 * binds the inflated layout and, outside the layout editor, checks the application component. It
 * then turns on vertical scrolling with a scroller and a movement method. Its touch listener lets
 * the focused field scroll inside a scrolling parent.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.aeroguest.databinding.CommentItemBinding

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Scroller

import java.util.Objects

class CommentItem : LinearLayout {
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater? =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val inflated: View = inflater!!.inflate(R.layout.comment_item, this, false)
        this.addView(inflated)

        binding = CommentItemBinding.bind(inflated)

        if(isInEditMode)
            return;

        Objects.requireNonNull((context!!.applicationContext as AeroGuestApplication).component)

        binding.specialRequest.isVerticalScrollBarEnabled = true;
        binding.specialRequest.setScroller(Scroller(context))
        binding.specialRequest.movementMethod = ScrollingMovementMethod()

        // Keep the parent from stealing touches while the focused field scrolls
        binding.specialRequest.setOnTouchListener { view, motionEvent ->
            if (binding.specialRequest.hasFocus()) {
                view!!.parent.requestDisallowInterceptTouchEvent(true)
                // A generic scroll event, such as a mouse wheel, hands interception back to the
                // parent and is consumed; other events return false so the field still handles
                // them.
                if ((motionEvent!!.actionMasked and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    /**
     * Read live from the field on each access, so it is an empty string when nothing has been
     * typed.
     */
    val specialRequest: String
        get() = binding.specialRequest.text.toString()

    val binding: CommentItemBinding
}
