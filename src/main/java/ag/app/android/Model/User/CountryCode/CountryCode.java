/*
 * Describes one country as a serializable bean (names, ISO-style codes, calling codes, region,
 * population, coordinates and other facts), plus a Type value for entries built from just a type
 * and a name. The static lookup scans a list of these for a matching two- or three-letter code.
 * getFirstCallingCodeWithPrefix formats the first calling code for display. The other members only
 * store and return fields as given.
 */
package ag.app.android.Model.User.CountryCode;

import ag.app.android.Utils.Utils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keep tells Android code shrinking not to remove or rename this class.
 */
@Keep
public class CountryCode implements Serializable {
    /**
     * Not referenced by any member of this class.
     */
    public enum Contexts{
        Nationality,
        Country,
        CompanyCountry
    }

    private String Name;
    private String Capital;
    private ArrayList<String> TopLevelDomain;
    private String Alpha2Code;
    private String Alpha3Code;
    private ArrayList<String> CallingCodes;
    private ArrayList<String> AltSpellings;
    private String Region;
    private String Subregion;
    private int Population;
    private ArrayList<Float> Latlng;
    private String Demonym;
    private float Area;
    private float Gini;
    private ArrayList<String> Timezones;
    private ArrayList<String> Borders;
    private String NativeName;
    private String NumericCode;
    private String Flag;
    private String Cioc;


    /**
     * Stays at -1 for objects made by the no-argument or full constructor. Only the (type, name)
     * constructor or setType changes it.
     */
    private int Type = -1;

    // Static Methods
    public static CountryCode getCountryCodeByCountryNameCode(ArrayList<CountryCode> countryCodes, String countryNameCode) {
        if (!Utils.isCollectionEmpty(countryCodes)) {
            for(CountryCode countryCode: countryCodes) {
                // An entry is skipped unless both codes are non-null, even when the non-null one
                // would have matched. This guard also keeps the equals calls below from throwing.
                if (countryCode.getAlpha2Code() != null && countryCode.getAlpha3Code() != null) {
                    if (countryCode.getAlpha2Code().equals(countryNameCode) || countryCode.getAlpha3Code().equals(countryNameCode)) {
                        return countryCode;
                    }
                }
            }
        }

        return null;
    }

    // Constructors
    public CountryCode() {
    }

    /**
     * Each argument is assigned directly, so the lists stay shared with the caller's references.
     */
    public CountryCode(String name, String capital, ArrayList<String> topLevelDomain, String alpha2Code, String alpha3Code, ArrayList<String> callingCodes, ArrayList<String> altSpellings, String region, String subregion, int population, ArrayList<Float> latlng, String demonym, float area, float gini, ArrayList<String> timezones, ArrayList<String> borders, String nativeName, String numericCode, String flag, String cioc) {
        Name = name;
        Capital = capital;
        TopLevelDomain = topLevelDomain;
        Alpha2Code = alpha2Code;
        Alpha3Code = alpha3Code;
        CallingCodes = callingCodes;
        AltSpellings = altSpellings;
        Region = region;
        Subregion = subregion;
        Population = population;
        Latlng = latlng;
        Demonym = demonym;
        Area = area;
        Gini = gini;
        Timezones = timezones;
        Borders = borders;
        NativeName = nativeName;
        NumericCode = numericCode;
        Flag = flag;
        Cioc = cioc;
    }

    /**
     * Only Type and Name are set; the other object fields stay null and the numeric fields stay 0.
     */
    public CountryCode(int type, String name) {
        Type = type;
        Name = name;
    }

    // Public Methods
    public String getAlpha2Code() {
        return Alpha2Code;
    }

    public String getAlpha3Code() {
        return Alpha3Code;
    }

    public ArrayList<String> getAltSpellings() {
        return AltSpellings;
    }

    public float getArea() {
        return Area;
    }

    public ArrayList<String> getBorders() {
        return Borders;
    }

    public ArrayList<String> getCallingCodes() {
        return CallingCodes;
    }

    public String getCapital() {
        return Capital;
    }

    public String getCioc() {
        return Cioc;
    }

    public String getDemonym() {
        return Demonym;
    }

    public String getFirstCallingCodeWithPrefix(){
        // Uses only the first calling code and falls back to "45" when the list is null or empty.
        // For example, ["1","242"] gives "+1", and null gives "+45".
        String callingCode = (CallingCodes != null && !CallingCodes.isEmpty())? CallingCodes.get(0) : "45";
        return String.format("%s%s", "+", callingCode);
    }

    public String getFlag() {
        return Flag;
    }

    public float getGini() {
        return Gini;
    }

    public ArrayList<Float> getLatlng() {
        return Latlng;
    }

    public String getName() {
        return Name;
    }

    public String getNativeName() {
        return NativeName;
    }

    public String getNumericCode() {
        return NumericCode;
    }

    public int getPopulation() {
        return Population;
    }

    public String getRegion() {
        return Region;
    }

    public String getSubregion() {
        return Subregion;
    }

    public ArrayList<String> getTimezones() {
        return Timezones;
    }

    public ArrayList<String> getTopLevelDomain() {
        return TopLevelDomain;
    }

    public int getType() {
        return Type;
    }

    public void setAlpha2Code(String alpha2Code) {
        Alpha2Code = alpha2Code;
    }

    public void setAlpha3Code(String alpha3Code) {
        Alpha3Code = alpha3Code;
    }

    public void setAltSpellings(ArrayList<String> altSpellings) {
        AltSpellings = altSpellings;
    }

    public void setArea(float area) {
        Area = area;
    }

    public void setBorders(ArrayList<String> borders) {
        Borders = borders;
    }

    public void setCallingCodes(ArrayList<String> callingCodes) {
        CallingCodes = callingCodes;
    }

    public void setCapital(String capital) {
        Capital = capital;
    }

    public void setCioc(String cioc) {
        Cioc = cioc;
    }

    public void setDemonym(String demonym) {
        Demonym = demonym;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setGini(float gini) {
        Gini = gini;
    }

    public void setLatlng(ArrayList<Float> latlng) {
        Latlng = latlng;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNativeName(String nativeName) {
        NativeName = nativeName;
    }

    public void setNumericCode(String numericCode) {
        NumericCode = numericCode;
    }

    public void setPopulation(int population) {
        Population = population;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public void setSubregion(String subregion) {
        Subregion = subregion;
    }

    public void setTimezones(ArrayList<String> timezones) {
        Timezones = timezones;
    }

    public void setTopLevelDomain(ArrayList<String> topLevelDomain) {
        TopLevelDomain = topLevelDomain;
    }

    public void setType(int type) {
        Type = type;
    }
}
