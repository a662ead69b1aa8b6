/*
 * Models one reward card for a user: ids, program text and logo, reward type, status, stamp or
 * point progress, bookable hotels and terms. It also serves as a list row, where the int
 * constructors set only ListItemType and ListItemContent and leave the card fields unset. String
 * constants and nested enums give the names used for reward types, buttons, loyalty states and
 * card actions. Most members are plain getters and setters. getCardStatus rewrites one spelling of
 * the cancelled status, and getStampCards never returns null.
 */
package ag.app.android.Model.MyRewards;

import ag.app.android.Model.Hotel.Booking.BookingHotel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Reward implements Serializable {
    /**
     * These strings equal the names of the RewardType constants; for example,
     * RewardType.StampCard.name() equals STAMP_CARD, so the String RewardType field can be
     * compared with either.
     */
    public static final String STAMP_CARD = "StampCard";
    public static final String DISCOUNT = "Discount";
    public static final String POINTS = "Points";

    public enum RewardType {
        StampCard,
        Discount,
        Points,
    }

    public enum ButtonState {
        Join,
        Book,
        Default
    }


    public enum LoyaltyState {
        Pending,
        Canceled,
        Paused,
        Active
    }

    /**
     * Shares its name with the List<String> CardActions field; in an expression the simple name
     * CardActions means the field, and it means this enum only where a type is expected.
     */
    public enum CardActions {
        Share,
        Cancel,
        Pause,
        Refer
    }

    private String Id;
    private String ProgramId;
    private String UserId;
    private String MemberId;
    private String CompanyId;
    private String CreatedDate;
    /**
     * Held as a String, not the RewardType enum; compare it with STAMP_CARD, DISCOUNT, POINTS or
     * the RewardType names.
     */
    private String RewardType;
    private String ProgramTitle;
    private ProgramLogo ProgramLogo;
    private String ProgramName;
    private String ProgramDescription;
    private String ProgramInformation;
    private String ProgramRewardColor;
    private String CardOrganizationName;
    private String ProgramType;
    private List<String> CardActions;

    private StampCard StampCard;
    private PointCard PointCard;

    private float DiscountRatio;
    private String UserState;
    private List<BookingHotel> BookAStayHotelList;
    /**
     * May hold any casing of "cancelled", which getCardStatus rewrites to "Canceled". It must be
     * non-null before getCardStatus is called.
     */
    private String CardStatus;
    private String Terms;
    private String PrivacyPolicy;

    /**
     * Stays 0 unless a list-row constructor or setListItemType sets it; the full constructor
     * leaves it at 0 and leaves ListItemContent null.
     */
    private int ListItemType = 0;
    private String ListItemContent;


    /**
     * Set only through the full constructor and setHasChanges; no other setter here updates it.
     */
    private boolean hasChanges;

    /**
     * The field initializer runs for every constructor, so each new Reward starts with an empty
     * list. setStampCards can still replace it with null, which getStampCards then handles.
     */
    private List<StampCard> StampCards = new ArrayList<>();

    /**
     * Leaves CardStatus null, so getCardStatus throws until setCardStatus is called.
     */
    public Reward() {
    }

    /**
     * Assigns every card field from its arguments, but not ListItemType, ListItemContent or
     * StampCards, which keep 0, null and the empty list. List and object arguments are stored by
     * reference.
     */
    public Reward(String Id, String ProgramId, String UserId, String MemberId, String CompanyId, String CreatedDate, String RewardType, String ProgramTitle, ProgramLogo ProgramLogo, String ProgramName, String ProgramDescription,
                  String ProgramInformation, String ProgramRewardColor, String CardOrganizationName, String ProgramType, List<String> CardActions, StampCard StampCard, PointCard PointCard,
                  float DiscountRatio, String UserState, List<BookingHotel> BookAStayHotelList, String CardStatus, boolean hasChanges,
                  String Terms, String PrivacyPolicy) {
        this.Id = Id;
        this.ProgramId = ProgramId;
        this.UserId = UserId;
        this.MemberId = MemberId;
        this.CompanyId = CompanyId;
        this.CreatedDate = CreatedDate;
        this.RewardType = RewardType;
        this.ProgramTitle = ProgramTitle;
        this.ProgramLogo = ProgramLogo;
        this.ProgramName = ProgramName;
        this.ProgramDescription = ProgramDescription;
        this.ProgramInformation = ProgramInformation;
        this.ProgramRewardColor = ProgramRewardColor;
        this.CardOrganizationName = CardOrganizationName;
        this.ProgramType = ProgramType;
        this.CardActions = CardActions;
        this.StampCard = StampCard;
        this.PointCard = PointCard;
        this.DiscountRatio = DiscountRatio;
        this.UserState = UserState;
        this.BookAStayHotelList = BookAStayHotelList;
        this.CardStatus = CardStatus;
        this.hasChanges = hasChanges;
        this.Terms = Terms;
        this.PrivacyPolicy = PrivacyPolicy;
    }

    /**
     * List-row constructor: only the row type and text are set, and every card field stays null, 0
     * or false.
     */
    public Reward(int ListItemType, String ListItemContent) {
        this.ListItemType = ListItemType;
        this.ListItemContent = ListItemContent;
    }

    public Reward(int viewType) {
        this.ListItemType = viewType;
    }

    public List<BookingHotel> getBookAStayHotelList() {
        return BookAStayHotelList;
    }

    public List<String> getCardActions() {
        return CardActions;
    }

    public String getCardOrganizationName() {
        return CardOrganizationName;
    }

    public String getCardStatus() {
        // equalsIgnoreCase is called on the field, so a null CardStatus throws
        // NullPointerException. For example, "CANCELLED" or "cancelled" is replaced by "Canceled"
        // (LoyaltyState.Canceled.name()) and stored, so later calls return "Canceled" directly.
        // Other values such as "Active" pass through unchanged.
        if (CardStatus.equalsIgnoreCase("cancelled")) {
            setCardStatus(Reward.LoyaltyState.Canceled.name());
        }
        return CardStatus;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public float getDiscountRatio() {
        return DiscountRatio;
    }

    public String getId() {
        return Id;
    }

    public String getListItemContent() {
        return ListItemContent;
    }

    public int getListItemType() {
        return ListItemType;
    }

    public String getMemberId() {
        return MemberId;
    }

    public PointCard getPointCard() {
        return PointCard;
    }

    public String getPrivacyPolicy() {
        return PrivacyPolicy;
    }

    public String getProgramDescription() {
        return ProgramDescription;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public String getProgramInformation() {
        return ProgramInformation;
    }

    public ProgramLogo getProgramLogo() {
        return ProgramLogo;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public String getProgramRewardColor() {
        return ProgramRewardColor;
    }

    public String getProgramTitle() {
        return ProgramTitle;
    }

    public String getProgramType() {
        return ProgramType;
    }

    public String getRewardType() {
        return RewardType;
    }

    public StampCard getStampCard() {
        return StampCard;
    }

    public List<StampCard> getStampCards() {
        // setStampCards(null) can leave the field null. The getter then stores a new empty list
        // and returns it, so anything a caller adds to the result stays on this Reward.
        if (StampCards == null) {
            StampCards = new ArrayList<>();
        }
        return StampCards;
    }

    public String getTerms() {
        return Terms;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserState() {
        return UserState;
    }

    public boolean isHasChanges() {
        return hasChanges;
    }

    public void setBookAStayHotelList(List<BookingHotel> BookStayHotelList) {
        this.BookAStayHotelList = BookStayHotelList;
    }

    public void setCardActions(List<String> CardActions) {
        this.CardActions = CardActions;
    }

    public void setCardOrganizationName(String CardOrganizationName) {
        this.CardOrganizationName = CardOrganizationName;
    }

    /**
     * Stored unchanged; any cancelled spelling is rewritten on the next getCardStatus call.
     */
    public void setCardStatus(String CardStatus) {
        this.CardStatus = CardStatus;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setDiscountRatio(float DiscountRatio) {
        this.DiscountRatio = DiscountRatio;
    }

    public void setHasChanges(boolean hasChanges) {
        this.hasChanges = hasChanges;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setListItemContent(String ListItemContent) {
        this.ListItemContent = ListItemContent;
    }

    public void setListItemType(int viewType) {
        ListItemType = viewType;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public void setPointCard(PointCard PointCard) {
        this.PointCard = PointCard;
    }

    public void setPrivacyPolicy(String PrivacyPolicy) {
        this.PrivacyPolicy = PrivacyPolicy;
    }

    public void setProgramDescription(String ProgramDescription) {
        this.ProgramDescription = ProgramDescription;
    }

    public void setProgramId(String ProgramId) {
        this.ProgramId = ProgramId;
    }

    public void setProgramInformation(String ProgramInformation) {
        this.ProgramInformation = ProgramInformation;
    }

    public void setProgramLogo(ProgramLogo ProgramLogo) {
        this.ProgramLogo = ProgramLogo;
    }

    public void setProgramName(String ProgramName) {
        this.ProgramName = ProgramName;
    }

    public void setProgramRewardColor(String ProgramRewardColor) {
        this.ProgramRewardColor = ProgramRewardColor;
    }

    public void setProgramTitle(String ProgramTitle) {
        this.ProgramTitle = ProgramTitle;
    }

    public void setProgramType(String ProgramType) {
        this.ProgramType = ProgramType;
    }

    public void setRewardType(String RewardType) {
        this.RewardType = RewardType;
    }

    public void setStampCard(StampCard StampCard) {
        this.StampCard = StampCard;
    }

    /**
     * Stores the caller's list, or null, as given; getStampCards turns null into an empty list on
     * the next read.
     */
    public void setStampCards(List<StampCard> stampCards) {
        this.StampCards = stampCards;
    }

    public void setTerms(String Terms) {
        this.Terms = Terms;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserState(String UserState) {
        this.UserState = UserState;
    }

}
