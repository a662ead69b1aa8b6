/*
 * Shows a list of selection keys as rows, bolds the row whose key matches selectedType, and pushes
 * a tapped row's label into a RegistrationCardFragment. onCreateViewHolder inflates and binds each
 * row's views by hand. onBindViewHolder sets the label through RecViewHolder.parseName and
 * attaches a click handler. The handler routes the label by selectionContext, then dismisses the
 * sheet tagged "SheetTag".
 */
package ag.app.android.view.Components

import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.SelectionListItemBinding
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

class SelectionAdapter(var list: List<String>?,
                       var listener: RecViewHolder.ISelectionAdapter?,
                       var selectedType: String?,
                       var selectionContext: String?,
                       var fontProvider: FontProvider): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recHolder = holder as RecViewHolder
        // The list must be non-null before the first bind, or the !! throws.
        val mList = list
        val type = mList!![position]
        recHolder.listener = listener
        val selType = selectedType
        val selectionType = selectionContext
        val fP = fontProvider
        recHolder.selectionName.text = recHolder.parseName(type)
        recHolder.root.setOnClickListener {
            val holderListener = recHolder.listener
            if (holderListener != null) {
                val name = recHolder.parseName(type)
                // A tap with a listener set but selectionContext null throws here.
                val context = selectionType!!
                // The listener has to be a RegistrationCardFragment, because the cast throws for
                // any other type.
                val fragment = holderListener as RegistrationCardFragment
                if (name != null) {
                    // The match ignores case, so "Identity" also counts. A context matching
                    // neither branch still closes the sheet.
                    if (context.equals("identity", true)) {
                        // This receives the displayed label, not the raw key: tapping "Passport"
                        // passes the common_passport string.
                        fragment.binding.profileInformation.binding.identityComponent.setType(name)
                    }
                    if (context.equals("purpose", true)) {
                        fragment.binding.profileInformation.onPurposeSelected(name)
                    }
                    // Close the selection sheet once a choice has been applied
                    val sheet = fragment.requireActivity().supportFragmentManager.findFragmentByTag("SheetTag")
                    if (sheet is AGSelectionSheetComponent) {
                        sheet.dismiss()
                    }
                }
            }
        }

        // This compares the raw key, ignoring case. A null selectedType leaves every row
        // unselected.
        if (selType.equals(type, true)) {
            // Both branches set the font and the divider state, because recycled holders would
            // otherwise keep a previous row's highlight.
            fP.setPoppinsBold(recHolder.selectionName)
            recHolder.divider.isSelected = true

        } else {
            fP.setPoppinsMedium(recHolder.selectionName)
            recHolder.divider.isSelected = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.selection_list_item, parent, false)
        // missingId records which lookup is pending, so the exception names the first view that
        // wasn't found.
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(v, R.id.divider)
        if (divider != null) {
            missingId = R.id.selectionName
            val selectionName = ViewBindings.findChildViewById<TextView>(v, R.id.selectionName)
            if (selectionName != null) {
                val binding = SelectionListItemBinding(v as ConstraintLayout, divider, selectionName)
                return RecViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    class RecViewHolder(binding: SelectionListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        var listener: ISelectionAdapter? = null
        var selectionName: TextView = binding.selectionName
        var divider: View = binding.divider
        var root: ConstraintLayout = binding.root

        interface ISelectionAdapter
        fun parseName(type: String?) : String? {

            // Three known keys map to localized strings. Any other value, including null, is
            // returned unchanged, so "Tourism" shows as "Tourism".
            return when(type) {
                "NationalCard" -> Utils.getString(itemView.context, R.string.registrationCard_national_id)
                "Passport" -> Utils.getString(itemView.context, R.string.common_passport)
                "DriversLicense" -> Utils.getString(itemView.context, R.string.common_driversLicense)
                else -> type
            }
        }
    }
}
