package ag.app.android.Model.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A US state or Canadian province: its postal code and its name. The pickers also use it for
 * their header row (Code "Header").
 */
public class State implements Serializable {

    /**
     * Which address field a picked state goes to.
     */
    public enum Contexts {
        State,
        CompanyState
    }

    private static final List<State> US_STATES = Arrays.asList(
            new State("AL", "Alabama"), new State("AK", "Alaska"), new State("AZ", "Arizona"),
            new State("AR", "Arkansas"), new State("CA", "California"), new State("CO", "Colorado"),
            new State("CT", "Connecticut"), new State("DE", "Delaware"),
            new State("DC", "District of Columbia"), new State("FL", "Florida"),
            new State("GA", "Georgia"), new State("HI", "Hawaii"), new State("ID", "Idaho"),
            new State("IL", "Illinois"), new State("IN", "Indiana"), new State("IA", "Iowa"),
            new State("KS", "Kansas"), new State("KY", "Kentucky"), new State("LA", "Louisiana"),
            new State("ME", "Maine"), new State("MD", "Maryland"), new State("MA", "Massachusetts"),
            new State("MI", "Michigan"), new State("MN", "Minnesota"), new State("MS", "Mississippi"),
            new State("MO", "Missouri"), new State("MT", "Montana"), new State("NE", "Nebraska"),
            new State("NV", "Nevada"), new State("NH", "New Hampshire"), new State("NJ", "New Jersey"),
            new State("NM", "New Mexico"), new State("NY", "New York"),
            new State("NC", "North Carolina"), new State("ND", "North Dakota"), new State("OH", "Ohio"),
            new State("OK", "Oklahoma"), new State("OR", "Oregon"), new State("PA", "Pennsylvania"),
            new State("RI", "Rhode Island"), new State("SC", "South Carolina"),
            new State("SD", "South Dakota"), new State("TN", "Tennessee"), new State("TX", "Texas"),
            new State("UT", "Utah"), new State("VT", "Vermont"), new State("VA", "Virginia"),
            new State("WA", "Washington"), new State("WV", "West Virginia"),
            new State("WI", "Wisconsin"), new State("WY", "Wyoming"));

    private static final List<State> CA_PROVINCES = Arrays.asList(
            new State("AB", "Alberta"), new State("BC", "British Columbia"), new State("MB", "Manitoba"),
            new State("NB", "New Brunswick"), new State("NL", "Newfoundland and Labrador"),
            new State("NT", "Northwest Territories"), new State("NS", "Nova Scotia"),
            new State("NU", "Nunavut"), new State("ON", "Ontario"),
            new State("PE", "Prince Edward Island"), new State("QC", "Quebec"),
            new State("SK", "Saskatchewan"), new State("YT", "Yukon"));

    public String Code;
    public String Name;

    public State(String code, String name) {
        Code = code;
        Name = name;
    }

    public static List<State> getListOfUSStates() {
        return new ArrayList<>(US_STATES);
    }

    public static List<State> getListOfCAProvinces() {
        return new ArrayList<>(CA_PROVINCES);
    }

    /**
     * The name for a state code, e.g. ("US", "NY") gives "New York". The country may be given as
     * code or name; a code that is not found is returned as it is.
     */
    public static String doCodeParse(String country, String code) {
        for (State state : listFor(country)) {
            if (state.Code.equalsIgnoreCase(code)) {
                return state.Name;
            }
        }
        return code;
    }

    /**
     * The code for a state name, e.g. ("CA", "Ontario") gives "ON". A name that is not found is
     * returned as it is.
     */
    public static String doNameParse(String country, String name) {
        for (State state : listFor(country)) {
            if (state.Name.equalsIgnoreCase(name)) {
                return state.Code;
            }
        }
        return name;
    }

    /**
     * The name of the US state with this code, or the code when there is none.
     */
    public static String parseStateCode(String code) {
        return doCodeParse("US", code);
    }

    /**
     * The name of the Canadian province with this code, or the code when there is none.
     */
    public static String parseProvinceCode(String code) {
        return doCodeParse("CA", code);
    }

    private static List<State> listFor(String country) {
        boolean canada = "CA".equalsIgnoreCase(country) || "CAN".equalsIgnoreCase(country) || "Canada".equalsIgnoreCase(country);
        return canada ? CA_PROVINCES : US_STATES;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
