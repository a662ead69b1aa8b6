/*
 * Holds one payment line as a type string, a currency string and an amount, read and replaced
 * through plain getters and setters. It implements Serializable, so it can be written with Java
 * object serialization.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class PaymentDetail implements Serializable
{
    private String Type;
    private String Currency;
    private double Amount;


    /**
     * Leaves both strings null and Amount at 0.0.
     */
    public PaymentDetail()
    {
    }

    public PaymentDetail(String type, String currency, double amount)
    {
        Type = type;
        Currency = currency;
        Amount = amount;
    }

    public double getAmount()
    {
        return Amount;
    }

    public String getCurrency()
    {
        return Currency;
    }

    public String getType()
    {
        return Type;
    }

    public void setAmount(double amount)
    {
        Amount = amount;
    }

    public void setCurrency(String currency)
    {
        Currency = currency;
    }

    public void setType(String type)
    {
        Type = type;
    }
}
