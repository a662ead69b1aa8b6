/*
 * Serializable response that splits BookAStayHotel results across four separate lists, one per
 * field, each with its own getter and setter. The class never merges, filters or checks them, so
 * any list may be null when the response was built with the empty constructor or that list was
 * never set. Callers that show every result have to read each list on its own.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelsAvailabilityResponse implements Serializable {
    /**
     * Field names start with a capital letter and the accessors mirror them; renaming a field
     * changes the form written by default Java serialization.
     */
    private ArrayList<BookAStayHotel> AgHotelAvailabilityList;
    private ArrayList<BookAStayHotel> AgNearByHotelByOrganizationAvailabilityList;
    private ArrayList<BookAStayHotel> AgHotelByOrganizationAvailabilityList;
    private ArrayList<BookAStayHotel> GeneralAvailabilityList;


    public HotelsAvailabilityResponse() {
    }

    /**
     * The four lists are stored in the order given; since they share one type, swapping two
     * arguments still compiles and would put hotels in the wrong list.
     */
    public HotelsAvailabilityResponse(ArrayList<BookAStayHotel> agHotelAvailabilityList, ArrayList<BookAStayHotel> agNearByHotelByOrganizationAvailabilityList,
                                      ArrayList<BookAStayHotel> agHotelByOrganizationAvailabilityList, ArrayList<BookAStayHotel> generalAvailabilityList) {
        this.AgHotelAvailabilityList = agHotelAvailabilityList;
        this.AgNearByHotelByOrganizationAvailabilityList = agNearByHotelByOrganizationAvailabilityList;
        this.AgHotelByOrganizationAvailabilityList = agHotelByOrganizationAvailabilityList;
        this.GeneralAvailabilityList = generalAvailabilityList;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this response.
     */
    public ArrayList<BookAStayHotel> getAgHotelAvailabilityList() {
        return AgHotelAvailabilityList;
    }

    public ArrayList<BookAStayHotel> getAgHotelByOrganizationAvailabilityList() {
        return AgHotelByOrganizationAvailabilityList;
    }

    public ArrayList<BookAStayHotel> getAgNearByHotelByOrganizationAvailabilityList() {
        return AgNearByHotelByOrganizationAvailabilityList;
    }

    public ArrayList<BookAStayHotel> getGeneralAvailabilityList() {
        return GeneralAvailabilityList;
    }

    public void setAgHotelAvailabilityList(ArrayList<BookAStayHotel> agHotelAvailabilityList) {
        AgHotelAvailabilityList = agHotelAvailabilityList;
    }

    public void setAgHotelByOrganizationAvailabilityList(ArrayList<BookAStayHotel> agHotelByOrganizationAvailabilityList) {
        AgHotelByOrganizationAvailabilityList = agHotelByOrganizationAvailabilityList;
    }

    public void setAgNearByHotelByOrganizationAvailabilityList(ArrayList<BookAStayHotel> agNearByHotelByOrganizationAvailabilityList) {
        AgNearByHotelByOrganizationAvailabilityList = agNearByHotelByOrganizationAvailabilityList;
    }

    public void setGeneralAvailabilityList(ArrayList<BookAStayHotel> generalAvailabilityList) {
        GeneralAvailabilityList = generalAvailabilityList;
    }
}
