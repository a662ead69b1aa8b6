/*
 * Wraps a single HotelWifiModel as a Serializable response. The field is public as well as exposed
 * through a getter and setter, so both routes read and replace the same reference.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;

public class HotelWifiResponse implements Serializable {
    public HotelWifiModel hotelWifiModel;

    public HotelWifiResponse() {
    }

    public HotelWifiResponse(HotelWifiModel hotelWifiModel) {
        this.hotelWifiModel = hotelWifiModel;
    }

    public HotelWifiModel getHotelWifiModel() {
        return hotelWifiModel;
    }

    public void setHotelWifiModel(HotelWifiModel hotelWifiModel) {
        this.hotelWifiModel = hotelWifiModel;
    }
}
