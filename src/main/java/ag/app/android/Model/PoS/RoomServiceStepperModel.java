/*
 * Pairs an int value with a double price and nothing more. No total, bound or link between the two
 * is computed or enforced, so a value of 3 and a price of 4.5 are simply stored side by side.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;

public class RoomServiceStepperModel implements Serializable {

    private int Value;
    private double Price;

    public RoomServiceStepperModel() {
    }

    public RoomServiceStepperModel(int value, double price) {
        Value = value;
        Price = price;
    }

    public double getPrice() {
        return Price;
    }

    public int getValue() {
        return Value;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setValue(int value) {
        Value = value;
    }
}
