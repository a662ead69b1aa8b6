/*
 * Serializable record tying an error code to a bill id and a card id. Both constructors and all
 * setters only store the three strings.
 */
package ag.app.android.Model.Payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardinalLoggingModel implements Serializable {

    /**
     * Gson writes and reads this field under the JSON key ErrorCode rather than CardinalErrorCode,
     * while the Java accessors keep the longer name.
     */
    @SerializedName("ErrorCode")
    private String CardinalErrorCode;
    private String BillId;
    private String CardId;


    public CardinalLoggingModel() {
    }

    public CardinalLoggingModel(String cardinalErrorCode, String billId, String cardId) {
        CardinalErrorCode = cardinalErrorCode;
        BillId = billId;
        CardId = cardId;
    }

    public String getBillId() {
        return BillId;
    }

    public String getCardId() {
        return CardId;
    }

    public String getCardinalErrorCode() {
        return CardinalErrorCode;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public void setCardinalErrorCode(String cardinalErrorCode) {
        CardinalErrorCode = cardinalErrorCode;
    }
}
