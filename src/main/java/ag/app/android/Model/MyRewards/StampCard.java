/*
 * Holds stamp-card progress as a status string, a current count, a maximum count and a list of
 * Images, with bean-style constructors, getters and setters.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;
import java.util.List;

public class StampCard implements Serializable {

   private String Status;
   /**
    * Values are stored as given; nothing here keeps CurrentValue between 0 and MaximumValue, so
    * readers cannot rely on that range.
    */
   private int CurrentValue;
   private int MaximumValue;
   private List<Images> Images;


    public StampCard() {
    }

    public StampCard(String Status, int CurrentValue, int MaximumValue, List<Images> Images) {
        this.Status = Status;
        this.CurrentValue = CurrentValue;
        this.MaximumValue = MaximumValue;
        this.Images = Images;
    }

    public int getCurrentValue() {
        return CurrentValue;
    }

    public List<Images> getImages()
    {
        return Images;
    }

    public int getMaximumValue() {
        return MaximumValue;
    }

    public String getStatus() {
        return Status;
    }
    public void setCurrentValue(int CurrentValue) {
        this.CurrentValue = CurrentValue;
    }

    public void setImages(List<Images> Images) {
        this.Images = Images;
    }

    public void setMaximumValue(int MaximumValue) {
        this.MaximumValue = MaximumValue;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

}
