package ag.app.android.view.Profile;

import ag.app.android.view.Components.AgTripleStepper;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;

import android.view.View;

/**
 * Click handler shared by two screens: $r8$classId 0 opens the address of ProfileFragment, and
 * any other value is the plus sign of the first counter of AgTripleStepper.
 */
public final /* synthetic */ class ProfileFragment$$ExternalSyntheticLambda5 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ProfileFragment$$ExternalSyntheticLambda5(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ((ProfileFragment) this.f$0).showInformation(UpdateUserPresenter.ContextKeys.Address);
                return;
            default:
                AgTripleStepper stepper = (AgTripleStepper) this.f$0;
                // The three counts together never pass maxValue; at the limit the plus signs grey
                // out.
                if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() < stepper.maxValue) {
                    stepper.setValues(stepper.value1 + 1, stepper.value2, stepper.value3);
                    stepper.highlightMinusSign(0, true);
                    if (stepper.getValue1() + stepper.getValue2() + stepper.getValue3() >= stepper.maxValue) {
                        stepper.setAllPlusHighlights(false);
                    }
                    stepper.mPlusButtonListener.onPlusButtonClicked(1);
                    stepper.mAmountListener.onAmountChanged();
                }
                return;
        }
    }
}
