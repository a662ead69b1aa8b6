/*
 * Request body for creating a bill: a currency code, a total, the bill items and the user id.
 * Gson's @SerializedName maps each camel-case field to the capitalized JSON key shown on it.
 */
package ag.app.android.Model.BookAStay;

import ag.app.android.Model.Payment.SubClasses.BillItem;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreateBillRequest implements Serializable {

    @SerializedName("CurrencyCode")
    private String currencyCode;

    /**
     * The total is a boxed Double, so it can be null. Gson leaves null fields out of the output
     * unless it is configured to serialize nulls.
     */
    @SerializedName("TotalAmount")
    private Double totalAmount;

    /**
     * This field is read and written under the key "BillItemList"; only the Java accessor names
     * keep the Json suffix.
     */
    @SerializedName("BillItemList")
    private List<BillItem> billItemListJson;

    @SerializedName("UserId")
    private String userId;

    public CreateBillRequest() {
    }

    /**
     * The constructor parameter billItemList fills the field billItemListJson; the total is
     * compared with the items nowhere in this class.
     */
    public CreateBillRequest(String currencyCode, Double totalAmount, List<BillItem> billItemList, String userId) {
        this.currencyCode = currencyCode;
        this.totalAmount = totalAmount;
        this.billItemListJson = billItemList;
        this.userId = userId;
    }

    public List<BillItem> getBillItemListJson() {
        return billItemListJson;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setBillItemListJson(List<BillItem> billItemListJson) {
        this.billItemListJson = billItemListJson;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
