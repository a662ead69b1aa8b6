package ag.app.android.view.Payment.AddCard;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * Contract the card front and back fragments rely on. They cast their parent fragment to this type
 * to report rendering.
 */
public interface AddCardView extends View, Loading {

    /**
     * Puts focus to the next field.
     */
    void focusNext();

    /**
     * Sets the expiry date formatted as string in the related text field.
     *
     * @param formattedExpiryDate expiry date formatted as string
     * @param cursorPosition cursor position
     */
    void setExpiry(String formattedExpiryDate, int cursorPosition);

    /**
     * Sets the number formatted as string in the related text field.
     *
     * @param formattedNumber number formatted as string
     * @param cursorPosition cursor position
     */
    void setNumber(String formattedNumber, int cursorPosition);

    /**
     * Formats the maximum length allowed for the
     * card number.
     *
     * @param lengthPosition spaces positions
     */
    void formatLength(int lengthPosition);

    /**
     * Validates the given card type according
     * to the card brand and then updates the logo.
     *
     * @param cardType card type to be validated
     */
    void validateCardType(String cardType);

    /**
     * Called when front fragment rendered
     */
    void frontFragmentRendered();

    /**
     * Called when back fragment rendered
     */
    void backFragmentRendered();

    /**
     * Gets the maximum length allowed for the
     * card number.
     *
     * @return length of card number field.
     */
    int getCardMaxLength();
}
