/*
 * Describes a rate option for display: its key, cancellation and pay-later flags, and a minimum
 * rate in both an original and a converted currency. It also holds included items, cancellation
 * policy text, image, title, description and a selection flag. Two prioritized getters return the
 * converted currency and rate when present and otherwise fall back to the original ones.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class BaseRateInfo implements Serializable {

    public static final String ROOM_ONLY = "RO";

    private String RateKey;
    private boolean FreeCancellation;
    private boolean PayLater;
    private double MinRate;
    private double ConvertedMinRate;
    private List<String> Includes;
    private String CancellationPolicy;
    /**
     * Selection state set by the constructor and changed through setSelected, independent of the
     * rate data.
     */
    private boolean isSelected;

    private String Image;
    private String Title;
    private String Description;
    private String Currency;
    /**
     * Null means no converted currency; see getPrioritizedCurrency.
     */
    private String ConvertedCurrency;

    public BaseRateInfo() {
    }

    /**
     * Stores every field as given; the includes list is kept by reference, not copied.
     */
    public BaseRateInfo(String rateKey, boolean freeCancellation, boolean payLater, double minRate, double convertedMinRate, List<String> includes, String cancellationPolicy, boolean isSelected, String image, String title, String description, String currency, String convertedCurrency) {
        RateKey = rateKey;
        FreeCancellation = freeCancellation;
        PayLater = payLater;
        MinRate = minRate;
        ConvertedMinRate = convertedMinRate;
        Includes = includes;
        CancellationPolicy = cancellationPolicy;
        this.isSelected = isSelected;
        Image = image;
        Title = title;
        Description = description;
        Currency = currency;
        ConvertedCurrency = convertedCurrency;
    }

    public String getCancellationPolicy() {
        return CancellationPolicy;
    }

    public String getConvertedCurrency() {
        return ConvertedCurrency;
    }

    public double getConvertedMinRate() {
        return ConvertedMinRate;
    }

    public String getDescription() {
        return Description;
    }

    public String getImage() {
        return Image;
    }

    public List<String> getIncludes() {
        return Includes;
    }

    /**
     * Falls back to Currency only when ConvertedCurrency is null; an empty string still counts as
     * present and is returned.
     */
    public String getPrioritizedCurrency() {
        if (ConvertedCurrency == null) return Currency;
        else return ConvertedCurrency;
    }

    /**
     * Uses ConvertedMinRate only when it is strictly positive, so 0 or a negative value falls back
     * to MinRate; for example, converted 0.0 with MinRate 120.0 returns 120.0. This check is
     * independent of getPrioritizedCurrency, so a rate and currency shown together match only when
     * both converted fields are set or both are unset.
     */
    public double getPrioritizedMinRate() {
        if (ConvertedMinRate > 0) return ConvertedMinRate;
        else return MinRate;
    }

    public String getRateKey() {
        return RateKey;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isFreeCancellation() {
        return FreeCancellation;
    }

    public boolean isPayLater() {
        return PayLater;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        CancellationPolicy = cancellationPolicy;
    }

    public void setConvertedCurrency(String convertedCurrency) {
        ConvertedCurrency = convertedCurrency;
    }

    public void setConvertedMinRate(double convertedMinRate) {
        ConvertedMinRate = convertedMinRate;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFreeCancellation(boolean freeCancellation) {
        FreeCancellation = freeCancellation;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setIncludes(List<String> includes) {
        Includes = includes;
    }

    public void setMinRate(double minRate) {
        MinRate = minRate;
    }

    public void setPayLater(boolean payLater) {
        PayLater = payLater;
    }

    public void setRateKey(String rateKey) {
        RateKey = rateKey;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
