/*
 * Represents one room-service menu: its display texts, image link, transaction code, the days it
 * is offered and its categories of items. Besides accessors, it computes the longest minimum
 * preparation time over all categories. It does this by asking each RoomServiceCategory for its
 * own largest value, which that category finds by scanning its items.
 */
package ag.app.android.Model.PoS.roomService;

import java.time.Duration;
import java.time.LocalTime;

import java.io.Serializable;
import java.util.List;

public class Menu  implements Serializable {
    private List<AvailableDay> AvailableDays;
    private List<RoomServiceCategory> Categories;
    private String Description, DescriptionAsHTML, Header, ImageUrl, TransactionCode;
    /**
     * Neither constructor takes this flag, so it starts false and changes only through
     * setExpanded.
     */
    private boolean expanded;

    /**
     * Returns the largest category time, starting from 00:00. Duration.between(category, current)
     * is negative only when the category's time is later, so x only moves up. Example: categories
     * give 00:20, then 00:45, then 00:30. 00:20 replaces 00:00 and 00:45 replaces 00:20. Against
     * 00:45, 00:30 gives a positive span and is skipped, so 00:45 is returned. An empty list gives
     * 00:00. Categories must be non-null.
     */
    public LocalTime getHighestMinPrep() {
        String x = "00:00";
        for (RoomServiceCategory item : Categories) {
            String itemSpan = item.getHighestMinPrep();
            Duration span = Duration.between(LocalTime.parse(itemSpan), LocalTime.parse(x));
            if (span.isNegative()) {
                x = itemSpan;
            }
        }
        return LocalTime.parse(x);
    }

    public Menu() {
    }

    /**
     * Keeps the given lists by reference. The expanded flag keeps its default of false.
     */
    public Menu(String header, String description, String descriptionAsHTML, String imageUrl, List<AvailableDay> availableDays, String transactionCode, List<RoomServiceCategory> categories) {
        Header = header;
        Description = description;
        DescriptionAsHTML = descriptionAsHTML;
        ImageUrl = imageUrl;
        AvailableDays = availableDays;
        TransactionCode = transactionCode;
        Categories = categories;
    }


    public List<AvailableDay> getAvailableDays() {
        return AvailableDays;
    }

    public List<RoomServiceCategory> getCategories() {
        return Categories;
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

    public String getTransactionCode() {
        return TransactionCode;
    }

    public void setAvailableDays(List<AvailableDay> availableDays) {
        AvailableDays = availableDays;
    }

    public void setCategories(List<RoomServiceCategory> categories) {
        Categories = categories;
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

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    public boolean isExpanded() {
        return expanded;
    }
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
