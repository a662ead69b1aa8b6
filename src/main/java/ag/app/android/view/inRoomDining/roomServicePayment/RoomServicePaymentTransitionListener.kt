/*
 * Once the layout transition ends, the payment screen scrolls smoothly to the bottom of its
 * content.
 */
package ag.app.android.view.inRoomDining.roomServicePayment

import androidx.core.widget.NestedScrollView
import androidx.transition.Transition

class RoomServicePaymentTransitionListener(private val fragment: RoomServicePaymentFragment) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        // whenever the transition ends, scroll down
        val scroll: NestedScrollView = fragment.binding.scrollView
        // This needs at least one child in the scroll view. The target is the last child's bottom
        // edge plus the bottom padding.
        val targetHeight = scroll.getChildAt(scroll.childCount - 1).run {
            bottom + scroll.paddingBottom
        }
        // For example, a bottom of 2000 with padding 40 gives 2040. With scrollY 500 and height
        // 1200 the current value is 1700, so the view scrolls down 340. A negative difference
        // scrolls up.
        val currentHeight = scroll.scrollY + scroll.height
        scroll.smoothScrollBy(
            0,
            targetHeight - currentHeight
        )
    }

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
