/*
 * Top-level room-service model: the list of menus, the shared ordering rules, the opening hours, a
 * currency value and a time zone name. Each part is stored by reference and no logic is added.
 * Callers walk from here into Menu, RoomServiceCategory and RoomServiceItem to reach single items.
 */
package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;
import java.util.List;

public class RoomServiceMenuModel implements Serializable {
    private List<Menu> Menus;
    private RoomServiceRules Rules;
    private List<OpeningHour> OpeningHours;
    private String Currency,TimeZoneName;

    public RoomServiceMenuModel() {
    }

    public RoomServiceMenuModel(List<Menu> menus, RoomServiceRules rules, List<OpeningHour> openingHours, String currency, String timeZoneName) {
        Menus = menus;
        Rules = rules;
        OpeningHours = openingHours;
        Currency = currency;
        TimeZoneName = timeZoneName;
    }

    public String getCurrency() {
        return Currency;
    }

    public List<Menu> getMenus() {
        return Menus;
    }

    /**
     * The accessor names are singular, but they read and replace the whole OpeningHours list.
     */
    public List<OpeningHour> getOpeningHour() {
        return OpeningHours;
    }

    public RoomServiceRules getRules() {
        return Rules;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setMenus(List<Menu> menus) {
        Menus = menus;
    }

    public void setOpeningHour(List<OpeningHour> openingHours) {
        OpeningHours = openingHours;
    }

    public void setRules(RoomServiceRules rules) {
        Rules = rules;
    }

    public String getTimeZoneName() {
        return TimeZoneName;
    }

    public void setTimeZoneName(String timeZoneName) {
        TimeZoneName = timeZoneName;
    }
}
