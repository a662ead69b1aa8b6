/*
 * Tracks when an app review was last prompted and an unlock counter, and decides from them whether
 * a new prompt is due. resetStatus sets the count to 1 and the timestamp to now, so both checks
 * return false until the interval has passed.
 */
package ag.app.android.Model.AppReview;

import java.io.Serializable;
import java.util.Date;

public class AppReviewStatus implements Serializable {
    private Date LastPromptTimeStamp;

    private int UnlockCount;

    public AppReviewStatus() {
    }

    public void resetStatus() {
        setUnlockCount(1);
        setTimeStamp(new Date());
    }

    /**
     * Returns true when no prompt was ever recorded, or when now is strictly after the last prompt
     * plus days × 3,600,000 ms. For example, days = 24 puts the due time 86,400,000 ms after the
     * last prompt. The long literal keeps the product from overflowing int, and any exception
     * yields false.
     */
    public boolean shouldShowAppReview(int days) {
        try {
            if (LastPromptTimeStamp == null) {
                return true;
            } else {
                Date currentDate = new Date();
                Date dueDate = new Date(LastPromptTimeStamp.getTime() + (days * 3600L * 1000));
                if (currentDate.after(dueDate)) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike shouldShowAppReview, a missing timestamp returns true only when the count exceeds 1.
     * With no timestamp and a count of 1 or less, reading the null timestamp throws, and the catch
     * returns false.
     */
    public boolean shouldShowAppReviewWithCount(int days) {
        try {
            if (LastPromptTimeStamp == null && UnlockCount > 1) {
                return true;
            }

            Date currentDate = new Date();
            Date dueDate = new Date(LastPromptTimeStamp.getTime() + (days * 3600L * 1000));

            if (currentDate.after(dueDate)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public AppReviewStatus(Date lastPrompt) {
        LastPromptTimeStamp = lastPrompt;
    }

    public AppReviewStatus(int unlockCount) {
        UnlockCount = unlockCount;
    }

    public AppReviewStatus(Date lastPrompt, int unlockCount) {
        LastPromptTimeStamp = lastPrompt;
        UnlockCount = unlockCount;
    }

    public Date getTimeStamp() {
        return LastPromptTimeStamp;
    }

    public int getUnlockCount() {
        return UnlockCount;
    }


    public void setTimeStamp(Date lastPromptTimeStamp) {
        LastPromptTimeStamp = lastPromptTimeStamp;
    }

    public void setUnlockCount(int unlockCount) {
        UnlockCount = unlockCount;
    }
}
