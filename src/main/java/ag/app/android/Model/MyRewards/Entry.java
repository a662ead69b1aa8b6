/*
 * Describes one rewards history entry: created date and text as strings, an int point amount, and
 * bonus-point, reward-type and reward-state strings. Two nested enums list names for bonus points
 * and reward types, but no code here ties the string fields to them.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;

public class Entry implements Serializable {
    private String CreatedDate;
    private String Text;
    private int PointAmount;
    /**
     * Shares its name with the nested enum BonusPoint. In this class the name means the field
     * where an expression is expected and the enum where a type is expected.
     */
    private String BonusPoint;
    private String RewardType;
    private String RewardState;

    public Entry() {

    }

    public Entry(String RewardType, int PointAmount, String RewardState, String Text, String CreatedDate, String BonusPoint) {
        this.RewardType = RewardType;
        this.PointAmount = PointAmount;
        this.RewardState = RewardState;
        this.Text = Text;
        this.CreatedDate = CreatedDate;
        this.BonusPoint = BonusPoint;
    }

    public String getBonusPoint() {
        return BonusPoint;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getPointAmount() {
        return PointAmount;
    }

    public String getRewardState() {
        return RewardState;
    }

    public String getRewardType() {
        return RewardType;
    }

    public String getText() {

        return Text;
    }

    public void setBonusPoint(String bonusPoint) {
        BonusPoint = bonusPoint;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setPointAmount(int pointAmount) {
        PointAmount = pointAmount;
    }

    public void setRewardState(String rewardState) {
        RewardState = rewardState;
    }

    public void setRewardType(String rewardType) {
        RewardType = rewardType;
    }

    public void setText(String text) {
        Text = text;
    }

    /**
     * BonusPoint.valueOf on a stored string works only for an exact constant name such as "Share";
     * any other value throws IllegalArgumentException.
     */
    public enum BonusPoint {
        Share,
        Cancel,
        Pause,
        Refer,
        Welcome,
        CheckInRoom,
        AdditionalBillItems,
        Custom
    }

    public enum RewardType {
        StampCard,
        Points,
        Discount
    }
}
