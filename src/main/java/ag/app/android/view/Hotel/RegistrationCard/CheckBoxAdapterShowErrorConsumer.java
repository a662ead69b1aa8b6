/*
 * Sets one rule's error state. A mandatory, unchecked rule gets showError true and its row is
 * redrawn; any other rule gets showError false, but its row is not redrawn.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Model.RegistrationCard.CheckBoxRules;

import java.util.function.Consumer;

public final class CheckBoxAdapterShowErrorConsumer implements Consumer {
    public final CheckBoxAdapter adapter;

    public CheckBoxAdapterShowErrorConsumer(CheckBoxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object obj) {
        CheckBoxRules rules = (CheckBoxRules) obj;
        // only mandatory rules that are still unchecked show an error
        boolean showError = rules.getIsMandatory() && !rules.isChecked();
        rules.setShowError(showError);
        if (showError) {
            adapter.notifyItemChanged(adapter.checkBoxRules.indexOf(rules));
        }
    }
}
