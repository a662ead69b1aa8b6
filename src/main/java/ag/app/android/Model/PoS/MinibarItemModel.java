/*
 * Describes one minibar item: text with plain and HTML variants, an image URL, a currency, an
 * enabled flag, an item id, a transaction code and a price held as two ints. getPriceForItem turns
 * the integer pair into a double, so code that needs the amount reads it there rather than from
 * getPrice alone. An Expanded flag sits beside this data and changes only through its setter.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;

public class MinibarItemModel implements Serializable {

    /**
     * The full constructor does not set this, so every item starts with false and only setExpanded
     * changes it.
     */
    private boolean Expanded;


    private String Header;
    private String Description;
    private String ImageUrl;
    private String PriceCurrency;

    /**
     * Price is a whole number meant to be divided by PriceDenominator; getPrice returns the raw
     * numerator, not the amount.
     */
    private int Price;
    private int PriceDenominator;

    private boolean Enabled;
    private String ItemId;
    private String HeaderAsHTML;
    private String DescriptionAsHTML;
    private String TransactionCode;


    public MinibarItemModel() {

    }

    /**
     * Parameter order differs from the assignment order below. Eleven values are positional, eight
     * of them Strings, so a swapped argument such as header with headerAsHTML still compiles.
     */
    public MinibarItemModel(String header, String description, String imageUrl, String priceCurrency,
     int price, int priceDenominator, boolean enabled, String itemId, String headerAsHTML, String descriptionAsHTML, String transactionCode) {
        Enabled = enabled;
        Header = header;
        Description = description;
        ImageUrl = imageUrl;
        PriceCurrency = priceCurrency;
        Price = price;
        PriceDenominator = priceDenominator;
        ItemId = itemId;
        HeaderAsHTML = headerAsHTML;
        DescriptionAsHTML = descriptionAsHTML;
        TransactionCode = transactionCode;
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionAsHTML() {
        return DescriptionAsHTML;
    }

    public String getHeader() {
        return Header;
    }

    public String getHeaderAsHTML() {
        return HeaderAsHTML;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getItemId() {
        return ItemId;
    }

    public int getPrice() {
        return Price;
    }

    public String getPriceCurrency() {
        return PriceCurrency;
    }

    public int getPriceDenominator() {
        return PriceDenominator;
    }

    public boolean isExpanded() {
        return Expanded;
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionAsHTML(String descriptionAsHTML) {
        DescriptionAsHTML = descriptionAsHTML;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setExpanded(boolean expanded) {
        Expanded = expanded;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public void setHeaderAsHTML(String headerAsHTML) {
        HeaderAsHTML = headerAsHTML;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public void setPriceCurrency(String priceCurrency) {
        PriceCurrency = priceCurrency;
    }

    public void setPriceDenominator(int priceDenominator) {
        PriceDenominator = priceDenominator;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    /**
     * Price 250 with PriceDenominator 100 gives 2.5. A PriceDenominator of 0, which the no-arg
     * constructor leaves until it is set, gives infinity or NaN.
     */
    public double getPriceForItem(){
        // The cast to double happens before the division. Dividing the two ints directly would
        // truncate 250 / 100 to 2 and would throw ArithmeticException on a zero denominator.
        return (double) this.Price / this.PriceDenominator;
    }
}
