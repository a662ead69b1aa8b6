/*
 * Describes one purchased minibar line (header, description, transaction code, currency and price)
 * as a Serializable value with getters and setters.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;

/**
 * Carries a single Price with no denominator, unlike MinibarItemModel, so the caller decides
 * which value goes in.
 */
public class MinibarPurchaseRequestItem implements Serializable {
    private String Header;
    private String Description;
    private String TransactionCode;
    private String PriceCurrency;
    /**
     * Stored as a double, so a value from MinibarItemModel.getPriceForItem fits without rounding
     * (for example 2.5 from 250 over 100). A raw int price would be widened to 250.0.
     */
    private double Price;

    public MinibarPurchaseRequestItem() {
    }

    /**
     * Takes five positional arguments, four of them Strings, with the price last.
     */
    public MinibarPurchaseRequestItem(String header, String description,
                                      String transactionCode, String priceCurrency, double price) {
        Header = header;
        Description = description;
        TransactionCode = transactionCode;
        PriceCurrency = priceCurrency;
        Price = price;
    }

    public String getDescription() {
        return Description;
    }

    public String getHeader() {
        return Header;
    }

    public double getPrice() {
        return Price;
    }

    public String getPriceCurrency() {
        return PriceCurrency;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setPriceCurrency(String priceCurrency) {
        PriceCurrency = priceCurrency;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }
}
