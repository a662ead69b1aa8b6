/*
 * Formats, validates and converts dates for reservations and input forms, and escapes byte
 * sequences into printable text. Every method builds its own SimpleDateFormat or Calendar, so no
 * formatter state is shared between calls. The check-in and check-out formatters parse a
 * reservation date, rebuild it at 01:00 local time, and format it. If the reservation date cannot
 * be handled, they fall back to the reservation's raw date string. The string validators accept
 * only strict dd-MM-yyyy text and compare it with the current moment.
 */
package ag.app.android.Utils;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzaff;

import java.time.format.DateTimeFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    public static final int[] CircleImageView = {R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color};


    /**
     * Uses a pattern that renders a short weekday, short month, day of month and four-digit year
     * in the device's default locale.
     */
    public static String formatCheckInDate(ReservationModel reservation) {
        return formatCheckInDate(reservation, "EEE, MMM d, yyyy");
    }

    public static String formatCheckOutDate(ReservationModel reservation) {
        return formatCheckOutDate(reservation, "EEE, MMM d, yyyy");
    }

    public static String formatDate(Date date, String format) {
        // A fresh formatter per call keeps callers on different threads from sharing a
        // SimpleDateFormat instance.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
    }

    public static String formatDateReverse(Date dateObj) {
        return formatDate(dateObj, "yyyy-MM-dd");
    }

    public static DateTimeFormatter getLocalisedFormatter(Context context) {
        // Follows the device's 12/24-hour setting: "HH:mm" shows 13:05, and "hh:mm a" shows 01:05
        // with an AM/PM marker.
        if (DateFormat.is24HourFormat(context)) {
            return DateTimeFormatter.ofPattern("HH:mm");
        } else {
            return DateTimeFormatter.ofPattern("hh:mm a");
        }
    }


    public static boolean isFutureStringDateValid(String inputString) {
        if (inputString == null) return false;
        // The length check rejects unpadded input such as "1-1-2030" before parsing. With lenient
        // parsing off, a month of 13 fails too, so both cases return false.
        if (inputString.length() != 10) return false;

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setLenient(false);

        try {
            Date date = format.parse(inputString);
            // A parsed date stands for midnight at the start of that day, so today's date is not
            // after now and returns false.
            return date.after(new Date());
        } catch (ParseException pe) {
            return false;
        }
    }

    public static boolean isPastStringDateValid(String inputString) {
        if (inputString == null) return false;
        if (inputString.length() != 10) return false;

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setLenient(false);

        try {
            Date date = format.parse(inputString);
            // Because parsed dates fall at midnight, today's date is already before now and counts
            // as past.
            return date.before(new Date());
        } catch (ParseException pe) {
            return false;
        }
    }

    public static boolean isTodaysDateBetweenTwoDates(ReservationModel reservation) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        format.setLenient(false);

        Date startDate = reservation.parseStartDate();
        Date currentDate = new Date();
        Date endDate = reservation.parseEndDate();

        // True when now is at or after the start, either inside the inclusive start–end range or
        // past the end. The formatter built above is not used in this check.
        return currentDate.after(endDate) || (currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) <= 0);
    }

    public static String parseDateBackToString(String inputDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(inputDate);
            // Reapplies the same pattern, so the method normalises rather than converts; a
            // single-digit month or day gains a leading zero. Unparseable input is logged and
            // yields null.
            sdf.applyPattern("yyyy-MM-dd");
            return sdf.format(date);
        } catch (ParseException e) {
            Log.e("DateUtils", "", e);
            return null;
        }
    }

    public static String timeToString(int n) {
        // Pads values under 10 with one zero: 5 becomes "05" and 12 stays "12".
        return n >= 10 ? String.valueOf(n) : "0" + n;
    }

    /**
     * Produces C-style escaped text from a byte sequence: quotes, apostrophes and backslashes get
     * a backslash, control bytes 7 to 13 get letter escapes, and other bytes outside 32..126
     * become three-digit octal. Java bytes are signed, so any byte of 128 or more is negative and
     * takes the octal branch.
     */
    public static String escapeBytes(zzaff bytes) {
        StringBuilder builder = new StringBuilder(bytes.zzd());
        int length = bytes.zzd();
        for (int i = 0; i < length; i++) {
            byte current = bytes.zza(i);
            if (current == 34) {
                builder.append("\\\"");
            } else if (current == 39) {
                builder.append("\\'");
            } else if (current != '\\') {
                switch (current) {
                    case 7:
                        builder.append("\\a");
                        break;
                    case 8:
                        builder.append("\\b");
                        break;
                    case 9:
                        builder.append("\\t");
                        break;
                    case 10:
                        builder.append("\\n");
                        break;
                    case 11:
                        builder.append("\\v");
                        break;
                    case 12:
                        builder.append("\\f");
                        break;
                    case 13:
                        builder.append("\\r");
                        break;
                    default:
                        if (current < 32 || current > 126) {
                            // Non-printable bytes are written as a three-digit octal escape
                            builder.append('\\');
                            // The digits are built from the top two bits, then the middle three,
                            // then the low three, each plus 48 to get the ASCII digit. Byte 1
                            // gives "\001", and byte -128 (0x80) gives 2, 0, 0, which is "\200".
                            builder.append((char) (((current >>> 6) & 3) + 48));
                            builder.append((char) (((current >>> 3) & 7) + 48));
                            builder.append((char) ((current & 7) + 48));
                            break;
                        } else {
                            builder.append((char) current);
                            break;
                        }
                }
            } else {
                builder.append("\\\\");
            }
        }
        return builder.toString();
    }

    /**
     * Each calendar field is read in its own try, so a failure leaves that field at -1 instead of
     * aborting. Any exception outside those blocks returns the reservation's unparsed start date
     * string.
     */
    public static String formatCheckInDate(ReservationModel reservation, String format) {
        try {
            Calendar cal = Calendar.getInstance();
            Date date = reservation.parseStartDate();

            int year = -1;
            int month = -1;
            int day = -1;

            try {
                Calendar tempCal = Calendar.getInstance();
                tempCal.setTime(date);
                year = tempCal.get(Calendar.YEAR);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Calendar tempCal = Calendar.getInstance();
                tempCal.setTime(date);
                month = tempCal.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Calendar tempCal = Calendar.getInstance();
                tempCal.setTime(date);
                day = tempCal.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The time is fixed at 01:00:00 local time; the milliseconds from Calendar.getInstance
            // are not reset, so only date-based patterns give stable output.
            cal.set(year, month, day, 1, 0, 0);
            return formatDate(cal.getTime(), format);

        } catch (Exception e) {
            return reservation.getStartDate();
        }
    }

    /**
     * Mirrors formatCheckInDate for the end date; the month and day blocks call parseEndDate again
     * rather than reusing the first result, and the fallback is the raw end date string.
     */
    public static String formatCheckOutDate(ReservationModel reservation, String format) {
        try {
            Calendar cal = Calendar.getInstance();
            Date date = reservation.parseEndDate();

            int year = -1;
            int month = -1;
            int day = -1;
            try {
                Calendar tempCal = Calendar.getInstance();
                tempCal.setTime(date);
                year = tempCal.get(Calendar.YEAR);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Calendar tempCal = Calendar.getInstance();
                tempCal.setTime(reservation.parseEndDate());
                month = tempCal.get(Calendar.MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Calendar tempCal = Calendar.getInstance();
                tempCal.setTime(reservation.parseEndDate());
                day = tempCal.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cal.set(year, month, day, 1, 0, 0);
            return formatDate(cal.getTime(), format);

        } catch (Exception e) {
            return reservation.getEndDate();
        }
    }

    public static Date yesterday() {
        // Subtracts a fixed 86,400,000 ms, which still fits in an int. The result is exactly 24
        // hours before now, not the previous calendar midnight.
        return new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
    }

    public static String getDateWithForwardOffset(int calendarField, String format) {
        // The calendarField argument is added as raw milliseconds: 3,600,000 gives the time one
        // hour ahead in the given format.
        return DateUtils.formatDate(new Date(System.currentTimeMillis() + calendarField), format);
    }
}
