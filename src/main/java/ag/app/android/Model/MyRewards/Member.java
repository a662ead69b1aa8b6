/*
 * Holds one loyalty member record. It covers member and program ids, type, status, role,
 * enrollment date, contact details, company and user ids, reward settings (a discount ratio,
 * income and a StampCard), and the accepted privacy and terms versions. It is Serializable and
 * stores values only. Every field has a getter and a setter, and no field is checked or derived
 * from another.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;

public class Member implements Serializable {
    private String MemberType;
    private String ProgramId;
    /**
     * An int; nothing here fixes its scale or range.
     */
    private int DiscountRatio;
    /**
     * The field and its type share the name StampCard. getStampCard returns this same object, so
     * changes to it show in this member. Serializing a Member also serializes this card, which
     * therefore must be serializable, or writing throws NotSerializableException.
     */
    private StampCard StampCard;
    private String RewardType;
    private String Id;
    /**
     * The date is kept as a string and not parsed here, so its format is whatever the supplier
     * provides.
     */
    private String EnrolledDate;
    private String MemberStatus;
    private String UserId;
    private String Role;
    private int Income;
    private String MemberPhonenumber;
    private String MemberEmail;
    private String MemberName;
    private String CompanyId;
    /**
     * The two accepted versions are plain ints, 0 after the no-argument constructor. Nothing here
     * compares them with any current version.
     */
    private int AcceptedPrivacyVersion;
    private int AcceptedTermsVersion;

    public Member() {

    }

    /**
     * Takes seventeen positional arguments in an order unlike the field declarations, starting
     * with EnrolledDate and ending with UserId, ProgramId and Id. Many are consecutive Strings or
     * ints, so swapped arguments compile silently and callers must match this order exactly.
     */
    public Member(String EnrolledDate, String MemberStatus, String MemberType, int DiscountRatio, StampCard StampCard,
                  String RewardType, String Role, int Income, int AcceptedPrivacyVersion,
                  int AcceptedTermsVersion, String MemberEmail, String MemberPhonenumber, String MemberName,
                  String CompanyId, String UserId, String ProgramId, String Id) {
        this.EnrolledDate = EnrolledDate;
        this.MemberStatus = MemberStatus;
        this.MemberType = MemberType;
        this.DiscountRatio = DiscountRatio;
        this.StampCard = StampCard;
        this.RewardType = RewardType;
        this.Role = Role;
        this.Income = Income;
        this.AcceptedPrivacyVersion = AcceptedPrivacyVersion;
        this.AcceptedTermsVersion = AcceptedTermsVersion;
        this.MemberEmail = MemberEmail;
        this.MemberPhonenumber = MemberPhonenumber;
        this.MemberName = MemberName;
        this.CompanyId = CompanyId;
        this.UserId = UserId;
        this.ProgramId = ProgramId;
        this.Id = Id;
    }

    public int getAcceptedPrivacyVersion() {
        return AcceptedPrivacyVersion;
    }

    public int getAcceptedTermsVersion() {
        return AcceptedTermsVersion;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public int getDiscountRatio() {
        return DiscountRatio;
    }

    public String getEnrolledDate() {
        return EnrolledDate;
    }

    public String getId() {
        return Id;
    }

    public int getIncome() {
        return Income;
    }

    public String getMemberEmail() {
        return MemberEmail;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getMemberPhonenumber() {
        return MemberPhonenumber;
    }

    public String getMemberStatus() {
        return MemberStatus;
    }

    public String getMemberType() {
        return MemberType;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public String getRewardType() {
        return RewardType;
    }

    public String getRole() {
        return Role;
    }

    public StampCard getStampCard() {
        return this.StampCard;
    }

    public String getUserId() {
        return UserId;
    }

    public void setAcceptedPrivacyVersion(int acceptedPrivacyVersion) {
        AcceptedPrivacyVersion = acceptedPrivacyVersion;
    }

    public void setAcceptedTermsVersion(int acceptedTermsVersion) {
        AcceptedTermsVersion = acceptedTermsVersion;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public void setDiscountRatio(int discountRatio) {
        DiscountRatio = discountRatio;
    }

    public void setEnrolledDate(String enrolledDate) {
        EnrolledDate = enrolledDate;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIncome(int income) {
        Income = income;
    }

    public void setMemberEmail(String memberEmail) {
        MemberEmail = memberEmail;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public void setMemberPhonenumber(String memberPhonenumber) {
        MemberPhonenumber = memberPhonenumber;
    }

    public void setMemberStatus(String memberStatus) {
        MemberStatus = memberStatus;
    }

    public void setMemberType(String memberType) {
        MemberType = memberType;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public void setRewardType(String rewardType) {
        RewardType = rewardType;
    }

    public void setRole(String role) {
        Role = role;
    }

    public void setStampCard(StampCard stampCard) {
        StampCard = stampCard;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
