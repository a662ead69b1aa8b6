/*
 * Holds the values that describe one session tied to a hotel booking: a session id, hotel, chain
 * and site codes, a creation time, booking and reservation numbers, a start date and a source
 * string. The start date is kept as three separate ints, while the creation time is a
 * java.util.Date, so the two are not in one form. Every value is set either by the eleven-argument
 * constructor or by setters and is read back unchanged.
 */
package ag.app.android.Model.Snap;

import java.io.Serializable;
import java.util.Date;

public class SnapWebSocketResponse implements Serializable {

        private String SnapSessionId ;
        private String HotelId ;
        private String ChainCode;
        private String SiteCode ;
        /**
         * The Date is stored and returned as the same reference with no copy, so a caller that
         * changes the returned Date changes this object too.
         */
        private Date CreationDate ;
        private String PMSBookingNumber ;
        private String ReservationNumber ;
        /**
         * Year, month and day are plain ints, and nothing here checks their ranges. A
         * default-built instance leaves all three at 0, which is no calendar date, so readers must
         * not assume the fields are set.
         */
        private int StartDateYear;
        private int StartDateMonth;
        private int StartDateDay;
        private String Source;

        public SnapWebSocketResponse() {
        }

        public SnapWebSocketResponse(String snapSessionId, String hotelId, String chainCode, String siteCode, Date creationDate, String PMSBookingNumber, String reservationNumber, int startDateYear, int startDateMonth, int startDateDay, String source) {
                SnapSessionId = snapSessionId;
                HotelId = hotelId;
                ChainCode = chainCode;
                SiteCode = siteCode;
                CreationDate = creationDate;
                this.PMSBookingNumber = PMSBookingNumber;
                ReservationNumber = reservationNumber;
                StartDateYear = startDateYear;
                StartDateMonth = startDateMonth;
                StartDateDay = startDateDay;
                Source = source;
        }

        public String getChainCode() {
                return ChainCode;
        }

        public Date getCreationDate() {
                return CreationDate;
        }

        public String getHotelId() {
                return HotelId;
        }

        /**
         * The accessor names spell Pms in mixed case while the field spells PMS; both accessors
         * reach the same PMSBookingNumber field.
         */
        public String getPmsBookingNumber() {
                return PMSBookingNumber;
        }

        public String getReservationNumber() {
                return ReservationNumber;
        }

        public String getSiteCode() {
                return SiteCode;
        }

        public String getSnapSessionId() {
                return SnapSessionId;
        }

        public String getSource() {
                return Source;
        }

        public int getStartDateDay() {
                return StartDateDay;
        }

        public int getStartDateMonth() {
                return StartDateMonth;
        }

        public int getStartDateYear() {
                return StartDateYear;
        }

        public void setChainCode(String chainCode) {
                ChainCode = chainCode;
        }

        public void setCreationDate(Date creationDate) {
                CreationDate = creationDate;
        }

        public void setHotelId(String hotelId) {
                HotelId = hotelId;
        }

        public void setPmsBookingNumber(String PMSBookingNumber) {
                this.PMSBookingNumber = PMSBookingNumber;
        }

        public void setReservationNumber(String reservationNumber) {
                ReservationNumber = reservationNumber;
        }

        public void setSiteCode(String siteCode) {
                SiteCode = siteCode;
        }

        public void setSnapSessionId(String snapSessionId) {
                SnapSessionId = snapSessionId;
        }

        public void setSource(String source) {
                Source = source;
        }

        public void setStartDateDay(int startDateDay) {
                StartDateDay = startDateDay;
        }

        public void setStartDateMonth(int startDateMonth) {
                StartDateMonth = startDateMonth;
        }

        public void setStartDateYear(int startDateYear) {
                StartDateYear = startDateYear;
        }
}
