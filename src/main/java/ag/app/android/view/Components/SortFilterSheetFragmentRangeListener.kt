/*
 * Keeps the price range slider's labels and selected bounds in step with the drag, writing each
 * bound with the stored currency, or EUR when none is stored.
 */
package ag.app.android.view.Components

import com.jaygoo.widget.OnRangeChangedListener

@Suppress("DEPRECATION")
class SortFilterSheetFragmentRangeListener(private val sheetFragment: SortFilterSheetFragment): OnRangeChangedListener {

    override fun onRangeChanged(leftValue: Float, rightValue: Float) {

        sheetFragment.currency = if(sheetFragment.preferences.getCurrentCurrency() == null) {
            "EUR"
        } else {
            sheetFragment.preferences.getCurrentCurrency().toString()
        }

        sheetFragment.binding.bsRangeSlider.minValueText.text = "${leftValue.toInt()} ${sheetFragment.currency}"
        // Only an upper bound exactly equal to maxPrice gets a trailing plus, e.g. maxPrice 500
        // and right 500.0 shows "500 EUR +"; toInt truncates, so 499.7 shows 499.
        if (rightValue == sheetFragment.maxPrice.toFloat()) {
            sheetFragment.binding.bsRangeSlider.maxValueText.text = "${rightValue.toInt()} ${sheetFragment.currency} +"
        } else {
            sheetFragment.binding.bsRangeSlider.maxValueText.text = "${rightValue.toInt()} ${sheetFragment.currency}"
        }

        sheetFragment.binding.bsRangeSlider.setSelectedMinValue(leftValue)
        sheetFragment.binding.bsRangeSlider.setSelectedMaxValue(rightValue)
    }

    override fun onStartTrackingTouch() {

    }

    override fun onStopTrackingTouch() {

    }
}
