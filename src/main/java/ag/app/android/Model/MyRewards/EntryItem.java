/*
 * Holds the values shown for one rewards item: a reward type string, a point amount, a stamp
 * amount and maximum, income with a currency string, and left and right text. It is Serializable
 * and stores values only. No relation between the stamp amount and the maximum is enforced.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;

public class EntryItem implements Serializable {
    private String RewardType;
    private int PointAmount;
    /**
     * Both stamp counts are plain ints with no checks. A ratio such as 3 of 10 done in int
     * arithmetic yields 0, so callers who need a fraction must convert to a floating type first.
     */
    private int StampAmount;
    private int StampMaximum;
    private int Income;
    private String Currency;
    private String TextLeft;
    private String TextRight;

    public EntryItem() {

    }

    /**
     * All eight values are positional. Four ints come in a row, so swapped arguments compile
     * without error.
     */
    public EntryItem(String rewardType, int pointAmount, int stampAmount, int stampMaximum, int income, String currency, String textLeft, String textRight) {
        RewardType = rewardType;
        PointAmount = pointAmount;
        StampAmount = stampAmount;
        StampMaximum = stampMaximum;
        Income = income;
        Currency = currency;
        TextLeft = textLeft;
        TextRight = textRight;
    }

    public String getCurrency() {
        return Currency;
    }

    public int getIncome() {
        return Income;
    }

    public int getPointAmount() {
        return PointAmount;
    }

    public String getRewardType() {
        return RewardType;
    }

    public int getStampAmount() {
        return StampAmount;
    }

    public int getStampMaximum() {
        return StampMaximum;
    }

    public String getTextLeft() {
        return TextLeft;
    }

    public String getTextRight() {
        return TextRight;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setIncome(int income) {
        Income = income;
    }

    public void setPointAmount(int pointAmount) {
        PointAmount = pointAmount;
    }

    public void setRewardType(String rewardType) {
        RewardType = rewardType;
    }

    public void setStampAmount(int stampAmount) {
        StampAmount = stampAmount;
    }

    public void setStampMaximum(int stampMaximum) {
        StampMaximum = stampMaximum;
    }

    public void setTextLeft(String textLeft) {
        TextLeft = textLeft;
    }

    public void setTextRight(String textRight) {
        TextRight = textRight;
    }
}
