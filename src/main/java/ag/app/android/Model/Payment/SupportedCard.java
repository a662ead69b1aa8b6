/*
 * Describes one accepted card type: its name, an image URL, the maximum card-number length and two
 * validation rules held as strings, one for the number and one for the CVC. The class only stores
 * these values and applies none of the rules itself.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

public class SupportedCard implements Serializable
{
    private String ImageUrl;
    private int CardNumberLengthMaximum;
    private String CardNumberValidationRule;
    private String CVCValidationRule;
    private String Name;


    public SupportedCard()
    {
    }

    /**
     * The CVCValidationRule parameter has the same name as the field, so this. is required. A bare
     * CVCValidationRule = CVCValidationRule would assign the parameter to itself and leave the
     * field null.
     */
    public SupportedCard(String imageUrl, int cardNumberLengthMaximum, String cardNumberValidationRule, String CVCValidationRule, String name)
    {
        ImageUrl = imageUrl;
        CardNumberLengthMaximum = cardNumberLengthMaximum;
        CardNumberValidationRule = cardNumberValidationRule;
        this.CVCValidationRule = CVCValidationRule;
        Name = name;
    }

    public int getCardNumberLengthMaximum()
    {
        return CardNumberLengthMaximum;
    }

    public String getCardNumberValidationRule()
    {
        return CardNumberValidationRule;
    }

    public String getCVCValidationRule()
    {
        return CVCValidationRule;
    }

    public String getImageUrl()
    {
        return ImageUrl;
    }

    public String getName()
    {
        return Name;
    }

    public void setCardNumberLengthMaximum(int cardNumberLengthMaximum)
    {
        CardNumberLengthMaximum = cardNumberLengthMaximum;
    }

    public void setCardNumberValidationRule(String cardNumberValidationRule)
    {
        CardNumberValidationRule = cardNumberValidationRule;
    }

    /**
     * Needs this. for the same reason as the constructor, since the parameter hides the field.
     */
    public void setCVCValidationRule(String CVCValidationRule)
    {
        this.CVCValidationRule = CVCValidationRule;
    }

    public void setImageUrl(String imageUrl)
    {
        ImageUrl = imageUrl;
    }

    public void setName(String name)
    {
        Name = name;
    }
}
