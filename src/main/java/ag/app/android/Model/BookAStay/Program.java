/*
 * Holds one program's settings (identity, texts, discount ratio, expiry, reward type and colour,
 * enable flag) together with an optional point card, an optional stamp card and a list of card
 * actions. It is a plain holder: every getter returns a field and every setter overwrites one,
 * with no checks between fields. Nothing here ties ProgramType or RewardType to which card object
 * is set. Serializing a Program also serializes the point card, the stamp card and every
 * CardActions element, so those must be serializable.
 */
package ag.app.android.Model.BookAStay;

import ag.app.android.Model.MyRewards.PointCard;
import ag.app.android.Model.MyRewards.StampCard;

import java.io.Serializable;
import java.util.ArrayList;

public class Program implements Serializable {

    private String CreatedBy;
    private String Description;
    /**
     * Starts at 0 when no setter has run. No range is enforced, so callers decide what counts as a
     * valid ratio.
     */
    private float DiscountRatio;
    /**
     * Stored as a float rather than a whole count. Like DiscountRatio, it starts at 0 and is not
     * validated.
     */
    private float ExpireDays;
    private String Id;
    private String Information;
    private boolean IsEnabled;
    private String Logo;
    private String Name;
    private String OrganizationId;
    /**
     * Public, and also exposed through getPointCard and setPointCard, so code may read or replace
     * it either way; both paths touch this same field.
     */
    public PointCard PointCardObject;
    private String ProgramType;
    private String RewardColor;
    private String RewardType;
    /**
     * Set up the same way as PointCardObject: public, and also behind getStampCard and
     * setStampCard.
     */
    public StampCard StampCardObject;
    private String Title;
    private String UpdatedBy;
    /**
     * Starts as an empty raw list, so it is never null unless reassigned. It has no accessor and
     * is read and written directly.
     */
    public ArrayList<Object> CardActions = new ArrayList();

    public String getCreatedBy() {
        return this.CreatedBy;
    }

    public String getDescription() {
        return this.Description;
    }

    public float getDiscountRatio() {
        return this.DiscountRatio;
    }

    public float getExpireDays() {
        return this.ExpireDays;
    }

    public String getId() {
        return this.Id;
    }

    public String getInformation() {
        return this.Information;
    }

    public boolean getIsEnabled() {
        return this.IsEnabled;
    }

    public String getLogo() {
        return this.Logo;
    }

    public String getName() {
        return this.Name;
    }

    public String getOrganizationId() {
        return this.OrganizationId;
    }

    public PointCard getPointCard() {
        return this.PointCardObject;
    }

    public String getProgramType() {
        return this.ProgramType;
    }

    public String getRewardColor() {
        return this.RewardColor;
    }

    public String getRewardType() {
        return this.RewardType;
    }

    public StampCard getStampCard() {
        return this.StampCardObject;
    }

    public String getTitle() {
        return this.Title;
    }

    public String getUpdatedBy() {
        return this.UpdatedBy;
    }

    public void setCreatedBy(String value) {
        this.CreatedBy = value;
    }

    public void setDescription(String value) {
        this.Description = value;
    }

    public void setDiscountRatio(float value) {
        this.DiscountRatio = value;
    }

    public void setExpireDays(float value) {
        this.ExpireDays = value;
    }

    public void setId(String value) {
        this.Id = value;
    }

    public void setInformation(String value) {
        this.Information = value;
    }

    public void setIsEnabled(boolean value) {
        this.IsEnabled = value;
    }

    public void setLogo(String value) {
        this.Logo = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setOrganizationId(String value) {
        this.OrganizationId = value;
    }

    public void setPointCard(PointCard value) {
        this.PointCardObject = value;
    }

    public void setProgramType(String value) {
        this.ProgramType = value;
    }

    public void setRewardColor(String value) {
        this.RewardColor = value;
    }

    public void setRewardType(String value) {
        this.RewardType = value;
    }

    public void setStampCard(StampCard value) {
        this.StampCardObject = value;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public void setUpdatedBy(String value) {
        this.UpdatedBy = value;
    }
}
