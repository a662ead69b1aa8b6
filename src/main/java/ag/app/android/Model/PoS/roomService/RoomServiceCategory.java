/*
 * Groups room-service items under one heading, with its own texts, image link, transaction code
 * and an integer VAT value. getHighestMinPrep scans the items' minimum preparation times and
 * returns the largest as a string. Menu then parses that string to compare it across categories.
 */
package ag.app.android.Model.PoS.roomService;

import java.time.Duration;
import java.time.LocalTime;

import java.io.Serializable;
import java.util.List;

public class RoomServiceCategory implements Serializable {
    private String Header, Description, DescriptionAsHTML, ImageUrl, TransactionCode;
    private List<RoomServiceItem> Items;
    /**
     * Held as an int, unlike the double VAT fields on items and rules.
     */
    private int VAT;

    /**
     * Keeps the latest time seen, starting from 00:00, and skips items whose time string is empty.
     * Example: for items with 00:10, an empty string and 00:25, 00:10 beats 00:00 and the empty
     * one is skipped. 00:25 then gives a negative span against 00:10 and wins. Items must be
     * non-null, and every non-empty time must be a form LocalTime.parse accepts, or parse throws.
     */
    public String getHighestMinPrep() {
        String x = "00:00";
        for (RoomServiceItem item : Items) {
            if (!item.getMinimumPreparationTime().isEmpty()) {
                Duration span = Duration.between(LocalTime.parse(item.getMinimumPreparationTime()), LocalTime.parse(x));
                if (span.isNegative()) {
                    // Stores the item's own string rather than a reformatted one, so the caller
                    // receives it exactly as given.
                    x = item.getMinimumPreparationTime();
                }
            }
        }
        return x;
    }

    public RoomServiceCategory() {
    }

    public RoomServiceCategory(String header, String description, String descriptionAsHTML, List<RoomServiceItem> items, String imageUrl, String transactionCode, int vat) {
        Header = header;
        Description = description;
        DescriptionAsHTML = descriptionAsHTML;
        Items = items;
        ImageUrl = imageUrl;
        TransactionCode = transactionCode;
        VAT = vat;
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

    public String getImageUrl() {
        return ImageUrl;
    }

    public List<RoomServiceItem> getItems() {
        return Items;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public int getVAT() {
        return VAT;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionAsHTML(String descriptionAsHTML) {
        DescriptionAsHTML = descriptionAsHTML;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setItems(List<RoomServiceItem> items) {
        Items = items;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    public void setVAT(int VAT) {
        this.VAT = VAT;
    }
}
