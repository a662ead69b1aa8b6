/*
 * Wraps one boolean seen flag, which is false after the no-argument constructor. It is read with
 * isSeen and set with setSeen.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;

public class HasChanges implements Serializable {
    private boolean IsSeen;

    public HasChanges() {
    }

    public HasChanges(boolean IsSeen) {
        this.IsSeen = IsSeen;
    }

    public boolean isSeen() {
        return IsSeen;
    }

    public void setSeen(boolean isSeen) {
        this.IsSeen = isSeen;
    }
}
