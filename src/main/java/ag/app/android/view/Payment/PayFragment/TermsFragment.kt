package ag.app.android.view.Payment.PayFragment

import ag.app.android.R
import ag.app.android.aeroguest.databinding.TermsSheetFragmentLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.NavBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Terms shown over the screen that opened them: with "TermsContextKey" "Custom", the HTML in
 * "CustomContentKey" under the titles "CustomTitleKey" and "CustomBodyKey". The back arrow closes
 * them. Written minimal for the registration card; the payment part may extend it.
 */
class TermsFragment : BaseFragment() {
    lateinit var binding: TermsSheetFragmentLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.terms_sheet_fragment_layout, container, false)
        binding = TermsSheetFragmentLayoutBinding.bind(root)
        binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.backArrow) { parentFragmentManager.popBackStack() }
        binding.sheetNavBar.setActivityTitleHeader(arguments?.getString("CustomTitleKey"))
        binding.sheetNavBar.setActivityTitleBody(arguments?.getString("CustomBodyKey"))
        binding.termsContent.loadDataWithBaseURL(null, arguments?.getString("CustomContentKey") ?: "", "text/html", "UTF-8", null)
        return root
    }
}
