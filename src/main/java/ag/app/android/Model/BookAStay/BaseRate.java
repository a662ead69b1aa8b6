/*
 * Describes one bookable rate with its net and selling amounts, an optional hotel-side price and
 * currency, daily rates and an allotment, and computes a display price through static helpers.
 * getNetPriceWithMarkUp chooses between the hotel's own price and the net price raised by a
 * percentage markup, which it gets from addAGMarginToPrice. Both paths return a TotalPrice holding
 * the amount rounded to two decimals with its currency code and symbol.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class BaseRate implements Serializable {

    public static final String PayAtAeroGuest = "AT_WEB";
    public static final String PayAtHotel = "AT_HOTEL";

    private String rateClass;
    private String rateKey;
    private String rateType;
    private double net;
    private double sellingRate;
    private double hotelSellingRate;
    private String hotelCurrency;
    private List<DailyRate> dailyRates;
    private boolean hotelMandatory;
    private int allotment;

    public BaseRate() {
    }

    /**
     * Adds aGMarkUp percent of net to net and rounds half up to two decimals. For example, net
     * 99.99 with markup 15 gives about 114.9885, which rounds to 114.99. The sum goes through its
     * decimal string so BigDecimal rounds the printed value rather than the exact binary fraction.
     * Currency.getInstance throws for a null or unknown code, and the symbol comes from the
     * default locale.
     */
    public static TotalPrice addAGMarginToPrice(double net, double aGMarkUp, String code) {
        String symbol = Currency.getInstance(code).getSymbol();

        String priceString = Double.toString(((aGMarkUp / 100) * net) + net);
        Double price = new BigDecimal(priceString).setScale(2, RoundingMode.HALF_UP).doubleValue();
        return new TotalPrice(price, code, symbol);
    }

    /**
     * When hotelMandatory is set, the markup is ignored. A nonzero hotelSellingRate with a hotel
     * currency is returned in that currency; otherwise hotelSellingRate, possibly 0, is labelled
     * with the passed code. When the flag is clear, net plus markup is returned.
     */
    public static TotalPrice getNetPriceWithMarkUp(BaseRate rate, double aGMarkUp, String code) {
        if (rate.hotelMandatory) {
            if (rate.hotelSellingRate != 0 && rate.hotelCurrency != null) {
                String symbol = Currency.getInstance(rate.hotelCurrency).getSymbol();
                // Locale.US forces a dot as the decimal separator so Double.valueOf can parse the
                // formatted text; "%.2f" rounds half up, so 45.678 becomes 45.68.
                Double price = Double.valueOf(String.format(Locale.US, "%.2f", rate.hotelSellingRate));
                return new TotalPrice(price, rate.hotelCurrency, symbol);
            } else {
                String symbol = Currency.getInstance(code).getSymbol();
                Double price = Double.valueOf(String.format(Locale.US, "%.2f", rate.hotelSellingRate));
                return new TotalPrice(price, code, symbol);
            }
        } else
            return addAGMarginToPrice(rate.net, aGMarkUp, code);
    }

    public BaseRate(String rateClass, String rateKey, String rateType, double net, double sellingRate, double hotelSellingRate, String hotelCurrency, List<DailyRate> dailyRates, boolean hotelMandatory, int allotment) {
        this.rateClass = rateClass;
        this.rateKey = rateKey;
        this.rateType = rateType;
        this.net = net;
        this.sellingRate = sellingRate;
        this.hotelSellingRate = hotelSellingRate;
        this.hotelCurrency = hotelCurrency;
        this.dailyRates = dailyRates;
        this.hotelMandatory = hotelMandatory;
        this.allotment = allotment;
    }

    public int getAllotment() {
        return allotment;
    }

    public List<DailyRate> getDailyRates() {
        return dailyRates;
    }

    public String getHotelCurrency() {
        return hotelCurrency;
    }

    public double getHotelSellingRate() {
        return hotelSellingRate;
    }

    public double getNet() {
        return net;
    }

    public String getRateClass() {
        return rateClass;
    }

    public String getRateKey() {
        return rateKey;
    }

    public String getRateType() {
        return rateType;
    }

    public double getSellingRate() {
        return sellingRate;
    }

    public boolean isHotelMandatory() {
        return hotelMandatory;
    }

    public void setAllotment(int allotment) {
        this.allotment = allotment;
    }

    public void setDailyRates(List<DailyRate> dailyRates) {
        this.dailyRates = dailyRates;
    }

    public void setHotelCurrency(String hotelCurrency) {
        this.hotelCurrency = hotelCurrency;
    }

    public void setHotelMandatory(boolean hotelMandatory) {
        this.hotelMandatory = hotelMandatory;
    }

    public void setHotelSellingRate(double hotelSellingRate) {
        this.hotelSellingRate = hotelSellingRate;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public void setRateClass(String rateClass) {
        this.rateClass = rateClass;
    }

    public void setRateKey(String rateKey) {
        this.rateKey = rateKey;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setSellingRate(Double sellingRate) {
        this.sellingRate = sellingRate;
    }

    /**
     * Result of the price helpers; price, code and symbol are final, while hotelMandatory is
     * mutable and starts false.
     */
    public static class TotalPrice {
        public final Double price;
        public final String currencyCode;
        public final String currencySymbol;
        public boolean hotelMandatory;

        public TotalPrice(Double price, String currencyCode, String currencySymbol) {
            this.price = price;
            this.currencyCode = currencyCode;
            this.currencySymbol = currencySymbol;
        }
    }
}
