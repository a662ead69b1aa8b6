/*
 * Pairs an integer offset with a net amount and a selling amount for one daily rate. BigDecimal
 * keeps exact decimal digits, so 0.1 stays 0.1 instead of the nearest binary double. The class
 * does not implement Serializable, so Java serialization of any object graph that holds one fails
 * with NotSerializableException.
 */
package ag.app.android.Model.BookAStay;

import java.math.BigDecimal;

public class DailyRate {

    private int offset;
    private BigDecimal dailyNet;
    private BigDecimal dailySellingRate;

    public DailyRate() {
    }

    public DailyRate(int offset, BigDecimal dailyNet, BigDecimal dailySellingRate) {
        this.offset = offset;
        this.dailyNet = dailyNet;
        this.dailySellingRate = dailySellingRate;
    }

    public BigDecimal getDailyNet() {
        return dailyNet;
    }

    public BigDecimal getDailySellingRate() {
        return dailySellingRate;
    }

    public int getOffset() {
        return offset;
    }

    public void setDailyNet(BigDecimal dailyNet) {
        this.dailyNet = dailyNet;
    }

    public void setDailySellingRate(BigDecimal dailySellingRate) {
        this.dailySellingRate = dailySellingRate;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
