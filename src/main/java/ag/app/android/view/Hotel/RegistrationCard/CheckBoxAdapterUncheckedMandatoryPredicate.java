/*
 * True for a checkbox rule that is mandatory and not yet checked, the same test the show-error
 * consumer uses; INSTANCE is a shared, stateless copy.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Model.RegistrationCard.CheckBoxRules;

import java.util.function.Predicate;

public final class CheckBoxAdapterUncheckedMandatoryPredicate implements Predicate {
    public static final CheckBoxAdapterUncheckedMandatoryPredicate INSTANCE = new CheckBoxAdapterUncheckedMandatoryPredicate();

    @Override
    public final boolean test(Object obj) {
        CheckBoxRules rules = (CheckBoxRules) obj;
        return rules.getIsMandatory() && !rules.isChecked();
    }
}
