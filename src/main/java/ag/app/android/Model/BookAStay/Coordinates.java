/*
 * Keeps a latitude and longitude as strings and parses them to doubles on demand.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class Coordinates implements Serializable {
	
	private String latitude;
	private String longitude;
	
	public Coordinates(){}
	
	/**
	 * The arguments run latitude, then longitude, even though the body assigns them in the other
	 * order.
	 */
	public Coordinates(String latitude, String longitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}
	
	/**
	 * The value is parsed on every call, so "51.5" gives 51.5. A null value throws
	 * NullPointerException and non-numeric text throws NumberFormatException.
	 */
	public double getLatDouble() {
		return Double.parseDouble(latitude);
	}
	
	public String getLatitude() {
		return latitude;
	}
	
	public double getLngDouble() {
		return Double.parseDouble(longitude);
	}
	
	public String getLongitude() {
		return longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
