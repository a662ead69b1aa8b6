/*
 * Describes one orderable room-service item together with its ordering state. Catalogue data
 * (texts, price, VAT, currency, preparation times, special offer, opening days and modification
 * groups) sits beside per-order values. Those are the quantity, chosen modification items, an
 * expanded flag and a uuid. The copy constructor gives a caller a separate item object that still
 * shares the nested lists and offer. RoomServiceCategory reads the minimum preparation time to
 * find its longest one.
 */
package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;
import java.util.List;

public class RoomServiceItem implements Serializable {
    /**
     * MinimumPreparationTime is parsed by RoomServiceCategory with LocalTime.parse when non-empty,
     * so it must be a time-of-day string such as 00:30.
     */
    private String Description, DescriptionAsHTML, Header, ImageUrl, ItemId, MaximumPreparationTime, MinimumPreparationTime, Category, TransactionCode, CurrencyCode;
    private List<String> AssociatedItems;
    /**
     * Stored as double, but the multi-argument constructor and the setters for Price and
     * AdjustedPrice take int. Values set through them are therefore whole numbers.
     */
    private double Price, VAT, AdjustedPrice;
    private SpecialOffer SpecialOffer;
    private List<AvailableDay> OpeningDays;
    private List<ModificationGroup> ModificationGroups;
    private List<ModificationItems> OrderModificationItems;
    private boolean Expanded;
    private int Quantity;
    /**
     * The multi-argument constructor does not set this. Only the copy constructor and setUuid
     * assign it, and a copy keeps the same value as its source.
     */
    private String uuid;

    public RoomServiceItem() {
    }

    /**
     * Creates a new item with every field of the source copied by assignment. Lists, the special
     * offer and strings are shared references. For example, adding to the copy's
     * OrderModificationItems list also changes the source's list, so give the copy new lists if it
     * must change on its own. The uuid, quantity and expanded flag carry over unchanged.
     */
    public RoomServiceItem(RoomServiceItem item) {
        this.ItemId = item.ItemId;
        this.Header = item.Header;
        this.Description = item.Description;
        this.DescriptionAsHTML = item.DescriptionAsHTML;
        this.Price = item.Price;
        this.VAT = item.VAT;
        this.CurrencyCode = item.CurrencyCode;
        this.ImageUrl = item.ImageUrl;
        this.AssociatedItems = item.AssociatedItems;
        this.MinimumPreparationTime = item.MinimumPreparationTime;
        this.MaximumPreparationTime = item.MaximumPreparationTime;
        this.Category = item.Category;
        this.TransactionCode = item.TransactionCode;
        this.SpecialOffer = item.SpecialOffer;
        this.AdjustedPrice = item.AdjustedPrice;
        this.Expanded = item.Expanded;
        this.Quantity = item.Quantity;
        this.OpeningDays = item.OpeningDays;
        this.ModificationGroups = item.ModificationGroups;
        this.OrderModificationItems = item.OrderModificationItems;
        this.uuid = item.uuid;

    }

    /**
     * Fills catalogue and ordering data but leaves OpeningDays and uuid null, Quantity 0 and
     * Expanded false. The int price, vat and adjustedPrice widen to double, so 12 is stored as
     * 12.0.
     */
    public RoomServiceItem(String itemId, String header, String description, String descriptionAsHTML, int price, int vat, String currencyCode, String image, List<String> associatedItems, String minimumPreparationTime, String maximumPreparationTime, String category, String transactionCode, SpecialOffer specialOffer, int adjustedPrice, List<ModificationGroup> modificationGroups, List<ModificationItems> orderModificationItems) {
        ItemId =itemId;
        Header = header;
        Description = description;
        DescriptionAsHTML = descriptionAsHTML;
        Price = price;
        VAT = vat;
        CurrencyCode = currencyCode;
        ImageUrl = image;
        AssociatedItems = associatedItems;
        MinimumPreparationTime = minimumPreparationTime;
        MaximumPreparationTime = maximumPreparationTime;
        Category = category;
        TransactionCode = transactionCode;
        SpecialOffer = specialOffer;
        AdjustedPrice = adjustedPrice;
        ModificationGroups = modificationGroups;
        OrderModificationItems = orderModificationItems;
    }

    public double getAdjustedPrice() {
        return AdjustedPrice;
    }

    public List<String> getAssociatedItems() {
        return AssociatedItems;
    }

    public String getCategory() {
        return Category;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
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

    public String getItemId() {
        return ItemId;
    }

    public String getMaximumPreparationTime() {
        return MaximumPreparationTime;
    }

    public String getMinimumPreparationTime() {
        return MinimumPreparationTime;
    }

    public List<ModificationGroup> getModificationGroups() {
        return ModificationGroups;
    }

    public List<AvailableDay> getOpeningDays() {
        return OpeningDays;
    }

    public List<ModificationItems> getOrderModificationItems() {
        return OrderModificationItems;
    }

    public double getPrice() {
        return Price;
    }

    public int getQuantity() {
        return Quantity;
    }

    public ag.app.android.Model.PoS.roomService.SpecialOffer getSpecialOffer() {
        return SpecialOffer;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public double getVAT() {
        return VAT;
    }

    public void setAdjustedPrice(int adjustedPrice) {
        AdjustedPrice = adjustedPrice;
    }

    public void setAssociatedItems(List<String> associatedItems) {
        AssociatedItems = associatedItems;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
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

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setMaximumPreparationTime(String maximumPreparationTime) {
        MaximumPreparationTime = maximumPreparationTime;
    }

    public void setMinimumPreparationTime(String minimumPreparationTime) {
        MinimumPreparationTime = minimumPreparationTime;
    }

    public void setModificationGroups(List<ModificationGroup> modificationGroups) {
        ModificationGroups = modificationGroups;
    }

    public void setOpeningDays(List<AvailableDay> openingDays) {
        OpeningDays = openingDays;
    }

    public void setOrderModificationItems(List<ModificationItems> orderModificationItems) {
        OrderModificationItems = orderModificationItems;
    }

    public void setPrice(int price) {
        Price = price;
    }

    /**
     * No range check is made, so zero or negative quantities are stored as given.
     */
    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setSpecialOffer(ag.app.android.Model.PoS.roomService.SpecialOffer specialOffer) {
        SpecialOffer = specialOffer;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    /**
     * Takes a double, unlike setPrice and setAdjustedPrice, so a fractional VAT can be set here.
     */
    public void setVAT(double VAT) {
        this.VAT = VAT;
    }

    public boolean isExpanded() {
        return Expanded;
    }

    public void setExpanded(boolean expanded) {
        Expanded = expanded;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
