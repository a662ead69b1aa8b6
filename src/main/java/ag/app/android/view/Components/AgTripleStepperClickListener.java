/*
 * A click handler in which an integer id picks a branch and the untyped target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException. Id 0 steps down the first
 * row of an AgTripleStepper, and id 1 starts a search on a booking fragment. Any other id either
 * posts a support event or registers a hotel presenter on the default EventBus.
 */
package ag.app.android.view.Components;

import ag.app.android.Event.ShowSupportFragment;
import ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniversePresenter;

import android.view.View;


import org.greenrobot.eventbus.EventBus;

public final class AgTripleStepperClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0: {
                // First minus sign of the stepper: decrease the first value down to its minimum
                AgTripleStepper stepper = (AgTripleStepper) this.target;
                int value1 = stepper.value1;
                // A value1 of 0 is ignored entirely, with no redraw and no listener calls.
                // Otherwise value1 steps down but never below minValue: with minValue 1, a value
                // of 3 becomes 2, while a value of 1 stays 1 and does not animate.
                if (value1 != 0) {
                    int minValue = stepper.minValue;
                    stepper.setValues(value1 > minValue ? value1 - 1 : minValue, stepper.value2, stepper.value3);
                    // Once value1 reaches the floor, the first minus sign is greyed and disabled.
                    if (stepper.value1 == stepper.minValue) {
                        stepper.highlightMinusSign(0, false);
                    }
                    // The plus signs are re-enabled while the total leaves room. With maxValue 40,
                    // value2 3 and value3 2, value1 may go up to 35, so a value1 of 2 (2 < 35)
                    // enables them.
                    if (stepper.value1 < stepper.maxValue - stepper.getValue2() - stepper.getValue3()) {
                        stepper.setAllPlusHighlights(true);
                    }
                    // Reports position 1 for this first row. Neither listener may be null here.
                    stepper.mMinusButtonListener.onMinusButtonClicked(1);
                    stepper.mAmountListener.onAmountChanged();
                }
                return;
            }
            case 1:
                ((GrabDetermineBookingFragment) this.target).onSearchClicked();
                return;
            default:
                HotelUniverseActivity hotelUniverseActivity = (HotelUniverseActivity) this.target;
                // If the activity is already a subscriber, a ShowSupportFragment event is posted.
                // Otherwise the presenter is registered, guarded by the check because EventBus
                // throws on a second registration.
                if (EventBus.getDefault().isRegistered(hotelUniverseActivity)) {
                    EventBus.getDefault().post(new ShowSupportFragment());
                    return;
                } else {
                    HotelUniversePresenter presenter = hotelUniverseActivity.presenter;
                    if (!EventBus.getDefault().isRegistered(presenter)) {
                        EventBus.getDefault().register(presenter);
                    }
                    return;
                }
        }
    }

    public AgTripleStepperClickListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }
}
