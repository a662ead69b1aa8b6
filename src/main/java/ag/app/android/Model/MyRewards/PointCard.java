/*
 * Holds a point balance, two ratios for earning and using points, and a point currency string, all
 * stored without checks.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;

public class PointCard implements Serializable {
    private int Balance;
    private float PointRatioRewarded;
    private float PointRatioUsage;
    private String PointCurrency;

    public PointCard() {

    }

    /**
     * The usage ratio parameter is an int that is widened into the float field. This constructor
     * can therefore set only whole values such as 1.0; a fractional ratio like 0.5 needs
     * setPointRatioUsage.
     */
    public PointCard(int Balance, float PointRatioRewarded, int PointRatioUsage, String PointCurrency) {
        this.Balance = Balance;
        this.PointRatioRewarded = PointRatioRewarded;
        this.PointRatioUsage = PointRatioUsage;
        this.PointCurrency = PointCurrency;
    }


    public int getBalance() {
        return Balance;
    }

    public String getPointCurrency() {
        return PointCurrency;
    }

    public float getPointRatioRewarded() {
        return PointRatioRewarded;
    }

    public float getPointRatioUsage() {
        return PointRatioUsage;
    }

    public void setBalance(int balance) {
        Balance = balance;
    }

    public void setPointCurrency(String pointCurrency) {
        PointCurrency = pointCurrency;
    }

    public void setPointRatioRewarded(float pointRatioRewarded) {
        PointRatioRewarded = pointRatioRewarded;
    }

    public void setPointRatioUsage(float pointRatioUsage) {
        PointRatioUsage = pointRatioUsage;
    }
}
