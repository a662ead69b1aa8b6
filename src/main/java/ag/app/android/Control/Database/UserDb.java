/*
 * Stores per-user and per-booking values in the shared key-value store: dates, passport info,
 * temporary users by email, support tickets per property and the app review prompt status. Getters
 * cast the stored value and return null on any exception, except getPassport, which returns an
 * empty string.
 */
package ag.app.android.Control.Database;

import ag.app.android.Model.AppReview.AppReviewStatus;
import ag.app.android.Model.PassportInfo;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.Model.User.User;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class UserDb {

    @Inject
    public Database db;

    @Inject
    public UserDb() {}

    // try-catch ---------------------------------------------------------------------------------
    public final Date getDate(String tempUserEmail) {
        try {
            // Uses the same DATE prefix as storeDate, so a date is found only when the argument
            // equals the string passed there.
            return (Date) db.getData("DATE" + tempUserEmail, Date.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final PassportInfo getPassportInfo(String bookingNumber) {
        try {
            return (PassportInfo) db.getData("PASSPORTINFO" + bookingNumber, PassportInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final User getTempUser(String email) {
        try {
            // Temporary users are keyed by email under the PASS prefix, matching storeTempUser.
            return (User) db.getData("PASS" + email, User.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final AppReviewStatus getAppReviewStatus() {
        try {
            // One global key, so the store holds a single review status, replaced on each store
            // call.
            return (AppReviewStatus) db.getData("APP_REVIEW_PROMPT", AppReviewStatus.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final String getPassport(String email) {
        try {
            return (String) db.getData("PASSPORT" + email, String.class);
        } catch (Exception e) {
            return "";
        }
    }

    public final void storeDate(String bookingNumber, Date date) {
        db.putData("DATE" + bookingNumber, date);
    }

    public final void storeTempUser(String email, User tempUser) {
        db.putData("PASS" + email, tempUser);
    }

    public final void storeTickets(List<Ticket> ticketList, String propertyId) {
        db.putData("TICKETS" + propertyId, ticketList);
    }

    public final void storeAppReviewStatus(AppReviewStatus appReviewStatus) {
        db.putData("APP_REVIEW_PROMPT", appReviewStatus);
    }
}
