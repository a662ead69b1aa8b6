package com.solravex.tesalocklibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Serialized way of {@link DatabaseSite}
 */
public class SiteCard implements Parcelable {

    public final Integer siteId;

    /**
     * Same as {@link DatabaseSite#remoteId}
     */

    public final String name;
    /**
     * Same as {@link DatabaseSite#name}<br>
     * Overwrote by: {@link DatabaseSite#overriddenName}
     */

    public String label;
    /**
     * Same as {@link DatabaseSite#headerLogo}<br>
     * Null if {@link DatabaseSite#hasLoadedHeader} not true
     */

    public String code;
    /**
     * Same as {@link DatabaseSite#type}
     */

    public Integer level;
    /**
     * Same as {@link DatabaseSite#startDate}
     */

    public Date startDate;
    /**
     * Same as {@link DatabaseSite#endDate}
     */

    public Date endDate;
    /**
     * Same as {@link DatabaseSite#description}<br>
     * Description for this site like user's name etc.
     */

    public String description;
    /**
     * Same as {@link DatabaseSite#notes}<br>
     * Useful notes for this site
     */

    public String notes;
    /**
     * Whether or not this site is in date range to be opened with
     */

    public boolean valid;


    /**
     * Creates a SiteCard from a {@link DatabaseSite}
     * @param site that you want to launch into a card (not keys!)
     */
    public SiteCard(DatabaseSite site) {
        // siteId takes the local id, while name takes the remote id; the two are separate values.
        this.siteId = site.getId();
        // A non-null overridden name always wins, even an empty one; the plain name is used only
        // when the override is null.
        this.label = site.getOverriddenName() == null ? site.getName() : site.getOverriddenName();
        // The logo is exposed only once the header has loaded; before that code is null, even if a
        // logo value exists.
        this.code = site.isHeaderLoaded() ? site.getHeaderLogo() : null;
        this.level = site.getType();
        this.startDate = site.getStartDate();
        this.endDate = site.getEndDate();
        this.description = site.getUserName();
        this.notes = site.getCardInfo();
        // This is computed once at construction and never refreshed. The card is valid only with
        // an open key and the current time strictly inside the range, and a null bound leaves that
        // side open. For example, with start 1000 ms and end 5000 ms, a current time of 3000 is
        // valid, but 1000 or 5000 is not. Each side reads the clock separately.
        this.valid = site.getOpenKey() != null && ((this.startDate == null || this.startDate.getTime() < new Date().getTime()) && (this.endDate == null || this.endDate.getTime() > new Date().getTime()));
        this.name = site.getRemoteId();
    }


    /**
     * Indicate what this object describes, not use!
     * @return 0
     */
    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Saving instance data of this object
     * @param dest destination stream
     * @param flags additional flags
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A nullable Integer is written as a presence byte (0 for null, 1 for set) followed by the
        // int only when set. Because of this, the write order here must match the read order in
        // SiteCard(Parcel) field for field.
        if (siteId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.siteId);
        }
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.notes);
        if (level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.level);
        }
        dest.writeSerializable(this.startDate);
        dest.writeSerializable(this.endDate);
        // The boolean goes out as one byte, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (valid ? 1 : 0));
    }

    /**
     * Rebuild instance state from stream
     * @param in stream to read from
     */
    public SiteCard(Parcel in) {
        // This reads in exactly the order writeToParcel writes; any mismatch shifts every later
        // field.
        if (in.readByte() == 0) {
            siteId = null;
        } else {
            siteId = in.readInt();
        }
        this.name = in.readString();
        this.label = in.readString();
        this.code = in.readString();
        this.description = in.readString();
        this.notes = in.readString();
        if (in.readByte() == 0) {
            level = null;
        } else {
            level = in.readInt();
        }
        this.startDate = (Date) in.readSerializable();
        this.endDate = (Date) in.readSerializable();
        valid = in.readByte() != 0;
    }

    /**
     * Method to help reconstructing object instances from byte streams
     */
    public static final Creator<SiteCard> CREATOR = new Creator<SiteCard>() {
        // Android finds this through the public static field named CREATOR, so that name must
        // stay.
        @Override
        public SiteCard createFromParcel(Parcel in) {
            return new SiteCard(in);
        }

        @Override
        public SiteCard[] newArray(int size) {
            // The returned array holds only nulls; the framework fills it.
            return new SiteCard[size];
        }
    };

    /**
     * Special card types, do not override
     */
    public enum CARD_TYPE {
        HOTEL,
        SITE,
        UNKNOWN
    }
}
