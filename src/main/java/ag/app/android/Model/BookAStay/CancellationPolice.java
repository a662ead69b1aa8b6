/*
 * Holds one cancellation entry: an amount as a String, a separate hotel amount as a BigDecimal
 * with its own currency string, and a From string.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.math.BigDecimal;

public class CancellationPolice implements Serializable {
    private String amount;
    private String from;
    private String hotelCurrency;
    private BigDecimal hotelAmount;

    public CancellationPolice() {
    }

    /**
     * Takes amount, hotelAmount, hotelCurrency and from in that order, which differs from the
     * field order, so callers must match parameter positions rather than field layout.
     */
    public CancellationPolice(String amount, BigDecimal hotelAmount ,String hotelCurrency, String from) {
        this.amount = amount;
        this.from = from;
        this.hotelCurrency = hotelCurrency;
        this.hotelAmount = hotelAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getFrom() {
        return from;
    }

    public BigDecimal getHotelAmount() {
        return hotelAmount;
    }

    public String getHotelCurrency() {
        return hotelCurrency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHotelAmount(BigDecimal hotelAmount) {
        this.hotelAmount = hotelAmount;
    }

    public void setHotelCurrency(String hotelCurrency) {
        this.hotelCurrency = hotelCurrency;
    }
}
