/*
 * Describes one check-out step with a name, an order and optional/completed flags. equals and
 * hashCode cover all four fields, so two instances match only when every field matches. Through
 * Objects.equals, a null Step matches only another null Step.
 */
package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;
import java.util.Objects;

public class CheckOutFlow   implements Serializable {
    private String Step;
    private boolean Optional;
    private boolean Completed;
    private int StepOrder;

    public CheckOutFlow() {
    }

    /**
     * getClass() is used rather than instanceof, so a subclass instance never equals a plain
     * CheckOutFlow. Changing Completed or StepOrder after the object is added to a hash-based set
     * changes its hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckOutFlow checkoutFlow = (CheckOutFlow) o;
        return Optional == checkoutFlow.Optional &&
                Completed == checkoutFlow.Completed && StepOrder == checkoutFlow.StepOrder &&
                Objects.equals(Step, checkoutFlow.Step);
    }

    public CheckOutFlow(String step, boolean optional, boolean completed, int stepOrder) {
        Step = step;
        Optional = optional;
        Completed = completed;
        StepOrder = stepOrder;
    }

    public String getStep() {
        return Step;
    }

    public int getStepOrder() {
        return StepOrder;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Step, Optional, Completed, StepOrder);
    }

    public boolean isCompleted() {
        return Completed;
    }

    public boolean isOptional() {
        return Optional;
    }

    public void setCompleted(boolean completed) {
        Completed = completed;
    }

    public void setOptional(boolean optional) {
        Optional = optional;
    }

    public void setStep(String step) {
        Step = step;
    }

    public void setStepOrder(int stepOrder) {
        StepOrder = stepOrder;
    }
}
