package ag.app.android.view.Profile;

import ag.app.android.view.Components.AgTripleStepper;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;

import android.view.View;

/**
 * Click handler shared by two screens: $r8$classId 0 opens the personal information of ProfileFragment, and
 * any other value is the minus sign of the second counter of AgTripleStepper.
 */
public final /* synthetic */ class ProfileFragment$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ProfileFragment$$ExternalSyntheticLambda3(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ((ProfileFragment) this.f$0).showInformation(UpdateUserPresenter.ContextKeys.Information);
                return;
            default:
                AgTripleStepper stepper = (AgTripleStepper) this.f$0;
                // At zero the click does nothing; otherwise the count drops by one, never below
                // the counter's minimum.
                if (stepper.value2 != 0) {
                    stepper.setValues(stepper.value1, stepper.value2 > stepper.childrenMinValue ? stepper.value2 - 1 : stepper.childrenMinValue, stepper.value3);
                    if (stepper.value2 == stepper.childrenMinValue) {
                        stepper.highlightMinusSign(1, false);
                    }
                    if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() < stepper.maxValue) {
                        stepper.setAllPlusHighlights(true);
                    }
                    stepper.mMinusButtonListener.onMinusButtonClicked(2);
                    stepper.mAmountListener.onAmountChanged();
                }
                return;
        }
    }
}
