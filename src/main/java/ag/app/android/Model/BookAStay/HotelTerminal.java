/*
 * Serializable pair of a terminal code string and an int distance with plain accessors; the class
 * sets no unit or range for distance, which defaults to 0.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelTerminal implements Serializable {

    private String terminalCode;
    private int distance;


    public HotelTerminal() {
    }

    public HotelTerminal(String terminalCode, int distance) {
        this.terminalCode = terminalCode;
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

}
