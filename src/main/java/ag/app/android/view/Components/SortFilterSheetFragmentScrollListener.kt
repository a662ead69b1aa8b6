/*
 * Fades the sort sheet's bottom shadow in while content remains below the visible area and out
 * once the bottom is reached. The shared scrolledToBottom flag on the fragment records which state
 * is current between scroll events.
 */
package ag.app.android.view.Components

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

class SortFilterSheetFragmentScrollListener(
    private val fragment: SortFilterSheetFragment
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // diff is how far the content's bottom lies below the viewport. For example, child bottom
        // 1500, height 800 and scrollY 600 give diff 100, while scrollY 700 gives 0, meaning the
        // bottom is reached.
        val diff = fragment.binding.bsMainLayout.getChildAt(0).bottom -
                (fragment.binding.bsMainLayout.height + fragment.binding.bsMainLayout.scrollY)
        if (diff > 0) {
            // The flag keeps the fade-in to one run each time the view leaves the bottom.
            if (fragment.scrolledToBottom) {
                val animation: Animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 300
                fragment.binding.bsShadow.startAnimation(animation)
                fragment.binding.bsShadow.visibility = View.VISIBLE
                fragment.scrolledToBottom = false
            }
        } else {
            // This branch has no flag check, so the fade-out restarts on every scroll event at the
            // bottom.
            val animation: Animation = AlphaAnimation(1.0f, 0.0f)
            animation.duration = 300
            fragment.binding.bsShadow.startAnimation(animation)
            fragment.binding.bsShadow.visibility = View.INVISIBLE
            fragment.scrolledToBottom = true
        }
    }
}
