/*
 * Shows the registration card's checkbox rules as a list of AgCheckBox rows. Each bind writes the
 * user's tick back into its CheckBoxRules object, asks the registration card fragment to update
 * its button dimming, and hides the row's error once the box is ticked. The rules list is shared,
 * and the show-error consumer reads it to find the row to redraw.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Model.RegistrationCard.CheckBoxRules;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.AgCheckBoxListItemBinding;
import ag.app.android.view.Components.AgCheckBox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class CheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final String color;
    /**
     * Must be a RegistrationCardFragment when non-null, because the tick handler casts it to call
     * toggleButtonDim.
     */
    public final AgCheckBox.AgCheckBoxListener listener;
    public List<CheckBoxRules> checkBoxRules;

    public CheckBoxAdapter(List<CheckBoxRules> checkBoxRules, AgCheckBox.AgCheckBoxListener listener, Context context, String color) {
        this.checkBoxRules = checkBoxRules;
        this.listener = listener;
        this.context = context;
        this.color = color;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; unlike some adapters there is no empty fallback here.
        return checkBoxRules.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckBoxViewHolder viewHolder = (CheckBoxViewHolder) holder;
        CheckBoxRules checkBoxRule = checkBoxRules.get(position);

        // Set again on every bind, replacing the listener left by the holder's previous rule, so a
        // tick always updates the rule now at this position.
        viewHolder.agCheckBox.setOnCheckedListener((button, isChecked) -> {
            // update checkbox as checked/not
            checkBoxRule.setChecked(isChecked);

            // notify parent to toggle its button dim state
            if (listener != null) {
                ((RegistrationCardFragment) listener).toggleButtonDim();
            }

            // if rule was checked then remove error display
            if (isChecked) {
                // Unticking does not bring the error back; that happens only when the show-error
                // consumer runs.
                viewHolder.agCheckBox.showError(false);
            }
        });


        if (checkBoxRule != null) {
            // Update check-box view with new data
            viewHolder.agCheckBox.setListener(this.listener);
            viewHolder.agCheckBox.setupCheckBox(checkBoxRule, color);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ag_check_box_list_item, parent, false);
        AgCheckBox agCheckBox = ViewBindings.findChildViewById(view, R.id.ag_check_box);
        if (agCheckBox == null) {
            // Fails at once, with the resource name, if the row layout lacks its checkbox.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ag_check_box)));
        }
        // The row's root must be a LinearLayout for this cast to hold.
        return new CheckBoxViewHolder(new AgCheckBoxListItemBinding((LinearLayout) view, agCheckBox));
    }

    public static final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        public AgCheckBox agCheckBox;
        public CheckBoxViewHolder(AgCheckBoxListItemBinding binding) {
            super(binding.rootView);
            this.agCheckBox = (AgCheckBox) binding.agCheckBox;
        }
    }

}
