package ag.app.android.view.Payment

import ag.app.android.R
import ag.app.android.aeroguest.databinding.CvcExplanationBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AgButton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

/**
 * Tells where the security code is on a card, over the security-code sheet; "got it" goes back.
 */
class CvcExplanationFragment : BaseFragment() {
    lateinit var binding: CvcExplanationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cvc_explanation, container, false)
        val gotItButton = ViewBindings.findChildViewById<AgButton>(view, R.id.got_it_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.got_it_button))
        binding = CvcExplanationBinding(view as ConstraintLayout, gotItButton)
        binding.gotItButton.setOnClickListener { parentFragmentManager.popBackStack() }
        return view
    }
}
