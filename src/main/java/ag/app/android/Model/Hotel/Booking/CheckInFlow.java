/*
 * Describes one check-in step: its name, position, and whether it is optional or done, plus an
 * image URL. equals and hashCode use the name, order and both flags but not ImageUrl, so two steps
 * that differ only in image count as the same step.
 */
package ag.app.android.Model.Hotel.Booking;

import java.io.Serializable;
import java.util.Objects;

public class CheckInFlow implements Serializable {
    private String Step;
    private boolean Optional;
    private boolean Completed;
    private int StepOrder;
    private String ImageUrl;

    public CheckInFlow() {
    }

    /**
     * Example: ("Id", false, false, 1, "a.png") equals ("Id", false, false, 1, "b.png"), but not
     * once setCompleted(true) runs on one of them. Because Completed is also hashed, changing it
     * while the object sits in a HashSet leaves it filed under the old hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckInFlow that = (CheckInFlow) o;
        return Optional == that.Optional
                && Completed == that.Completed
                && StepOrder == that.StepOrder
                && Objects.equals(Step, that.Step);
    }

    public CheckInFlow(String step, boolean optional, boolean completed, int stepOrder, String imageUrl) {
        Step = step;
        Optional = optional;
        Completed = completed;
        StepOrder = stepOrder;
        ImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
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

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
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
