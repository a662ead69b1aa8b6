package ag.app.android.Model.RemoteConfig;

import java.io.Serializable;

/**
 * Span made of separate year, month and day counts. Each value is stored as given without
 * normalizing, so 0 years and 14 months stays 0 and 14. The no-argument constructor leaves all
 * three at 0.
 */
public class CalendarSearchInterval implements Serializable {
    private int Years;
    private int Months;
    private int Days;


    public CalendarSearchInterval(int years,int months, int days){
        this.Years = years;
        this.Months = months;
        this.Days = days;
    }

    public CalendarSearchInterval(){

    }

    public int getDays() {
        return Days;
    }

    public int getMonths() {
        return Months;
    }

    public int getYears() {
        return Years;
    }

    public void setDays(int days) {
        Days = days;
    }

    public void setMonths(int months) {
        Months = months;
    }

    public void setYears(int years) {
        Years = years;
    }
}
